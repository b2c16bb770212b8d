/*
 * Holds an ordered list of InfoAttach attachments and a separate ordered list of category names,
 * and writes both as tag text that the XML constructor reads back. Add stores a copy, but Get(int)
 * returns the stored object itself. Get(String) builds a new ArrayAttach from the attachments that
 * match a category.
 */
package theme;

import gbase.ArrayString;
import gbase.InfoRetInt;
import gbase.XML;

import java.util.ArrayList;

// contiene un array di InfoAttach
public class ArrayAttach {

  private final ArrayList<InfoAttach> list;
  private ArrayString categorie = new ArrayString();
  /**
   * Separator used to join category names in the category tag; the XML constructor splits on the
   * same value.
   */
  private final String sep = ";";

  public ArrayString CategoryList() {
    return new ArrayString(categorie);
  }
  public void CategoryAdd(String s) {
    categorie.Add(s);
  }
  public int CategorySize() {
    return categorie.Size();
  }
  public String CategoryGet(int i) {
    return categorie.Get(i);
  }
  public ArrayString CategoryGetArray() {
    return new ArrayString(categorie);
  }
  public void CategoryKill(int i) {
    categorie.Kill(i);
  }
  public void CategoryKill(String category) {
    categorie.Kill(category);
  }

  /**
   * Swaps entry i with the one above it, so i=2 in [a,b,c] gives [a,c,b]; i of 0 or past the end
   * leaves the order unchanged.
   */
  public void CategoryMoveUp(int i) {
    if (i > 0 && i < categorie.Size()) {
      String tmp = categorie.Get(i - 1);
      categorie.Set(i - 1, categorie.Get(i));
      categorie.Set(i, tmp);
    }
  }

  public void CategoryMoveDown(int i) {
    if (i >= 0 && i < categorie.Size() - 1) {
      String tmp = categorie.Get(i + 1);
      categorie.Set(i + 1, categorie.Get(i));
      categorie.Set(i, tmp);
    }
  }

  public ArrayAttach() {
    list = new ArrayList<InfoAttach>();
  }

  /**
   * Get returns the stored element, so the new list holds the same InfoAttach objects as e; only
   * the category list is rebuilt.
   */
  public ArrayAttach(ArrayAttach e) {
    list = new ArrayList<InfoAttach>();
    for (int i = 0; i < e.Size(); i++) {
      list.add(e.Get(i));
    }
    categorie = new ArrayString(e.categorie);
  }

  public ArrayAttach(XML xml) {
    list = new ArrayList<InfoAttach>();
    // categorie
    categorie = new ArrayString(xml.Sub("category").toString(), sep);
    // list
    InfoRetInt tot = xml.Sub("totfiles").toRetInt();
    // If totfiles is missing or not a number, no file entries are read and the list stays empty.
    if (tot.noFault()) {
      for (int i = 0; i < tot.retVar; i++) {
        InfoAttach act = new InfoAttach(xml.Sub("file-" + i));
        list.add(act);
      }
    }
  }

  public void Add(InfoAttach a) {
    list.add(new InfoAttach(a));
  }

  public void Kill(String path) {
    // Walks backwards so a removal does not shift entries not yet visited; every attachment whose
    // path equals path exactly is removed.
    for (int i = list.size() - 1; i >= 0; i--) {
      if (list.get(i).path.compareTo(path) == 0) {
        list.remove(i);
      }
    }
  }

  public InfoAttach Get(int i) {
    return list.get(i);
  }

  /**
   * Each match is copied here and again inside Add, so edits to the result never reach this list.
   */
  public ArrayAttach Get(String category) {
    ArrayAttach ret = new ArrayAttach();
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).GetCategory().IsInVector(category)) {
        ret.Add(new InfoAttach(list.get(i)));
      }
    }
    return ret;
  }

  public int Size() {
    return list.size();
  }

   public ArrayString PathToArray()
   {
       ArrayString ret=new ArrayString();
        for (int i = 0; i < list.size(); i++) {
        ret.Add(list.get(i).path);
      }
            return ret;
   }

      public ArrayString NoteToArray()
   {
       ArrayString ret=new ArrayString();
        for (int i = 0; i < list.size(); i++) {
        ret.Add(list.get(i).notes.toString(","));
      }
            return ret;
   }

  /**
   * Example: categories a and b with one file give a;b inside category, 1 inside totfiles, then
   * one file-0 block, each value on its own line.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<category>\n");
    sb.append(categorie.toString(sep)).append("\n");
    sb.append("</category>\n");
    sb.append("<totfiles>\n");
    sb.append(list.size()).append("\n");
    sb.append("</totfiles>\n");
    for (int i = 0; i < list.size(); i++) {
      sb.append("<file-").append(i).append(">\n");
      sb.append(list.get(i).toString()).append("\n");
      sb.append("</file-").append(i).append(">\n");
    }
    return sb.toString();
  }

  /**
   * Stores each attachment's current position in its oldIndex field.
   */
  public void SetAttachsFileName() {
    for (int i = 0; i < list.size(); i++) {
     list.get(i).oldIndex=i;
    }
  }
}
