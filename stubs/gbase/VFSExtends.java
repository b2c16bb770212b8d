// Stand-in for the base library's gbase.VFS.Extends (file-name helpers), written for this project from its callers.
package gbase;

/** Splits "/" paths (a "\" is taken as "/" too). */
public class VFSExtends {
    String ClassName = "VFSExtends";

    /** "/a/b/photo.jpg" gives "photo.jpg", or "photo" without the extension. */
    public String GetFileName(String path, boolean withExtension) {
        String name = path.substring(path.replace('\\', '/').lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (!withExtension && dot > 0)
            return name.substring(0, dot);
        return name;
    }

    /** "/a/b/site.gst" gives "/a/b/" (keeping the trailing "/"); a bare name gives def. */
    public String GetPath(String path, String def) {
        int slash = path.replace('\\', '/').lastIndexOf('/');
        if (slash < 0)
            return def;
        return path.substring(0, slash + 1);
    }
}
