package theme.themesamp.amparchi;

import gbase.MAC;

import seo.Schema;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

/**
 * Renders the page header image for the home page.
 */
public class AmparchiSlideshow {

    private final CommonThemesFunctions CTF = new CommonThemesFunctions();
    private final Schema schema = new Schema();
    private final boolean onlyFirstImage = true;

    public String RenderSlide(MAC mac, ArrayPage ext, String lng) {

        StringBuilder sb = new StringBuilder();
        sb.append("        <header>\n");

        for (int p=0; p<ext.Size(); p++) {
            PageInfo info = ext.Get(p);

            // Any page whose name matches index, home or main in any letter case qualifies, so
            // several matching pages each add an image.
            if (info.name.compareToIgnoreCase("index") == 0 || info.name.compareToIgnoreCase("home") == 0 || info.name.compareToIgnoreCase("main") == 0) {
                info.photos.SetPhotosFileName();
                ArrayPhotos slides = info.photos.Get("slides");

                // The file name is built from the page name, the first slide's place in the page's
                // whole photo list (as SavePage names the copies) and its extension.
                if (!slides.IsEmpty()) {
                    // only the first slide is rendered
                    sb.append("          <amp-img src=\"./" + info.name + slides.Get(0).oldIndex + "." + CTF.GetFileExtension(ext, slides.Get(0).GetPath(ext.pathProjecy)) + "\" width=\"1280\" height=\"853\" layout=\"responsive\" alt=\"The final spritzer\" class=\"mb4 mx3\"></amp-img>\n");
                }

            }
        }

        sb.append("        </header>\n");

        return sb.toString();
    }

}
