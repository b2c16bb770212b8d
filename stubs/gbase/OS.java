// Stand-in for the base library's gbase.OS, written for this project from its callers.
package gbase;

/** The operating system the program runs on. */
public class OS {
    String ClassName = "OS";

    public OS() {
    }

    public boolean isLinux() {
        return System.getProperty("os.name").toLowerCase().contains("linux");
    }
}
