/*
 * Checks that Robots.Save writes a robots.txt that allows everything except some listed pages and
 * ends with a Sitemap line built from info.url. With an empty url the Sitemap line is left out. A
 * directory path gets robots.txt written inside it, a file path is written as given, and a path
 * beneath a regular file gives a fault.
 */
package seo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gbase.MAC;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import theme.ArrayPage;

class RobotsTest {

    @Test
    void writesRobotsBesideTheSitemapAndNamesItOnlyWithTheSiteUrl(@TempDir Path dir) throws Exception {
        MAC mac = new MAC("test");
        ArrayPage info = new ArrayPage();
        info.url = "https://www.site.example";
        assertTrue(new Robots().Save(mac, info, dir.toString()).noFault());
        String robots = Files.readString(dir.resolve("robots.txt"));
        assertTrue(robots.startsWith("User-agent: *\nAllow: /\n"));
        assertTrue(robots.contains("Disallow: /manutence.php\n") && robots.contains("Disallow: /action_page\n") && robots.contains("Disallow: /404.htm\n"));
        assertTrue(robots.endsWith("\nSitemap: https://www.site.example/sitemap.xml\n"));

        info.url = "";
        // This time the full file path is passed, and the same file is overwritten.
        assertTrue(new Robots().Save(mac, info, dir + "/robots.txt").noFault());
        assertFalse(Files.readString(dir.resolve("robots.txt")).contains("Sitemap:"));

        // "robots.txt/sub" lies under a regular file, so it cannot be created and Save reports a
        // fault.
        assertFalse(new Robots().Save(mac, info, dir.resolve("robots.txt/sub").toString()).noFault());
    }
}
