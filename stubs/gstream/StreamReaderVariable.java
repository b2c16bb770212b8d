// Stand-in for the base library's gstream.StreamReaderVariable, written for this project from its callers.
package gstream;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Reads the UTF-8 bytes of a text. */
public class StreamReaderVariable extends GeneralProposeInputStream {
    String ClassName = "StreamReaderVariable";

    public StreamReaderVariable(String content) {
        this.in = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
    }
}
