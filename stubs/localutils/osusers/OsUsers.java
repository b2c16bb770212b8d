// Stand-in for the base library's localutils.osusers.OsUsers, written for this project from its callers.
package localutils.osusers;

public class OsUsers {
    String ClassName = "OsUsers";

    public OsUsers() {
    }

    /** The name of the user running this program. */
    public String getRunningUser() {
        return System.getProperty("user.name");
    }
}
