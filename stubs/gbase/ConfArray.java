// Stand-in for the base library's gbase.ConfArray, written for this project from its callers.
package gbase;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * A list kept in a text file, one entry per line. A missing file gives the defaults. The profile
 * is not used.
 */
public class ConfArray {
    String ClassName = "ConfArray";
    private final Path file;
    private final ArrayString defaults;

    public ConfArray(MAC mac, ProfileInterface profile, String path, ArrayString defaults) {
        this.file = Path.of(path);
        this.defaults = defaults;
    }

    /** A copy of the stored list, or a fault when the file cannot be read. */
    public ArrayString GetList() {
        if (!Files.exists(file))
            return new ArrayString(defaults);
        try {
            ArrayString ret = new ArrayString();
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
                if (!line.isBlank())
                    ret.Add(line);
            return ret;
        } catch (IOException e) {
            return new ArrayString(ClassName, "GetList", new InfoRet(ClassName, "GetList", file + ": " + e, false));
        }
    }

    /** Puts entry first (removing an earlier copy of it) and saves the file. */
    public InfoRet Add(String entry) {
        ArrayString old = GetList();
        if (!old.noFault())
            return new InfoRet(ClassName, "Add", old);
        List<String> lines = new ArrayList<>();
        lines.add(entry);
        for (int i = 0; i < old.Size(); i++)
            if (!old.Get(i).equals(entry))
                lines.add(old.Get(i));
        try {
            Files.write(file, lines, StandardCharsets.UTF_8);
            return new InfoRet();
        } catch (IOException e) {
            return new InfoRet(ClassName, "Add", file + ": " + e, false);
        }
    }
}
