// Stand-in for the base library's gbase.Array, written for this project from its callers.
package gbase;

/** Sorts any ArrayInterface through its Order* members. */
public class Array {
    String ClassName = "Array";

    public Array() {
    }

    /**
     * Stable merge sort into ascending order (an entry moves after another only when
     * OrderCompareIsMoreThan says it is more); Reverse afterwards gives the largest first.
     */
    public void mergeSort(ArrayInterface a) {
        int n = a.Size();
        int[] idx = new int[n];
        for (int i = 0; i < n; i++)
            idx[i] = i;
        Sort(a, idx, new int[n], 0, n);
        Object[] objs = new Object[n];
        for (int i = 0; i < n; i++)
            objs[i] = a.OrderGet(idx[i]);
        for (int i = 0; i < n; i++)
            a.OrderSet(i, objs[i]);
    }

    /** Sorts idx[from, to) by comparing the entries of a they point to. */
    private void Sort(ArrayInterface a, int[] idx, int[] tmp, int from, int to) {
        if (to - from < 2)
            return;
        int mid = (from + to) / 2;
        Sort(a, idx, tmp, from, mid);
        Sort(a, idx, tmp, mid, to);
        int l = from, r = mid, k = from;
        while (l < mid && r < to)
            tmp[k++] = a.OrderCompareIsMoreThan(idx[l], idx[r]) ? idx[r++] : idx[l++];
        while (l < mid)
            tmp[k++] = idx[l++];
        while (r < to)
            tmp[k++] = idx[r++];
        System.arraycopy(tmp, from, idx, from, to - from);
    }

    public void Reverse(ArrayInterface a) {
        for (int i = 0, j = a.Size() - 1; i < j; i++, j--) {
            Object o = a.OrderGet(i);
            a.OrderSet(i, a.OrderGet(j));
            a.OrderSet(j, o);
        }
    }
}
