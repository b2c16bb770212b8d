/*
 * Round-trips a sample project built by SampleProject. Save writes a project folder with every
 * page's photos and a site.gst file, and Open reads it back with its pages, languages, home
 * sections and settings. Saving the reopened project elsewhere must give an identical site.gst.
 * Other tests check that the copy constructor gives an independent copy, and that an attachment is
 * still found after two saves followed by CompilerSite.Make.
 */
package theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gbase.InfoRet;
import gbase.InfoTransfertConsole;
import gbase.MAC;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArrayPageTest {

    private final MAC mac = new MAC("ArrayPageTest");

    @TempDir
    File tmp;

    @Test
    void SaveThenOpenKeepsTheProject() throws Exception {
        File pictures = new File(tmp, "pictures");
        pictures.mkdirs();
        ArrayPage site = new SampleProject(pictures).Build("Nimbus");
        // Values other than those of a new ArrayPage, so that reading them back after Open shows
        // they were saved.
        site.useAMP = false;
        site.zigzagPercent = 70;
        File first = new File(tmp, "first");
        InfoRet job = site.Save(mac, new InfoTransfertConsole(), first.getPath());
        assertTrue(job.noFault(), job.getFault());
        // Every photo of every page must be copied into the project folder under its own file
        // name.
        for (int i = 0; i < site.Size(); i++) {
            for (int j = 0; j < site.Get(i).photos.Size(); j++) {
                assertTrue(new File(first, site.Get(i).photos.Get(j).GetFileName()).isFile(), site.Get(i).photos.Get(j).GetFileName());
            }
        }

        ArrayPage opened = new ArrayPage();
        job = opened.Open(mac, first.getPath());
        assertTrue(job.noFault(), job.getFault());
        assertEquals(site.Size(), opened.Size());
        assertEquals("english,italian", opened.langsActivated.toString(","));
        assertEquals(site.Get("index").caps.toString(), opened.Get("index").caps.toString());
        assertFalse(opened.useAMP);
        assertEquals(70, opened.zigzagPercent);
        // saved again elsewhere, the reopened project writes the very same site.gst
        opened.pathProjecy = first.getPath() + "/";
        File second = new File(tmp, "second");
        assertTrue(opened.Save(mac, new InfoTransfertConsole(), second.getPath()).noFault());
        assertEquals(Files.readString(new File(first, "site.gst").toPath()), Files.readString(new File(second, "site.gst").toPath()));

        // tmp holds only subfolders, so Open on it reports a fault.
        assertFalse(new ArrayPage().Open(mac, tmp.getPath()).noFault());
    }

    @Test
    void ACopyOfTheSiteKeepsItAllAndIsItsOwn() throws Exception {
        ArrayPage site = new SampleProject(tmp).Build("Nimbus");
        ArrayPage copy = new ArrayPage(site);
        assertEquals(site.toString(), copy.toString());
        String home = site.Get("index").caps.toString();
        copy.Get("index").caps.Set(0, new InfoCap());
        // a copy of a section, with text appended as the editors do
        site.Get("index").caps.Get(0).Append(" and more");
        // Neither change reaches the original: Set works on the copy only, and Get returns a copy
        // of the section, so Append changes only that copy.
        assertEquals(home, site.Get("index").caps.toString());
    }

    @Test
    void AnAttachmentIsFoundAfterSavingTwiceAndCompiling() throws Exception {
        ArrayPage site = new SampleProject(tmp).Build("Nimbus");
        // Face search is turned off to shorten the run; it plays no part in finding the
        // attachment.
        site.tryFaceObfuscation = false;
        File project = new File(tmp, "project");
        // The second save runs with pathProjecy pointing at the folder written by the first, so it
        // must find the files there by name.
        for (int i = 0; i < 2; i++) {
            InfoRet job = site.Save(mac, new InfoTransfertConsole(), project.getPath());
            assertTrue(job.noFault(), job.getFault());
            // as the window does after each save: saved files are kept as names in the project folder
            site.pathProjecy = project.getPath() + "/";
        }
        File out = new File(tmp, "site");
        InfoRet job = new CompilerSite().Make(mac, new InfoTransfertConsole(), site, out.getPath() + "/", false);
        assertTrue(job.noFault(), job.getFault());
        // The attachment ends up in the output as index0.png.
        assertTrue(new File(out, "index0.png").isFile());
    }
}
