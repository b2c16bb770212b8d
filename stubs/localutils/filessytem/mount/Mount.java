// Stand-in for the base library's localutils.filessytem.mount.Mount, written for this project from its callers.
package localutils.filessytem.mount;

import gbase.InfoRet;
import gbase.InfoRetBool;
import gbase.InfoRetString;
import gbase.MAC;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import osdependent.Shell;

/**
 * Folders mounted by the curlftpfs stand-in (stubs/bin/curlftpfs, found on PATH): it keeps each mount as
 * "<mount point>.curlftpfs" (server, then user:password) and sends the folder's files to the server when
 * the folder is unmounted.
 */
public class Mount {
    String ClassName = "Mount";

    public Mount() {
    }

    /** True when remote is mounted on local. */
    public InfoRetBool IsMounted(MAC mac, String remote, String local) {
        Path record = Path.of(local.replaceAll("/+$", "") + ".curlftpfs");
        try {
            return new InfoRetBool(Files.isRegularFile(record) && Files.readAllLines(record).get(0).equals(remote));
        } catch (IOException e) {
            InfoRetBool ret = new InfoRetBool(false);
            ret.ReturnInit(ClassName, "IsMounted", record + ": " + e, false);
            return ret;
        }
    }

    /** Uploads local to its server and unmounts it; force unmounts it even when the upload failed. */
    public InfoRet Umount(MAC mac, String local, boolean force) {
        InfoRetString shell = force ? new Shell().Run(null, "curlftpfs", "-u", "-f", local) : new Shell().Run(null, "curlftpfs", "-u", local);
        if (!shell.noFault())
            return new InfoRet(ClassName, "Umount", shell);
        return new InfoRet();
    }
}
