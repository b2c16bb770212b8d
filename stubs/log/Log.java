// Stand-in for the base library's log.Log, written for this project from its callers.
package log;

import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/** Creating one sets up java.util.logging once: one line per record on the console. */
public class Log {
    String ClassName = "Log";
    private static boolean ready = false;

    public Log() {
        synchronized (Log.class) {
            if (ready)
                return;
            ready = true;
        }
        if (System.getProperty("java.util.logging.SimpleFormatter.format") == null)
            System.setProperty("java.util.logging.SimpleFormatter.format", "%1$tF %1$tT %4$s %3$s: %5$s%6$s%n");
        for (Handler h : Logger.getLogger("").getHandlers())
            h.setFormatter(new SimpleFormatter());
    }
}
