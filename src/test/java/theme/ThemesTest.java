package theme;

import static org.junit.jupiter.api.Assertions.assertTrue;

import gbase.InfoRet;
import gbase.InfoTransfertConsole;
import gbase.MAC;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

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

        InfoRet job = new CompilerSite().Make(new MAC("ThemesTest"), new InfoTransfertConsole(), site, out.getPath() + "/", false);
        assertTrue(job.noFault(), job.getFault());
        assertTrue(new File(out, "index.amp").isFile());

        for (String lng : new String[]{SampleProject.EN, SampleProject.IT}) {
            String page = Files.readString(new File(out, "index_" + lng + ".php").toPath());
            for (String name : new String[]{"index", "contact", "about", "blog", "gallery", "products"}) {
                assertTrue(page.contains("href=\"#" + name + "\""), theme + " " + lng + ": no menu link to " + name);
            }
            // the slides are the home page's photos 1 and 2 (Archi and marketing show the first only)
            assertTrue(page.contains("./index1.jpg") && (theme.equals("Archi") || theme.equals("marketing") || page.contains("./index2.jpg")), theme + " " + lng + ": slides");
            // Parallax: the first section shows the first slide
            assertTrue(!page.contains(".bgimg-1 {") || page.contains("\"bgimg-1 "), theme + " " + lng + ": first slide unused");
            Matcher link = Pattern.compile("href=\"#([^\"]+)\"").matcher(page);
            while (link.find()) {
                assertTrue(page.contains("id=\"" + link.group(1) + "\""), theme + " " + lng + ": no section " + link.group(1));
            }
            assertTrue(page.contains("href=\"geo:43.77,11.25;u=35\""), theme + " " + lng + ": address link");
            // the blog's posts are in its section
            String blog = page.substring(page.indexOf("id=\"blog\""));
            boolean en = lng.equals(SampleProject.EN);
            assertTrue(blog.contains(en ? "First post" : "Primo post") && blog.contains(en ? "Second post" : "Secondo post"), theme + " " + lng + ": blog posts");
            Matcher src = Pattern.compile("src=\"(?!https?:|//|data:)(?:\\./)?([^\"]+)\"|url\\('\\./([^']+)'\\)").matcher(page);
            while (src.find()) {
                String file = src.group(1) != null ? src.group(1) : src.group(2);
                assertTrue(new File(out, file).isFile(), theme + " " + lng + ": missing " + file);
            }
        }
    }
}
