// Stand-in for the base library's gstream.StreamInvestigation, written for this project from its callers.
package gstream;

import gbase.InfoRet;
import gbase.InfoTransfert;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamInvestigation {
    String ClassName = "StreamInvestigation";

    public StreamInvestigation() {
    }

    /** Copies everything from in to out, then closes both. */
    public InfoRet CopyStream(InfoTransfert it, GeneralProposeInputStream in, OutputStream out) {
        it.SetOperationName("Copy stream");
        try (InputStream i = in.in; OutputStream o = out) {
            i.transferTo(o);
            return new InfoRet();
        } catch (IOException e) {
            return new InfoRet(ClassName, "CopyStream", e.toString(), false);
        }
    }
}
