// Stand-in for the base library's gbase.FileFile, written for this project from its callers.
package gbase;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileFile {
    String ClassName = "FileFile";

    public FileFile() {
    }

    /**
     * A stream writing path (parent folders are made). If the file cannot be opened, the stream
     * throws that error on first write, so the copy that uses it reports the fault.
     */
    public OutputStream FileSetStream(MAC mac, String path) {
        try {
            Path p = Path.of(path);
            if (p.getParent() != null)
                Files.createDirectories(p.getParent());
            return new FileOutputStream(p.toFile());
        } catch (IOException e) {
            return new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    throw e;
                }
            };
        }
    }
}
