// Stand-in for the base library's gbase.VFS, written for this project from its callers.
package gbase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * File access with "/" paths ("~/" is the user's home). FileGet of "/exec/command line" runs the
 * command line through sh and gives its output (stdout and stderr); a non-zero exit is a fault
 * that still carries the output in retVar (the error text if sh could not start), since callers
 * read retVar without checking for a fault.
 */
public class VFS {
    String ClassName = "VFS";
    public VFSExtends Extends;

    public VFS() {
        Extends = new VFSExtends();
    }

    private Path P(String path) {
        if (path.startsWith("~/"))
            path = System.getProperty("user.home") + path.substring(1);
        return Path.of(path);
    }

    private void Copy(String src, String dst) throws IOException {
        Path d = P(dst);
        if (d.getParent() != null)
            Files.createDirectories(d.getParent());
        Files.copy(P(src), d, StandardCopyOption.REPLACE_EXISTING);
    }

    public InfoRet FileCopy(MAC mac, InfoTransfert it, String src, String dst) {
        it.SetOperationName("Copy " + src + " to " + dst);
        try {
            Copy(src, dst);
            return new InfoRet();
        } catch (IOException e) {
            return new InfoRet(ClassName, "FileCopy", src + " -> " + dst + ": " + e, false);
        }
    }

    /** retVar is true when dst was written, false when it already held the same bytes. */
    public InfoRetBool FileCopyIfNotTheSame(MAC mac, InfoTransfert it, String src, String dst) {
        try {
            if (Files.isRegularFile(P(dst)) && Files.mismatch(P(src), P(dst)) == -1)
                return new InfoRetBool(false);
        } catch (IOException e) {
            // src unreadable: FileCopy below reports it
        }
        InfoRet job = FileCopy(mac, it, src, dst);
        InfoRetBool ret = new InfoRetBool(job.noFault());
        if (!job.noFault())
            ret.ReturnInit(ClassName, "FileCopyIfNotTheSame", job);
        return ret;
    }

    public InfoRetBool FileExist(MAC mac, String path) {
        return new InfoRetBool(Files.isRegularFile(P(path)));
    }

    public InfoRetString FileGet(MAC mac, String path) {
        if (path.startsWith("/exec/"))
            return Exec(path.substring("/exec/".length()));
        try {
            return new InfoRetString(Files.readString(P(path), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new InfoRetString(ClassName, "FileGet", path + ": " + e, false);
        }
    }

    private InfoRetString Exec(String command) {
        try {
            Process p = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            p.getOutputStream().close();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int code = p.waitFor();
            if (code == 0)
                return new InfoRetString(out);
            InfoRetString ret = new InfoRetString(ClassName, "FileGet", "[" + command + "] exit " + code + ": " + out, false);
            ret.retVar = out;
            return ret;
        } catch (IOException | InterruptedException e) {
            InfoRetString ret = new InfoRetString(ClassName, "FileGet", "[" + command + "] " + e, false);
            ret.retVar = e.toString();
            return ret;
        }
    }

    public InfoRet FileKillIfExist(MAC mac, String path) {
        try {
            Files.deleteIfExists(P(path));
            return new InfoRet();
        } catch (IOException e) {
            return new InfoRet(ClassName, "FileKillIfExist", path + ": " + e, false);
        }
    }

    /** Writes content as UTF-8, creating the missing parent folders. */
    public InfoRet FileSet(MAC mac, String path, String content) {
        try {
            Path p = P(path);
            if (p.getParent() != null)
                Files.createDirectories(p.getParent());
            Files.writeString(p, content, StandardCharsets.UTF_8);
            return new InfoRet();
        } catch (IOException e) {
            return new InfoRet(ClassName, "FileSet", path + ": " + e, false);
        }
    }

    public InfoRet FolderMakeIfNotExist(MAC mac, String path) {
        try {
            Files.createDirectories(P(path));
            return new InfoRet();
        } catch (IOException e) {
            return new InfoRet(ClassName, "FolderMakeIfNotExist", path + ": " + e, false);
        }
    }

    /**
     * Copies the files under src into dst, keeping the sub-folders. Gives the copied files
     * (relative to src), or a fault listing the files that could not be copied.
     */
    public ArrayString TreeCopy(MAC mac, InfoTransfert it, String src, String dst) {
        Path from = P(src);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(from)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        } catch (IOException e) {
            return new ArrayString(ClassName, "TreeCopy", new InfoRet(ClassName, "TreeCopy", src + ": " + e, false));
        }
        it.SetOperationName("Copy " + src + " to " + dst);
        ArrayString copied = new ArrayString();
        ArrayString failed = new ArrayString();
        for (int i = 0; i < files.size(); i++) {
            String rel = from.relativize(files.get(i)).toString().replace(File.separatorChar, '/');
            try {
                Copy(files.get(i).toString(), P(dst).resolve(rel).toString());
                copied.Add(rel);
            } catch (IOException e) {
                failed.Add(rel);
            }
            it.SetPercent(i + 1, files.size());
        }
        if (failed.Size() == 0)
            return copied;
        ArrayString ret = new ArrayString(ClassName, "TreeCopy",
                new InfoRet(ClassName, "TreeCopy", failed.Size() + " files not copied to " + dst, false));
        ret.Add(failed);
        return ret;
    }
}
