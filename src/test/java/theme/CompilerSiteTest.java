package theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gbase.InfoRet;
import gbase.InfoTransfertConsole;
import gbase.MAC;

import graphic2d.InfoImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CompilerSiteTest {

    @TempDir
    File tmp;

    @Test
    void CompilesTheSampleWithTheW3Theme() throws Exception {
        File project = new File(tmp, "project");
        File out = new File(tmp, "site");
        // The sample writes its pictures here, so the folder must exist first.
        project.mkdirs();
        ArrayPage site = new SampleProject(project).Build("Nimbus");
        site.tryFaceObfuscation = false; // a face search per photo and language: most of the run
        // Pictures are kept in the AMP page, which the checks below rely on.
        site.useAMPwithImage = true;

        // The output folder is given with a trailing slash.
        InfoRet job = new CompilerSite().Make(new MAC("CompilerSiteTest"), new InfoTransfertConsole(), site, out.getPath() + "/", false);
        assertTrue(job.noFault(), job.getFault());

        // Pictures are named by page and their index in that page's photo list, as in index1.jpg.
        String[] expected = {"index.php", "401.htm", "403.htm", "404.htm", "gdprcookies.htm", ".htaccess", "emaillegalterms.php", "manutence.php",
            "robots.txt", "sitemap.xml", "blog_english.rss", "blog_italian.rss", "index.amp", "tinymce/tinymce.min.js", "logo0.png", "index1.jpg", "index2.jpg", "gallery3.jpg", "products0.jpg"};
        for (String name : expected) {
            assertTrue(new File(out, name).isFile(), name);
        }
        for (String lng : new String[]{SampleProject.EN, SampleProject.IT}) {
            for (String page : new String[]{"index", "contact", "about", "blog", "gallery", "products"}) {
                assertTrue(new File(out, page + "_" + lng + ".php").isFile(), page + " " + lng);
                // One QR picture for each page in each language.
                assertTrue(new File(out, "qr_" + page + "_" + lng + ".png").isFile(), "QR of " + page + " " + lng);
            }
        }

        // the contact form mails the address that the contact page gives
        assertTrue(Files.readString(new File(out, "action_page_english.php").toPath()).contains("info@example.com"));
        String home = Files.readString(new File(out, "index_italian.php").toPath());
        // the menu links the pages in the page's language, the sub page too
        assertTrue(home.contains("href=\"./gallery_italian.php\">Galleria<"), home);
        assertTrue(home.contains("href=\"./about_italian.php\">Chi siamo<"), home);
        assertTrue(home.contains("href=\"./blog_italian.rss\""), home);
        // a section that starts a new title ends a row of thirds and comes after it
        String about = Files.readString(new File(out, "about_italian.php").toPath());
        assertTrue(about.contains("La nostra storia") && !about.contains("[[newtitle]]"), about);
        // slides are named by their place in the page's photo list, as the copies are
        assertEquals(2, home.split("class=\"mySlides").length - 1);
        assertTrue(home.contains("src=\"./index1.jpg\"") && home.contains("src=\"./index2.jpg\""), home);
        assertTrue(Files.readString(new File(out, "index.amp").toPath()).contains("src=\"./index1.jpg\""));
        // every home section reaches the AMP page with its pictures, in AMP elements only
        String amp = Files.readString(new File(out, "index.amp").toPath());
        for (String part : new String[]{"Our film", "src=\"index3.mp4\"", "<amp-image-slider", "src=\"index4.jpg\"", "src=\"index5.jpg\"", "The user manual", "href=\"index0.png\"",
            "Very good", "src=\"index6.jpg\"", "Runs the shop", "src=\"index7.jpg\"", "A white cup", "src=\"index8.jpg\"", "A big mug", "src=\"index9.jpg\"",
            "custom-element=\"amp-video\"", "custom-element=\"amp-image-slider\""}) {
            assertTrue(amp.contains(part), part);
        }
        // (?s) lets . cross newlines, so no img, video or form tag may appear anywhere.
        assertFalse(amp.matches("(?s).*<(img|video|form)[\\s>].*"), amp);
        // the only scripts are the AMP runtime, its extensions and amp-consent's JSON
        assertFalse(amp.replaceAll("<script async (custom-element=\"[a-z-]+\" )?src=\"https://cdn\\.ampproject\\.org/[^\"]+\"></script>|<script type=\"application/json\">", "").contains("<script"), amp);
        // each gallery photo keeps its own caption, whatever its category
        String gallery = Files.readString(new File(out, "gallery_english.php").toPath());
        for (int i = 0; i < 4; i++) {
            // The sample alternates categories: even indexes Sea, odd Mountain. Each caption must
            // occur exactly once.
            assertEquals(1, gallery.split((i % 2 == 0 ? "Sea" : "Mountain") + " photo " + i).length - 1, gallery);
        }
        // posts and RSS items are dated the day each post was written
        String blog = Files.readString(new File(out, "blog_english.php").toPath());
        // Post dates are shown as day month year, e.g. 15 03 2020.
        assertTrue(blog.contains("15 03 2020") && blog.contains("15 03 2021"), blog);
        String rss = Files.readString(new File(out, "blog_english.rss").toPath());
        // In the feed the dates carry day names, as RSS dates do.
        assertTrue(rss.contains("Sun, 15 Mar 2020") && rss.contains("Mon, 15 Mar 2021"), rss);
        // each item is its own for a feed reader
        assertEquals(2, Pattern.compile("<guid>([^<]*)</guid>").matcher(rss).results().map(m -> m.group(1)).distinct().count(), rss);
        // A geo URI: latitude,longitude, then u, the uncertainty.
        assertTrue(Files.readString(new File(out, "contact_english.php").toPath()).contains("href=\"geo:43.77,11.25;u=35\""));
        // the AMP page is single-page, the W3 site is not: its sitemap lists the page files
        String sitemap = Files.readString(new File(out, "sitemap.xml").toPath());
        assertTrue(sitemap.contains("<loc>https://www.example.com/about_italian.php</loc>") && !sitemap.contains("#index"), sitemap);
    }

    @Test
    void TheSmallestSlideIsFoundWhenTheFirstCannotBeRead() throws Exception {
        ArrayPhotos slides = new ArrayPhotos();
        // A width of 0 marks the file that is not a picture; it comes first, so the search must
        // get past it.
        for (int w : new int[]{0, 64, 32}) {
            File f = new File(tmp, "slide" + w + ".png");
            if (w == 0) {
                Files.writeString(f.toPath(), "not a picture");
            } else {
                // Height is 3/4 of width: 64x48 and 32x24.
                ImageIO.write(new BufferedImage(w, w * 3 / 4, BufferedImage.TYPE_INT_RGB), "png", f);
            }
            InfoPhoto photo = new InfoPhoto();
            photo.SetPath(f.getPath());
            slides.Add(photo);
        }
        InfoImage min = slides.GetMinSize(new MAC("CompilerSiteTest"), tmp.getPath() + "/");
        // The unreadable file is skipped and the smaller readable picture wins.
        assertEquals("32x24", min.width + "x" + min.height);
    }
}
