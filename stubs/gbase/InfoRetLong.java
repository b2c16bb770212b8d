// Stand-in for the base library's long result of gbase.XML.toRetLong, written for this project from its callers.
package gbase;

/** A long result, or a fault. */
public class InfoRetLong extends InfoRetClass implements InfoRetInterface {
    String ClassName = "InfoRetLong";
    public long retVar;
}
