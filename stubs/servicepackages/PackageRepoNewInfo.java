// Stand-in for the base library's servicepackages.PackageRepoNewInfo, written for this project from its callers.
package servicepackages;

/**
 * One apt repository, kept as a file category of the "repository" page: "<Codename> <Components>",
 * e.g. "bookworm main contrib", as they stand in the deb line. A category with no components means
 * "main".
 */
public class PackageRepoNewInfo {
    String ClassName = "PackageRepoNewInfo";
    public String path;
    public String Codename;
    public String Components;

    public PackageRepoNewInfo(String init) {
        String[] parts = init.trim().split("\\s+", 2);
        path = "";
        Codename = parts[0];
        Components = parts.length > 1 ? parts[1] : "main";
    }

    /** The category string this was built from. */
    public String toStringInit() {
        return Codename + " " + Components;
    }
}
