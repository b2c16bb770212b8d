// Stand-in for the base library's gbase.ArrayString, written for this project from its callers.
package gbase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

/** A list of strings that is also a result; membership tests compare whole strings exactly. */
public class ArrayString extends InfoRetClass implements InfoRetInterface {
    String ClassName = "ArrayString";
    private final ArrayList<String> list = new ArrayList<String>();

    public ArrayString() {
    }

    public ArrayString(ArrayString other) {
        list.addAll(other.list);
    }

    /**
     * Splits text on separator, taken literally; empty parts are kept ("a,,b" gives 3) and an
     * empty text gives an empty list.
     */
    public ArrayString(String text, String separator) {
        if (!text.isEmpty())
            for (String s : text.split(Pattern.quote(separator), -1))
                list.add(s);
    }

    /** As the split above, then padded with "" up to minSize entries. */
    public ArrayString(String text, String separator, int minSize) {
        this(text, separator);
        while (list.size() < minSize)
            list.add("");
    }

    public ArrayString(String ClassName, String method, InfoRetInterface otherError) {
        ReturnInit(ClassName, method, otherError);
    }

    public void Add(String s) {
        list.add(s);
    }

    public void Add(ArrayString s) {
        list.addAll(s.list);
    }

    public void Clear() {
        list.clear();
    }

    public boolean Contain(String s) {
        return list.contains(s);
    }

    public boolean Exist(String s) {
        return list.contains(s);
    }

    public String Get(int i) {
        return list.get(i);
    }

    public int IndexOf(String s) {
        return list.indexOf(s);
    }

    public boolean IsEmpty() {
        return list.isEmpty();
    }

    public boolean IsInVector(String s) {
        return list.contains(s);
    }

    /** Removes every entry equal to s. */
    public void Kill(String s) {
        list.removeIf(x -> x.equals(s));
    }

    public void Kill(int i) {
        list.remove(i);
    }

    /** Keeps the first of equal entries (case sensitive), in their order. */
    public void KillDuplicies() {
        LinkedHashSet<String> set = new LinkedHashSet<String>(list);
        list.clear();
        list.addAll(set);
    }

    public void KillEmptyOrSpace() {
        list.removeIf(x -> x.trim().isEmpty());
    }

    public void Set(int i, String s) {
        list.set(i, s);
    }

    public int Size() {
        return list.size();
    }

    /** Whether some entry starts with s. */
    public boolean StartWith(String s) {
        for (String x : list)
            if (x.startsWith(s))
                return true;
        return false;
    }

    public String[] toArray() {
        return list.toArray(new String[0]);
    }

    public void toLowerChars() {
        list.replaceAll(String::toLowerCase);
    }

    public String toString(String separator) {
        return String.join(separator, list);
    }
}
