// Stand-in for the base library's gbase.InfoRetClass, written for this project from its callers.
package gbase;

/**
 * Base of every result: success until a ReturnInit with a fault. A fault carries the class, the
 * method and a text, and may wrap the fault that caused it.
 */
public class InfoRetClass {
    private boolean fault = false;
    private String faultClass = "";
    private String faultMethod = "";
    private String faultText = "";
    private boolean faultBug = false;
    private InfoRetInterface cause = null;

    public InfoRetClass() {
    }

    /** Back to success. */
    public void ReturnInit() {
        Set(false, "", "", "", false, null);
    }

    public void ReturnInit(String ClassName, String method, String err, boolean bug) {
        Set(true, ClassName, method, err, bug, null);
    }

    public void ReturnInit(String ClassName, String method, String err, InfoRetInterface otherError) {
        Set(true, ClassName, method, err, false, otherError);
    }

    /** A fault on the file at path. */
    public void ReturnInit(String ClassName, String method, MAC mac, String path) {
        Set(true, ClassName, method, "error on file [" + path + "]", false, null);
    }

    public void ReturnInit(String ClassName, String method, InfoRetInterface otherError) {
        Set(true, ClassName, method, "", false, otherError);
    }

    private void Set(boolean f, String c, String m, String t, boolean bug, InfoRetInterface other) {
        fault = f;
        faultClass = c;
        faultMethod = m;
        faultText = t;
        faultBug = bug;
        cause = other;
    }

    public boolean noFault() {
        return !fault;
    }

    /** The fault as text, one line per link of the chain, the outermost first; "" on success. */
    public String getFault() {
        if (!fault)
            return "";
        StringBuilder sb = new StringBuilder();
        sb.append(faultBug ? "[bug] " : "").append(faultClass).append(".").append(faultMethod);
        if (!faultText.isEmpty())
            sb.append(": ").append(faultText);
        if (cause != null && !cause.noFault())
            sb.append("\n  caused by ").append(cause.getFault().replace("\n", "\n  "));
        return sb.toString();
    }
}
