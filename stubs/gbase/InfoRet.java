// Stand-in for the base library's gbase.InfoRet, written for this project from its callers.
package gbase;

/** The plain result: success, or a fault. */
public class InfoRet extends InfoRetClass implements InfoRetInterface {
    String ClassName = "InfoRet";

    public InfoRet() {
    }

    public InfoRet(String ClassName, String method, String err, boolean bug) {
        ReturnInit(ClassName, method, err, bug);
    }

    public InfoRet(String ClassName, String method, InfoRetInterface otherError) {
        ReturnInit(ClassName, method, otherError);
    }
}
