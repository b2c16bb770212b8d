// Stand-in for the base library's gbase.InfoTransfert, written for this project from its callers.
package gbase;

/**
 * Progress of a long job. The job calls the Set* methods; a window reads the public fields
 * (from any thread).
 */
public class InfoTransfert {
    String ClassName = "InfoTransfert";
    public volatile boolean running;
    public volatile String operationName = "";
    public volatile int done;
    public volatile int total;

    public void SetStart() {
        running = true;
        done = 0;
        total = 0;
    }

    public void SetOperationName(String name) {
        operationName = name;
    }

    public void SetPercent(int done, int total) {
        this.done = done;
        this.total = total;
    }

    public void SetEnd() {
        running = false;
    }

    /** 0..100, from the last SetPercent. */
    public int GetPercent() {
        return total <= 0 ? 0 : done * 100 / total;
    }
}
