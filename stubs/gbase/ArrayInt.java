// Stand-in for the base library's gbase.ArrayInt, written for this project from its callers.
package gbase;

import java.util.ArrayList;

/** A list of ints. */
public class ArrayInt {
    String ClassName = "ArrayInt";
    private final ArrayList<Integer> list = new ArrayList<Integer>();

    public ArrayInt() {
    }

    public void Add(int v) {
        list.add(v);
    }

    /** The largest value; 0 for an empty list. */
    public int GetMax() {
        int max = 0;
        for (int i = 0; i < list.size(); i++)
            if (i == 0 || list.get(i) > max)
                max = list.get(i);
        return max;
    }
}
