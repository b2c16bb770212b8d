// Stand-in for the base library's gbase.ArrayInterface, written for this project from its callers.
package gbase;

/** What Array needs to sort a list: read, write and compare entries by index. */
public interface ArrayInterface {
    Object OrderGet(int i);

    void OrderSet(int i, Object o);

    boolean OrderCompareIsMoreThan(int i1, int i2);

    int Size();
}
