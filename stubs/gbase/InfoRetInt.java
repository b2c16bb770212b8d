// Stand-in for the base library's gbase.InfoRetInt, written for this project from its callers.
package gbase;

/** An int result, or a fault. */
public class InfoRetInt extends InfoRetClass implements InfoRetInterface {
    String ClassName = "InfoRetInt";
    public int retVar;
}
