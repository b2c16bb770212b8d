/*
 * Tests two VFS behaviors. A path under /exec/ runs a shell command and returns its output or a
 * fault. TreeCopy copies nested folders and fails on a missing source.
 */
package gbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VFSTest {
    private final MAC mac = new MAC("test");

    @Test
    void execGivesOutputOrFault() {
        VFS vfs = new VFS();
        InfoRetString ok = vfs.FileGet(mac, "/exec/echo hello; echo err >&2");
        assertTrue(ok.noFault());
        // Standard error is captured along with standard output, after it here: "hello\n" then
        // "err\n".
        assertEquals("hello\nerr\n", ok.retVar);

        InfoRetString bad = vfs.FileGet(mac, "/exec/no-such-command-xyz");
        assertFalse(bad.noFault());
        assertTrue(bad.retVar.contains("not found"));
    }

    @Test
    void treeCopyCopiesNestedFolders(@TempDir Path tmp) {
        VFS vfs = new VFS();
        String src = tmp + "/src/";
        vfs.FileSet(mac, src + "index.html", "home");
        // FileSet writes into the img/a folders even though they did not exist yet.
        vfs.FileSet(mac, src + "img/a/logo.png", "png");

        ArrayString copied = vfs.TreeCopy(mac, new InfoTransfertConsole(), src, tmp + "/dst");
        assertTrue(copied.noFault());
        // Only files are counted in the result, so the two files give a size of 2 and the folders
        // add nothing.
        assertEquals(2, copied.Size());
        assertEquals("png", vfs.FileGet(mac, tmp + "/dst/img/a/logo.png").retVar);
        assertEquals("home", vfs.FileGet(mac, tmp + "/dst/index.html").retVar);

        assertFalse(vfs.TreeCopy(mac, new InfoTransfertConsole(), tmp + "/missing", tmp + "/dst").noFault());
    }
}
