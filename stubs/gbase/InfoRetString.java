// Stand-in for the base library's gbase.InfoRetString, written for this project from its callers.
package gbase;

/** A string result, or a fault (retVar is then ""). */
public class InfoRetString extends InfoRetClass implements InfoRetInterface {
    String ClassName = "InfoRetString";
    public String retVar = "";

    public InfoRetString(String v) {
        retVar = v;
    }

    public InfoRetString(String ClassName, String method, String err, boolean bug) {
        ReturnInit(ClassName, method, err, bug);
    }

    public InfoRetString(String ClassName, String method, InfoRetInterface otherError) {
        ReturnInit(ClassName, method, otherError);
    }
}
