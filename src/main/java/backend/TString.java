/*
 * Stores one piece of text in several languages as two index-aligned lists: values in listS and
 * language tags in listL. The tag "all" marks a value that serves every language. Lookups match
 * tags ignoring case and fall back to an "all" entry or to the first value. Append and Set merge
 * new text into entries with matching tags and add new pairs otherwise. toString writes the
 * numbered tstring layout that the XML constructor reads, and ArrayTString nests this layout
 * inside its own.
 */
package backend;

import gbase.ArrayString;
import gbase.InfoRetClass;
import gbase.InfoRetInt;
import gbase.InfoRetInterface;
import gbase.MAC;
import gbase.Report;
import gbase.XML;

/**
 * This class stores an ArrayString of values and an ArrayString
 * containing the language of each element in the values ArrayString
 * <p>
 * An example:
 * listS: "It works","Funziona"
 * listL: "en","it"
 */
public class TString extends InfoRetClass implements InfoRetInterface {

    private final String ClassName = "TString";
    /**
     * Index i of listS and index i of listL form one pair. Every method that changes the size adds
     * or removes on both lists together.
     */
    protected ArrayString listS;
    protected ArrayString listL;


    public TString(String ClassName, String method, String err, boolean bug) {
        listS = new ArrayString();
        listL = new ArrayString();
        ReturnInit(ClassName, method, err, bug);
    }

    public TString(String ClassName, String method, String err, InfoRetInterface otherError) {
        listS = new ArrayString();
        listL = new ArrayString();
        ReturnInit(ClassName, method, err, otherError);
    }

    public TString(String ClassName, String method, MAC otherError, String path) {
        listS = new ArrayString();
        listL = new ArrayString();
        ReturnInit(ClassName, method, otherError, path);
    }


    public TString(String ClassName, String method, InfoRetInterface otherError) {
        listS = new ArrayString();
        listL = new ArrayString();
        ReturnInit(ClassName, method, otherError);
    }


    public TString() {
        listS = new ArrayString();
        listL = new ArrayString();
        ReturnInit();
    }

    /**
     * Copies both lists but not the fault state of t; the copy always starts through the
     * fault-free ReturnInit.
     */
    public TString(TString t) {
        listS = new ArrayString(t.listS);
        listL = new ArrayString(t.listL);
        ReturnInit();
    }

    public TString(XML xml) {
        listS = new ArrayString();
        listL = new ArrayString();
        // The count and every value/lang pair are read from inside the tstring element; a bad
        // count leaves the object empty and marked with the fault.
        xml = xml.Sub("tstring");
        InfoRetInt tot = xml.Sub("tottstring").toRetInt();
        if (tot.noFault()) {
            for (int i = 0; i < tot.retVar; i++) {
                String tmpS = xml.Sub("tstringvalue-" + i).toString();
                String tmpL = xml.Sub("tstringlang-" + i).toString();
                listS.Add(tmpS);
                listL.Add(tmpL);

            }
            ReturnInit();
        } else
            ReturnInit(ClassName, "TString", tot);
    }

    /**
     * Add the string to the end of every stored string
     */
    public void Append(String s) {
        // With no entries, the text becomes a single "all" entry. Otherwise it is appended to
        // every value: {"Hi"/en, "Ciao"/it} with "!" gives "Hi!" and "Ciao!".
        if (listS.Size() == 0)
            Add(s);
        else
            for (int i = 0; i < listS.Size(); i++)
                listS.Set(i, listS.Get(i) + s);
    }

    public void Append(TString s) {
        //Expand a single "all" entry into the languages of s
        if (listL.Size() == 1 && listL.Contain("all") && !s.listL.IsEmpty()) {
            // For example, this = {"X"/all} and s = {"a"/en, "b"/it} first becomes {"X"/en,
            // "X"/it}. The merge loop below then yields "Xa"/en and "Xb"/it.
            String tmpAll = listS.Get(0);
            listL.Kill(0);
            listS.Kill(0);
            for (int i = 0; i < s.listL.Size(); i++) {
                listL.Add(s.listL.Get(i));
                listS.Add(tmpAll);
            }
        }

        // Each value of s is concatenated onto every entry with the same tag, ignoring case. If no
        // entry matches, the pair from s is added, so tags found only in s carry over.
        for (int i = 0; i < s.listS.Size(); i++) {
            boolean found = false;
            for (int j = 0; j < listS.Size(); j++) {
                if (listL.Get(j).compareToIgnoreCase(s.listL.Get(i)) == 0) {
                    listS.Set(j, listS.Get(j) + s.listS.Get(i));
                    found = true;
                }
            }
            if (!found)
                Add(s.listS.Get(i), s.listL.Get(i));
        }
    }


