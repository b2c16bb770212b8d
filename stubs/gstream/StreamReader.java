// Stand-in for the base library's gstream.StreamReader, written for this project from its callers.
package gstream;

import java.io.DataInputStream;

/** Reads from an open stream. */
public class StreamReader extends GeneralProposeInputStream {
    String ClassName = "StreamReader";

    public StreamReader(DataInputStream in) {
        this.in = in;
    }
}
