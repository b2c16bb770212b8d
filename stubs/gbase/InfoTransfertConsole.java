// Stand-in for the base library's gbase.InfoTransfertConsole, written for this project from its callers.
package gbase;

/** Progress printed on standard output. */
public class InfoTransfertConsole extends InfoTransfert {
    String ClassName = "InfoTransfertConsole";

    public InfoTransfertConsole() {
    }

    @Override
    public void SetOperationName(String name) {
        super.SetOperationName(name);
        System.out.println(name);
    }

    @Override
    public void SetPercent(int done, int total) {
        super.SetPercent(done, total);
        System.out.println(operationName + " " + GetPercent() + "%");
    }
}
