// Stand-in for the base library's gbase.ProfileInterface, written for this project from its callers.
package gbase;

/** The user profile a service works for; the project only passes it along. */
public interface ProfileInterface {
}
