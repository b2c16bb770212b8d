/*
 * Holds one page's data: subtheme, name, photos, captions, attachments and the horizontal-captions
 * flag. The copy constructor and SetAll build new collection objects from the source's. Kill,
 * MoveUp and MoveDown act on caps and photos together, so both lists stay aligned by index. The
 * XML constructor reads the same tag names that toString writes.
 */
package theme;

import gbase.InfoRetBool;
import gbase.Time;
import gbase.XML;

public class PageInfo {

  public String theme = "";
  public ArrayPhotos photos = new ArrayPhotos();
  public ArrayCaps caps = new ArrayCaps();
  public ArrayAttach files = new ArrayAttach();
  public String name = "";
  public boolean useHorizontalCaps = true;

  public PageInfo() {
  }

  public PageInfo(PageInfo e) {
    theme = e.theme;
    photos = new ArrayPhotos(e.photos);
    caps = new ArrayCaps(e.caps);
    files = new ArrayAttach(e.files);
    name = e.name;
    useHorizontalCaps = e.useHorizontalCaps;
  }

  public void SetAll(PageInfo e) {

    theme = e.theme;
    photos = new ArrayPhotos(e.photos);
    caps = new ArrayCaps(e.caps);
    files = new ArrayAttach(e.files);
    name = e.name;
    useHorizontalCaps = e.useHorizontalCaps;
  }

  /**
   * Does nothing unless caps and photos have equal sizes and index is below that size; after
   * removing from both, it refreshes the caps edit time that GetLastEdit reads.
   */
  public void Kill(int index) {
    if (caps.Size() == photos.Size() && index < caps.Size()) {
      caps.Kill(index);
      photos.Kill(index);
      caps.UpdateTimeLastEdit();
    }
  }

  /**
   * Moves only when caps and photos have equal sizes and at least two entries, applying the same
   * move to both lists.
   */
  public void MoveUp(int index) {
    if (caps.Size() == photos.Size() && caps.Size() >= 2) {
      caps.MoveUp(index);
      photos.MoveUp(index);
    }
  }

  /**
   * Same guard as MoveUp, so both lists move together or not at all.
   */
  public void MoveDown(int index) {
    if (caps.Size() == photos.Size() && caps.Size() >= 2) {
      caps.MoveDown(index);
      photos.MoveDown(index);
    }
  }

  public PageInfo(XML xml) {
    theme = xml.Sub("subtheme").toString();
    name = xml.Sub("name").toString();
    photos = new ArrayPhotos(xml.Sub("photos"));
    caps = new ArrayCaps(xml.Sub("caps"));
    files = new ArrayAttach(xml.Sub("attachs"));
    useHorizontalCaps = xml.Sub("horizontalcaps").toBool(true);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<subtheme>\n");
    sb.append(theme).append("\n");
    sb.append("</subtheme>\n");

    sb.append("<horizontalcaps>\n");
    sb.append(new InfoRetBool(useHorizontalCaps).toString()).append("\n");
    sb.append("</horizontalcaps>\n");

    sb.append("<name>\n");
    sb.append(name).append("\n");
    sb.append("</name>\n");

    sb.append("<photos>\n");
    sb.append(photos.toString());
    sb.append("</photos>\n");

    sb.append("<attachs>\n");
    sb.append(files.toString());
    sb.append("</attachs>\n");

    sb.append("<caps>\n");
    sb.append(caps.toString());
    sb.append("</caps>\n");
    return sb.toString();
  }

  /**
   * The edit time comes only from caps, so changes to photos or files alone do not show here.
   */
  public Time GetLastEdit() {
    return new Time(caps.time);
  }

}