    public void Add(String s) {
        Add(s, "all");
    }

    public void Add(String s, String l) {
        listS.Add(s);
        listL.Add(l);
    }

    public ArrayString LanguageAviable() {
        return new ArrayString(listL);
    }


    /**
     * Removes every entry whose language matches l, in any case.
     */
    public void Kill(String l) {
        // Walks backwards so that removing index i does not shift entries that are still to be
        // checked.
        for (int i = listL.Size() - 1; i >= 0; i--)
            if (listL.Get(i).compareToIgnoreCase(l) == 0) {
                listL.Kill(i);
                listS.Kill(i);
            }
    }

    /**
     * Returns true at the first entry tagged either l or "all". Any TString holding an "all" entry
     * therefore reports every language as existing.
     */
    public boolean Exist(String l) {
        for (int i = 0; i < listL.Size(); i++)
            if (listL.Get(i).compareToIgnoreCase(l) == 0)
                return true;
            else if (listL.Get(i).compareToIgnoreCase("all") == 0)
                return true;
        return false;
    }

    /**
     * Returns the value of the first entry, in list order, tagged l or "all". Failing that, it
     * returns the first value. Only an empty object logs an error through Report and returns "".
     * For example, {"Hi"/en, "Ciao"/it} asked for "de" gives "Hi".
     */
    public String Get(String l) {
        for (int i = 0; i < listL.Size(); i++)
            if (listL.Get(i).compareToIgnoreCase(l) == 0)
                return listS.Get(i);
            else if (listL.Get(i).compareToIgnoreCase("all") == 0)
                return listS.Get(i);

        if (listS.Size() != 0)
            return listS.Get(0);
        else
            new Report().Error(ClassName, "Get", "The language [" + l + "] don't exist");
        return "";
    }

    /**
     * Overwrites every entry tagged l, ignoring case, and adds a new pair only when none matched.
     * An "all" entry does not count as a match here.
     */
    public void Set(String s, String l) {
        boolean found = false;
        for (int i = 0; i < listL.Size(); i++)
            if (listL.Get(i).compareToIgnoreCase(l) == 0) {
                listS.Set(i, s);
                found = true;
            }
        if (!found)
            Add(s, l);
    }

    /**
     * Builds a new TString and leaves this one unchanged. string is treated as a regular
     * expression, as in String.replaceAll.
     */
    public TString replaceAll(String string, String newline) {
        TString tmp = new TString();
        for (int i = 0; i < listS.Size(); i++)
            tmp.Add(listS.Get(i).replaceAll(string, newline), listL.Get(i));
        return tmp;
    }

    public boolean startsWith(String s) {
        for (int i = 0; i < listS.Size(); i++)
            if (listS.Get(i).startsWith(s))
                return true;
        return false;
    }

    public String toString(String lng) {
        return Get(lng);
    }

    /**
     * Writes the count, then for each index a value element and a tag element, each holding its
     * text followed by a newline.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<tstring>\n");
        sb.append("<tottstring>\n");
        sb.append(listS.Size() + "\n");
        sb.append("</tottstring>\n");
        for (int i = 0; i < listS.Size(); i++) {
            sb.append("<tstringvalue-" + i + ">\n");
            sb.append(listS.Get(i) + "\n");
            sb.append("</tstringvalue-" + i + ">\n");
            sb.append("<tstringlang-" + i + ">\n");
            sb.append(listL.Get(i) + "\n");
            sb.append("</tstringlang-" + i + ">\n");
        }
        sb.append("</tstring>\n");
        return sb.toString();
    }


    /**
     * Returns the character position within the first value that contains txt, not the entry
     * index. Returns -1 when no value contains it.
     */
    public int indexOf(String txt) {
        for (int i = 0; i < listS.Size(); i++) {
            int tmp = listS.Get(i).indexOf(txt);
            if (tmp != -1)
                return tmp;
        }
        return -1;
    }

    public int Size() {
        return listS.Size();
    }

    public String Get(int i) {
        return listS.Get(i);
    }

    /**
     * Index-based access reads or writes only the value; the tag at that index stays the same.
     */
    public void Set(String tmp, int i) {
        listS.Set(i, tmp);
    }
}
