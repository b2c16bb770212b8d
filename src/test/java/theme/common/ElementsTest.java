/*
 * Unit tests for element renderers: headings keep their own attributes and gain itemprop in AMP
 * and HTML output, AMP images take their title as alt text, a testimonial rendered after a left
 * one still emits its container CSS, and two videos on one page get different ids and click
 * functions.
 */
package theme.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import theme.ArrayPage;
import theme.PageInfo;

class ElementsTest {

    @Test
    void headingsAndAmpImagesKeepTheirOwnMarkup() {
        ArrayPage ext = new ArrayPage();
        ElementText text = new ElementText("<h2>Plain</h2> and <h2 class=\"x\">Red</h2>->->->");
        // The bare h2 gains itemprop="name"; the h2 with a class keeps the class, with itemprop
        // placed before it.
        assertTrue(text.AMP(ext, "b").contains("<h2 itemprop=\"name\">Plain</h2>"), text.AMP(ext, "b"));
        assertTrue(new ElementText("<h2 class=\"x\">Red</h2>->->->").HTML("auto", "b", "b").contains("<h2 itemprop=\"name\" class=\"x\">Red</h2>"));

        // The alt check runs with useAMPwithImage switched on for the site.
        ext.useAMPwithImage = true;
        ElementImg img = new ElementImg(true);
        img.title = "A green field";
        img.imgPath = "index0.jpg";
        assertTrue(img.AMP(ext, "b").contains("alt=\"A green field\""), img.AMP(ext, "b"));
    }

    @Test
    void anOrdinaryTestimonialAfterALeftOneGetsItsContainerStyles() {
        ElementTestimonial testimonial = new ElementTestimonial(false);
        testimonial.HTML("left", "b", 2, 50, 0, 400);
        testimonial.HTML("auto", "b", 2, 50, 0, 400);
        assertTrue(testimonial.CSS(new ArrayPage()).contains(".testimonialcontainer {"));
    }

    @Test
    void eachVideoOfAPageHasItsOwnIdsAndButtonScript() {
        // Two separate instances are rendered and concatenated. Every id and onclick name goes
        // into one set, so any name the two videos shared would leave fewer than six entries, and
        // each onclick name must have a function of that name.
        String page = new ElementVideo().HTML("auto", new PageInfo(), "b", "b") + new ElementVideo().HTML("auto", new PageInfo(), "b", "b");
        Set<String> names = new HashSet<>();
        Matcher m = Pattern.compile("(id|onclick)=\"(\\w+)").matcher(page);
        while (m.find()) {
            names.add(m.group(2));
            assertTrue(m.group(1).equals("id") || page.contains("function " + m.group(2) + "() {"), m.group(2));
        }
        // two videos, two buttons and their two click functions
        assertEquals(6, names.size(), page);
    }
}
