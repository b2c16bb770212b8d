// Stand-in for the base library's gbase.MAC, written for this project from its callers.
package gbase;

/** The opaque token naming who asks for a service; the services only pass it along. */
public class MAC {
    String ClassName = "MAC";
    private final String name;

    public MAC(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
