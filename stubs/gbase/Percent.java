// Stand-in for the base library's gbase.Percent, written for this project from its callers.
package gbase;

/** Percentages. */
public class Percent {
    String ClassName = "Percent";

    public Percent() {
    }

    /** part as a whole percentage of total, rounded down: 2 of 20 gives 10. */
    public int Percent(int part, int total) {
        return part * 100 / total;
    }
}
