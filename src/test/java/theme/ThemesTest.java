/*
 * Compiles the SampleProject under five themes with CompilerSite.Make and checks each language's
 * home page file. Every menu link must have a target id, the slides, blog posts and map link must
 * be there, and every local src or url('./...') file must exist in the output directory. Before
 * compiling, it adds a ballance section and appends text after the card section, so tag lines with
 * more text after them are covered. A second test renders a ballance line straight through
 * W3Common.
 */
package theme;

import static org.junit.jupiter.api.Assertions.assertTrue;

import gbase.InfoRet;
import gbase.InfoTransfertConsole;
import gbase.MAC;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import theme.themes.nimbus.W3Common;

class ThemesTest {

    @TempDir
    File tmp;

    @ParameterizedTest
    @ValueSource(strings = {"Archi", "Wood", "marketing", "Photographer", "Parallax"})
    void CompilesTheSampleAsOnePage(String theme) throws Exception {
        File out = new File(tmp, "site");
        File project = new File(tmp, "project");
        project.mkdirs();
        ArrayPage site = new SampleProject(project).Build(theme);
        site.tryFaceObfuscation = false;
        // a ballance line and the card (the home page's eighth section) with more text after them
        PageInfo home = site.Get(0);
        // Adds the category ballance-manual to the home page's manual attachment, its only file,
        // so that ballance{manual->Report} finds it.
        home.files.Get(0).category.Add("ballance-manual");
        InfoCap ballance = new InfoCap();
        ballance.cap.Append("ballance{manual->Report}\nAfter the report.");
        home.caps.Add(ballance);
        // Index 7 is the wcard section, since home sections run text, photo, video, shock, file,
        // table, testimonial, wcard.
        home.caps.Get(7).cap.Append("\nAfter the card.");

        InfoRet job = new CompilerSite().Make(new MAC("ThemesTest"), new InfoTransfertConsole(), site, out.getPath() + "/", false);
        assertTrue(job.noFault(), job.getFault());
        assertTrue(new File(out, "index.amp").isFile());

        for (String lng : new String[]{SampleProject.EN, SampleProject.IT}) {
            // Every page is checked as an anchor inside the one index file per language, so each
            // menu entry must be an in-page link.
            String page = Files.readString(new File(out, "index_" + lng + ".php").toPath());
            for (String name : new String[]{"index", "contact", "about", "blog", "gallery", "products"}) {
                assertTrue(page.contains("href=\"#" + name + "\""), theme + " " + lng + ": no menu link to " + name);
            }
            // the slides are the home page's photos 1 and 2 (Archi and marketing show the first only)
            assertTrue(page.contains("./index1.jpg") && (theme.equals("Archi") || theme.equals("marketing") || page.contains("./index2.jpg")), theme + " " + lng + ": slides");
            // Parallax: the first section shows the first slide
            assertTrue(!page.contains(".bgimg-1 {") || page.contains("\"bgimg-1 "), theme + " " + lng + ": first slide unused");
            // Any in-page href="#x" must have a matching id="x" in the same file.
            Matcher link = Pattern.compile("href=\"#([^\"]+)\"").matcher(page);
            while (link.find()) {
                assertTrue(page.contains("id=\"" + link.group(1) + "\""), theme + " " + lng + ": no section " + link.group(1));
            }
            // the ballance line is a download (marketing and Photographer leave it out), the card is whole
            assertTrue(!page.contains("ballance{") && page.contains("Mario</"), theme + " " + lng + ": tag lines");
            // Built from the site's latitude 43.77 and longitude 11.25; the u=35 part is matched
            // exactly.
            assertTrue(page.contains("href=\"geo:43.77,11.25;u=35\""), theme + " " + lng + ": address link");
            // the blog's posts are in its section
            String blog = page.substring(page.indexOf("id=\"blog\""));
            boolean en = lng.equals(SampleProject.EN);
            assertTrue(blog.contains(en ? "First post" : "Primo post") && blog.contains(en ? "Second post" : "Secondo post"), theme + " " + lng + ": blog posts");
            // Matches src values that are not http(s), protocol-relative or data: URLs, with a
            // leading ./ dropped, and CSS url('./...') values. For example, src="./index1.jpg"
            // yields index1.jpg in group 1, and that file must exist under out.
            Matcher src = Pattern.compile("src=\"(?!https?:|//|data:)(?:\\./)?([^\"]+)\"|url\\('\\./([^']+)'\\)").matcher(page);
            while (src.find()) {
                String file = src.group(1) != null ? src.group(1) : src.group(2);
                assertTrue(new File(out, file).isFile(), theme + " " + lng + ": missing " + file);
            }
        }
    }

    @Test
    void W3DrawsABallanceLineThatMoreTextFollows() {
        PageInfo page = new PageInfo();
        page.name = "index";
        InfoAttach report = new InfoAttach();
        report.path = "/reports/year.pdf";
        report.category.Add("ballance-year");
        page.files.Add(report);
        // The attachment has category ballance-year on a page named index; the rendered link must
        // point at index0.pdf rather than the attachment's own path, and the text after the tag
        // must survive.
        String html = new W3Common().RenderCap("/", new ArrayPage(), page, "ballance{year->Report}\nAfter the report.", SampleProject.EN, 0);
        assertTrue(html.contains("<a href=\"index0.pdf\" download>") && html.contains("After the report."), html);
    }
}
