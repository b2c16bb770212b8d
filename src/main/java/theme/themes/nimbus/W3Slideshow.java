/*
 * Builds the carousel markup from every page whose name is index, home or main in any letter case.
 * Each page that has slides appends its own block. Before writing, it sets the stored width and
 * height of each slide photo to those of the smallest slide. It then writes one div per slide
 * holding the copied image and, when the project has heading text, a caption.
 */
package theme.themes.nimbus;

import gbase.MAC;

import graphic2d.InfoImage;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.InfoPhoto;
import theme.PageInfo;

/**
 * The slides of the home page, one "mySlides" block each; the carousel script of W3.Render
 * shows them in turn.
 */
public class W3Slideshow {
    String ClassName = "W3Slideshow";
    private final CommonThemesFunctions CTF = new CommonThemesFunctions();

    public W3Slideshow() {
    }

    public String Slideshow(MAC mac, ArrayPage ext) {
        StringBuilder sb = new StringBuilder();
        for (int p = 0; p < ext.Size(); p++) {
            PageInfo info = ext.Get(p);
            // A page is skipped only when its name matches none of the three. "Home" or "MAIN"
            // pass.
            if (info.name.compareToIgnoreCase("index") != 0 && info.name.compareToIgnoreCase("home") != 0 && info.name.compareToIgnoreCase("main") != 0) {
                continue;
            }
            info.photos.SetPhotosFileName();
            ArrayPhotos slides = info.photos.Get("slides");
            if (slides.IsEmpty()) {
                continue;
            }
            // every slide is resized to the smallest one, so the carousel keeps one height
            InfoImage min = slides.GetMinSize(mac, ext.pathProjecy);
            // This walks the page's whole photo list and changes only the entries in the slides
            // category. Every slide ends up with min's width and height.
            for (int i = 0; i < info.photos.Size(); i++) {
                if (info.photos.Get(i).ExistInCategory("slides")) {
                    InfoPhoto act = info.photos.Get(i);
                    act.w = min.width;
                    act.h = min.height;
                }
            }
            sb.append("<!-- Slide Show -->\n");
            for (int i = 0; i < slides.Size(); i++) {
                // SavePage names the copy by the photo's place in the page's whole list: oldIndex
                String file = info.name + slides.Get(i).oldIndex + "." + CTF.GetFileExtension(ext, slides.Get(i).GetPath(ext.pathProjecy));
                sb.append("<div class=\"mySlides w3-display-container w3-center\">\n");
                sb.append("  <img src=\"./").append(file).append("\" style=\"width:100%\" alt=\"").append(ext.title).append("\">\n");
                // The caption is written when either text is set, and then both the h3 and the p
                // are emitted, even if one of them is empty. It is hidden on small screens.
                if (!ext.intestationMain.isEmpty() || !ext.intestationDesc.isEmpty()) {
                    sb.append("  <div class=\"w3-display-bottommiddle w3-container w3-text-white w3-padding-32 w3-hide-small\">\n");
                    sb.append("    <h3>").append(ext.intestationMain).append("</h3>\n");
                    sb.append("    <p><b>").append(ext.intestationDesc).append("</b></p>\n");
                    sb.append("  </div>\n");
                }
                sb.append("</div>\n");
            }
        }
        // The result is empty when no page matches or no matching page has slides.
        return sb.toString();
    }
}
