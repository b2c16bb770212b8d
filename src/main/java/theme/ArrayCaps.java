/*
 * Keeps an ordered list of InfoCap chapters with a last-edit timestamp, and writes both as tag
 * text that the XML constructor parses back. Add, Set and Kill refresh the timestamp; MoveUp and
 * MoveDown do not. Add and Set store copies, and Get returns a fresh copy on every call. The
 * contact lookups scan one language's chapter text for an entry that starts with a name and take
 * the text after its first colon.
 */
package theme;

import gbase.InfoRetInt;
import gbase.Time;
import gbase.XML;

import java.util.ArrayList;

// Array di caps
public class ArrayCaps {

  private final String ClassName = "ArrayCaps";
  private final ArrayList<InfoCap> list;
  public Time time = new Time();
  private final boolean debug = false;

  public ArrayCaps(ArrayCaps caps) {
    list = new ArrayList<>();
    for (int i = 0; i < caps.Size(); i++) {
      list.add(new InfoCap(caps.Get(i)));
    }
    time = new Time(caps.time);
  }

  public ArrayCaps() {
    list = new ArrayList<InfoCap>();
  }

  public void UpdateTimeLastEdit() {
    time = new Time();
  }

  public void Add(InfoCap capitolo) {
    list.add(new InfoCap(capitolo));
    UpdateTimeLastEdit();
  }

  /**
   * On an empty list pos is ignored and the chapter is appended, so an insert at 3 into an empty
   * list lands at 0 instead of throwing. Otherwise pos must lie in 0..Size().
   */
  public void Add(int pos, InfoCap capitolo) {
    if (list.isEmpty()) {
      list.add(new InfoCap(capitolo));
    } else {
      list.add(pos, new InfoCap(capitolo));
    }
    UpdateTimeLastEdit();
  }

  public int Size() {
    return list.size();
  }

  public boolean IsEmpty() {
    return list.isEmpty();
  }

  public InfoCap Get(int i) {
    return new InfoCap(list.get(i));
  }

  /**
   * The text after the first colon must be non-empty. With no colon, indexOf gives -1 and the
   * whole entry counts: with name Tel, the entry Tel: fails but Tel alone passes.
   */
  public boolean ContactExist(String name, String lng) {
    for (int i = 0; i < Size(); i++) {
      if (Get(i).cap.Get(lng).startsWith(name)) {
        String act=Get(i).cap.Get(lng);
        String ret = act.substring(act.indexOf(":")+1);
        if(! ret.isEmpty())
         return true;
      }
    }
    return false;
  }
  
  /**
   * Runs the same scan as ContactExist but returns the first non-empty value, so Tel:123 yields
   * 123; an empty string means no match.
   */
  public String ContactGet(String name, String lng) {
    for (int i = 0; i < Size(); i++) {
      if (Get(i).cap.Get(lng).startsWith(name)) {
        String act=Get(i).cap.Get(lng);
        String ret = act.substring(act.indexOf(":")+1);
        if(! ret.isEmpty())
         return ret;
      }
    }
    return "";
  }

  public void Set(int i, InfoCap cap) {
    list.set(i, new InfoCap(cap));
    UpdateTimeLastEdit();
  }

  public void Kill(int i) {
    list.remove(i);
    time = new Time();
  }

  public ArrayCaps(XML xml) {
    list = new ArrayList<InfoCap>();
    // The edit time is taken from lastedittime without checking whether the value parsed.
    time = new Time(xml.Sub("lastedittime").toRetLong().retVar);
    InfoRetInt tot = xml.Sub("totcaps").toRetInt();
    // A missing or unparsable totcaps leaves the list empty.
    if (tot.noFault()) {
      for (int i = 0; i < tot.retVar; i++) {
        InfoCap act = new InfoCap(xml.Sub("cap-" + i));
        list.add(act);
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<totcaps>\n");
    sb.append(list.size()).append("\n");
    sb.append("</totcaps>\n");
    for (int i = 0; i < list.size(); i++) {
      sb.append("<cap-").append(i).append(">\n");
      sb.append(list.get(i).toString()).append("\n");
      sb.append("</cap-").append(i).append(">\n");
    }
    sb.append("<lastedittime>\n");
    sb.append(time.GetMilliseconds()).append("\n");
    sb.append("</lastedittime>\n");
    return sb.toString();
  }

  /**
   * Joins the chapters' text forms with sep and adds no tags, so the XML constructor cannot read
   * this output back.
   */
  public String toString(String sep) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      if (i != 0) {
        sb.append(sep);
      }
      sb.append(list.get(i).toString());
    }
    return sb.toString();
  }

  public void MoveUp(int index) {

    if (index > 0 && index < list.size()) {
      InfoCap s = list.get(index - 1);
      list.set(index - 1, list.get(index));
      list.set(index, s);
    }
  }

  public void MoveDown(int index) {

    // The last index has no neighbour below it, so it is rejected along with negative indexes.
    if (index >= 0 && index < list.size() - 1) {
      InfoCap s = Get(index + 1);
      list.set(index + 1, list.get(index));
      list.set(index, s);
    }
  }

  /**
   * Labels depend only on position: three chapters give Capitolo 1 to Capitolo 3.
   */
  public String[] GetCapsTitle() {
    String[] ret = new String[list.size()];
    for (int i = 0; i < list.size(); i++) {
      ret[i] = ("Capitolo " + (i + 1));
    }
    return ret;
  }

  /**
   * Stops at the first chapter whose cap reports txt through indexOf.
   */
  public boolean isInCap(String txt) {
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).cap.indexOf(txt) != -1) {
        return true;
      }
    }
    return false;
  }
}
