package theme.themes.parallax;

import gbase.MAC;

import ggui.MsgBox;

import graphic2d.InfoImage;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.InfoPhoto;
import theme.PageInfo;

/**
 * this class permit to render Slide show in browser page.
 *
 */
public class ParallaxSlideshow {

    private final CommonThemesFunctions CTF = new CommonThemesFunctions();
    /**
     * Static counter shared by all instances, reset by every constructor call and by Slideshow.
     */
    private static int indexParallax = 0;
    
    public ParallaxSlideshow() {
        ParallaxSlideshow.indexParallax = 0;
    }

    /**
     * Pre-increments the counter, so the first value returned after a reset is 1.
     */
    public int GetParallaxIndex(){
        ParallaxSlideshow.indexParallax++;
        return ParallaxSlideshow.indexParallax;
    }
    
    public String Slideshow(MAC mac, ArrayPage ext) {
        // each page (one per language) numbers its sections from bgimg-1 again
        ParallaxSlideshow.indexParallax = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("/* Create a Parallax Effect */\n");
        // Only bgimg-1 to bgimg-7 get the fixed parallax background, even though the loop below
        // can emit more classes.
        sb.append(".bgimg-1, .bgimg-2, .bgimg-3, .bgimg-4, .bgimg-5, .bgimg-6, .bgimg-7 {\n");
        sb.append("background-attachment: fixed;\n");
        sb.append("background-position: center;\n");
        sb.append("background-repeat: no-repeat;\n");
        sb.append("background-size: cover;\n");
        sb.append("}\n");
        for (int p = 0; p < ext.Size(); p++) {
            PageInfo info = ext.Get(p);
            if (info.name.compareToIgnoreCase("index") == 0 || info.name.compareToIgnoreCase("home") == 0 || info.name.compareToIgnoreCase("main") == 0) {
                info.photos.SetPhotosFileName();
                ArrayPhotos slides = info.photos.Get("slides");
                // A single .mp4 slide cannot serve as a CSS background image. The user is warned,
                // and no bgimg rules are generated for that page.
                if (slides.Size() == 1 && slides.Get(0).GetPath(ext.pathProjecy).endsWith(".mp4")) {
                    new MsgBox("Error", "Parallax tamplate do not support video in first evidence");
                } else {
                    for (int i = 0; i < slides.Size(); i++) {
                        sb.append(".bgimg-" + (i + 1) + " {\n");
                        // Slide i maps to class bgimg-(i+1) and to the file page name + its place in
                        // the page's whole photo list (oldIndex), as SavePage names the copies.
                        sb.append("background-image: url('./").append(info.name).append(slides.Get(i).oldIndex).append(".").append(CTF.GetFileExtension(ext, slides.Get(i).GetPath(ext.pathProjecy))).append("');\n");
                        // Only the first slide fills the viewport height. Later ones are 400px
                        // bands.
                        if (i == 0) {
                            sb.append("min-height: 100%;\n");
                        } else {
                            sb.append("min-height: 400px;\n");
                        }
                        sb.append("}\n");
                    }
                    // This takes the smallest size among the slides.
                    // Every slide photo is then given those dimensions so they all render at the
                    // same size.
                    InfoImage min = slides.GetMinSize(mac, ext.pathProjecy);
                    for (int i = 0; i < info.photos.Size(); i++) {
                        if (info.photos.Get(i).ExistInCategory("slides")) {
                            InfoPhoto act = info.photos.Get(i);
                            act.h = min.height;
                            act.w = min.width;
                            info.photos.Set(i, act);
                        }
                    }
                }
            }
        }
        sb.append(".w3-wide {letter-spacing: 10px;}\n");
        sb.append(".w3-hover-opacity {cursor: pointer;}\n");
        sb.append("/* Turn off parallax scrolling for tablets and phones */\n");
        // Devices up to 1600px wide scroll the background instead of fixing it. Only bgimg-1 to
        // bgimg-3 are covered by this rule.
        sb.append("@media only screen and (max-device-width: 1600px) {\n");
        sb.append(".bgimg-1, .bgimg-2, .bgimg-3 {\n");
        sb.append("background-attachment: scroll;\n");
        sb.append("min-height: 400px;\n");
        sb.append("}\n");
        sb.append("}\n");
        return sb.toString();
    }
}
