// Stand-in for the base library's gbase.InfoRetInterface, written for this project from its callers.
package gbase;

/** A result that may carry a fault; InfoRetClass implements every member. */
public interface InfoRetInterface {
    boolean noFault();

    String getFault();
}
