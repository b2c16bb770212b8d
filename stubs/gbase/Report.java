// Stand-in for the base library's gbase.Report, written for this project from its callers.
package gbase;

/** Log lines, bugs and errors, printed on stderr with the class and method they come from. */
public class Report {
    String ClassName = "Report";

    public Report() {
    }

    public void Log(String ClassName, String msg) {
        System.err.println("LOG " + ClassName + ": " + msg);
    }

    public void Bug(String ClassName, String method, String msg) {
        System.err.println("BUG " + ClassName + "." + method + ": " + msg);
    }

    public void Error(String ClassName, String method, String msg) {
        System.err.println("ERROR " + ClassName + "." + method + ": " + msg);
    }
}
