/*
 * Holds an ordered list of TString entries and carries a success-or-fault status in the
 * InfoRetClass base, which each constructor sets through ReturnInit. Entries come from one of
 * three sources: a copy of another list, a split of one TString whose values are wrapped in
 * braces, or an XML block with a count and numbered elements. toXML writes that same numbered
 * layout back. Add, Get and Set each pass the entry through TString's copy constructor, so callers
 * handle separate objects from the stored ones.
 */
package backend;

import gbase.ArrayString;
import gbase.InfoRetClass;
import gbase.InfoRetInt;
import gbase.InfoRetInterface;
import gbase.MAC;
import gbase.XML;

import java.util.ArrayList;

public class ArrayTString extends InfoRetClass implements InfoRetInterface {
    private final String ClassName = "ArrayTString";
    private ArrayList<TString> list;


    public ArrayTString(String ClassName, String method, String err, boolean bug) {
        list = new ArrayList<TString>();
        ReturnInit(ClassName, method, err, bug);
    }

    public ArrayTString(String ClassName, String method, String err, InfoRetInterface otherError) {
        list = new ArrayList<TString>();
        ReturnInit(ClassName, method, err, otherError);
    }

    public ArrayTString(String ClassName, String method, MAC otherError, String path) {
        list = new ArrayList<TString>();
        ReturnInit(ClassName, method, otherError, path);
    }


    public ArrayTString(String ClassName, String method, InfoRetInterface otherError) {
        list = new ArrayList<TString>();
        ReturnInit(ClassName, method, otherError);
    }


    public ArrayTString() {
        list = new ArrayList<TString>();
        ReturnInit();
    }

    /**
     * Entries are copied only when ext carries no fault. Otherwise the list stays empty and the
     * fault from ext is chained into this object. Each entry comes through ext.Get, so it is
     * already a fresh TString.
     */
    public ArrayTString(ArrayTString ext) {
        list = new ArrayList<TString>();
        if (ext.noFault()) {
            for (int i = 0; i < ext.Size(); i++)
                this.list.add(ext.Get(i));
            ReturnInit();
        } else
            ReturnInit("ArrayTString", "ArrayTString", ext);
    }

    /**
     * Init the tstring "{a,b,c}:all" to
     * "a:all" "b:all" "c:all"
     */
    public ArrayTString(TString ext, String split, int minSize) {
        // Each value is stripped of its braces and then split on split with minSize. Every piece
        // becomes its own TString tagged with that value's language. For example, value "{a,b}"
        // tagged "en" with split "," gives "a"/"en" and "b"/"en".
        list = new ArrayList<TString>();
        if (ext.noFault()) {
            // TString keeps listS and listL index-aligned, so the number of languages is also the
            // number of values.
            for (int i = 0; i < ext.listL.Size(); i++) {
                ArrayString s = new ArrayString(RemoveSurplus(ext.listS.Get(i)), split, minSize);
                for (int z = 0; z < s.Size(); z++) {
                    TString tmp = new TString();
                    tmp.Add(s.Get(z), ext.listL.Get(i));
                    list.add(tmp);
                }
            }
            ReturnInit();
        } else
            ReturnInit("ArrayTString", "ArrayTString", ext);
    }

    /**
     * Remove the {} if there are.
     */
    private String RemoveSurplus(String s) {
        String ret = s;
        // Only the first '{' and the first '}' are used, and text outside them is dropped:
        // "x{a,b}y" becomes "a,b". "}a{" has its end before its start, so it is returned
        // unchanged.
        int start = s.indexOf("{");
        int end = s.indexOf("}");
        if (start != -1 && end != -1 && end > start)
            ret = s.substring(start + 1, end);
        return ret;
    }

    /**
     * <totshowmenu>"list.size"</totshowmenu>
     * <showmenu-n>"list.get(n).toString()"</showmenu-n>
     */
    public ArrayTString(XML ext) {
        list = new ArrayList<TString>();

        // A missing or non-numeric count leaves the list empty and marks this object with the
        // fault. Otherwise showmenu-0 through showmenu-(count-1) are each parsed by TString's XML
        // constructor.
        InfoRetInt tot = ext.Sub("totshowmenu").toRetInt();
        if (tot.noFault()) {
            for (int i = 0; i < tot.retVar; i++) {
                TString info = new TString(ext.Sub("showmenu-" + i));
                list.add(info);
            }
            ReturnInit();
        } else
            ReturnInit("ArrayTString", "ArrayTString", tot);
    }

    /**
     * Writes the layout that the XML constructor reads: the count, then each entry's tstring XML
     * wrapped in showmenu-i, with i counting from 0.
     */
    public String toXML() {
        StringBuilder sb = new StringBuilder();
        sb.append("<totshowmenu>\n");
        sb.append(list.size());
        sb.append("</totshowmenu>\n");
        for (int i = 0; i < list.size(); i++) {
            sb.append("<showmenu-" + i + ">\n");
            sb.append(list.get(i).toString());
            sb.append("</showmenu-" + i + ">\n");
        }
        return sb.toString();
    }


    public int Size() {
        return list.size();
    }

    public void Add(TString info) {
        list.add(new TString(info));
    }

    public TString Get(int i) {
        return new TString(list.get(i));
    }

    public void Set(int i, TString info) {
        list.set(i, new TString(info));

    }

    /**
     * ArrayList removal shifts every later entry down by one index.
     */
    public void Kill(int index) {
        list.remove(index);
    }
}
