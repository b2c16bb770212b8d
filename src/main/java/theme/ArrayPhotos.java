/*
 * Holds an ordered list of InfoPhoto entries and a list of category names, and writes both as tag
 * text that the XML constructor reads back. The copy constructor and SetAll copy every photo, and
 * Add and Set store copies. Get(int) returns the stored object, so edits made through it change
 * this list. GetMaxSize and GetMinSize read each photo's dimensions from disk through
 * ImagesBasicLinux, resolving paths against the project path, and skip images that cannot be read.
 */
package theme;

import gbase.ArrayString;
import gbase.InfoRetInt;
import gbase.MAC;
import gbase.XML;

import graphic2d.InfoImage;

import java.util.ArrayList;

import osdependent.ImagesBasicLinux;

// contiene un array di InfoPhoto
public class ArrayPhotos {

  private ArrayList<InfoPhoto> list;
  private ArrayString categorie;
  private final String ClassName = "ArrayPhotos";
  /**
   * Separator used for the category tag; the XML constructor splits on it when reading back.
   */
  private final String sep = ";";

  public ArrayPhotos(ArrayPhotos photos) {
    list = new ArrayList<>();
    for (int i = 0; i < photos.list.size(); i++) {
      list.add(new InfoPhoto(photos.list.get(i)));
    }
    categorie = new ArrayString(photos.categorie);
  }

  /**
   * Replaces both lists in place with copies of the content of photos, so code that already holds
   * a reference to this object sees the new data.
   */
  public void SetAll(ArrayPhotos photos) {
    list = new ArrayList<>();
    for (int i = 0; i < photos.list.size(); i++) {
      list.add(new InfoPhoto(photos.list.get(i)));
    }
    categorie = new ArrayString(photos.categorie);
  }

  public ArrayPhotos() {
    list = new ArrayList<InfoPhoto>();
    categorie = new ArrayString();
  }

  public ArrayPhotos(XML xml) {
    list = new ArrayList<InfoPhoto>();
    categorie = new ArrayString(xml.Sub("category").toString(), sep);
    InfoRetInt tot = xml.Sub("totphotos").toRetInt();
    // When totphotos is missing or not a number, the list stays empty.
    if (tot.noFault()) {
      for (int i = 0; i < tot.retVar; i++) {
        InfoPhoto act = new InfoPhoto(xml.Sub("photo-" + i));
        list.add(act);
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<category>\n");
    sb.append(categorie.toString(sep)).append("\n");
    sb.append("</category>\n");
    sb.append("<totphotos>\n");
    sb.append(list.size()).append("\n");
    sb.append("</totphotos>\n");
    for (int i = 0; i < list.size(); i++) {
      sb.append("<photo-").append(i).append(">\n");
      sb.append(list.get(i).toString()).append("\n");
      sb.append("</photo-").append(i).append(">\n");
    }
    return sb.toString();
  }

  public void Add(InfoPhoto photo) {
    list.add(new InfoPhoto(photo));
  }

  public int Size() {
    return list.size();
  }

  public void Set(int i, InfoPhoto act) {
    list.set(i, new InfoPhoto(act));
  }

  public InfoPhoto Get(int i) {
    return list.get(i);
  }

  /**
   * The result holds copies of the photos that ExistInCategory accepts, in their current order;
   * Add copies each one a second time.
   */
  public ArrayPhotos Get(String category) {
    ArrayPhotos ret = new ArrayPhotos();
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).ExistInCategory(category)) {
        ret.Add(new InfoPhoto(list.get(i)));
      }
    }
    return ret;
  }

  public void Kill(int i) {
    list.remove(i);
  }

  public ArrayString CategoryGetArray() {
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

  public void CategoryKill(int i) {
    categorie.Kill(i);
  }

  public void CategoryKill(String category) {
    categorie.Kill(category);
  }

  /**
   * Swaps category i with category i-1; i=0 or an index out of range does nothing.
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

  /**
   * Records each photo's current position in oldIndex, so the value reflects the order at the
   * moment of the call.
   */
  public void SetPhotosFileName() {
    for (int i = 0; i < list.size(); i++) {
      list.get(i).oldIndex=i;
    }
  }

  /**
   * Applies the same width and height to every photo, whatever its real size.
   */
  public void SetPhotosSize(int w, int h) {
    for (int i = 0; i < list.size(); i++) {
      list.get(i).h = h;
      list.get(i).w = w;
    }
  }

  public void MoveUp(int index) {

    if (index > 0 && index < list.size()) {
      InfoPhoto s = list.get(index - 1);
      list.set(index - 1, list.get(index));
      list.set(index, s);
    }
  }

  public void MoveDown(int index) {

    // The last index and negative indexes are rejected because there is no lower neighbour to swap
    // with.
    if (index >= 0 && index < list.size() - 1) {
      InfoPhoto s = list.get(index + 1);
      list.set(index + 1, list.get(index));
      list.set(index, s);
    }
  }

  /**
   * Returns each photo's caption from GetCap, in list order.
   */
  public String[] GetCapsTitle() {
    String[] tmp = new String[list.size()];
    for (int i = 0; i < list.size(); i++) {
      tmp[i] = list.get(i).GetCap();
    }
    return tmp;
  }

  /**
   * Takes the largest width and the largest height separately, so the result can combine two
   * photos: 800x300 and 400x600 give 800x600. With no readable image, both stay 0.
   */
  public InfoImage GetMaxSize(MAC mac, String pathProject) {
    InfoImage ret = new InfoImage();
    ImagesBasicLinux LI = new ImagesBasicLinux();
    int maxW = 0;
    int maxH = 0;
    for (int i = 0; i < list.size(); i++) {
      InfoImage tmp = LI.GetInfo(mac, list.get(i).GetPath(pathProject));
      if (tmp.noFault()) {
        System.out.println(tmp);
        if (tmp.height > maxH) {
          maxH = tmp.height;
        }
        if (tmp.width > maxW) {
          maxW = tmp.width;
        }
      }
    }
    ret.height = maxH;
    ret.width = maxW;
    return ret;
  }

  /**
   * Starts from the first photo's size; when that one can't be read, the first readable image sets
   * the minimum, and the loop then only lowers it from readable images.
   */
  public InfoImage GetMinSize(MAC mac, String pathProject) {
    InfoImage ret = new InfoImage();
    ImagesBasicLinux LI = new ImagesBasicLinux();
    int minW = 0;
    int minH = 0;

    if (list.size() > 0) {
      InfoImage tmp = LI.GetInfo(mac, list.get(0).GetPath(pathProject));
      minH = tmp.height;
      minW = tmp.width;
    }

    for (int i = 0; i < list.size(); i++) {
      InfoImage tmp = LI.GetInfo(mac, list.get(i).GetPath(pathProject));
      if (tmp.noFault()) {
        // Width and height are chosen separately, so 640x480 and 800x360 give 640x360.
        if (tmp.height < minH || minH <= 0) {
          minH = tmp.height;
        }
        if (tmp.width < minW || minW <= 0) {
          minW = tmp.width;
        }
      }
    }
    ret.height = minH;
    ret.width = minW;
    return ret;
  }

  public boolean IsEmpty() {
    return list.isEmpty();
  }
}
