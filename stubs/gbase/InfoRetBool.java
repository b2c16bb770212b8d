// Stand-in for the base library's gbase.InfoRetBool, written for this project from its callers.
package gbase;

/** A boolean result, or a fault; its text is "true" or "false", as XML.toBool reads it back. */
public class InfoRetBool extends InfoRetClass implements InfoRetInterface {
    String ClassName = "InfoRetBool";
    public boolean retVar;

    public InfoRetBool(boolean v) {
        retVar = v;
    }

    @Override
    public String toString() {
        return String.valueOf(retVar);
    }
}
