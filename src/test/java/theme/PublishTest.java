/*
 * Starts a local FTP server with pyftpdlib on a free loopback port, builds a two-page,
 * two-language site and calls CompilerSite.Publish against it three times: with a wrong password,
 * with the right one, and after giving a page a photo file that does not exist. The successful
 * publish is compared with the staging directory under /var/tmp named after the user, so the
 * server must end up holding exactly the files compiled there. A second test runs CompilerSite's
 * main in a child JVM and checks its exit status and usage message.
 */
package theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import backend.TString;

import gbase.InfoRet;
import gbase.InfoTransfertConsole;
import gbase.MAC;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Publish to a local FTP server (Debian's python3-pyftpdlib), through the curlftpfs stand-in in stubs/bin. */
class PublishTest {

    @TempDir
    Path ftpRoot;

    /**
     * Adds one page with one section and a menu entry that points at the page by name. The section
     * text is each word plus " text" or " testo", so "Home"/"Casa" gives "Home text" and "Casa
     * testo", while the menu title keeps the bare words.
     */
    private static void AddPage(ArrayPage pages, String name, String theme, String en, String it) {
        PageInfo page = new PageInfo();
        page.name = name;
        page.theme = theme;
        InfoCap cap = new InfoCap();
        cap.cap.Add(en + " text", "english");
        cap.cap.Add(it + " testo", "italian");
        page.caps.Add(cap);
        pages.Add(page);
        TString title = new TString();
        title.Add(en, "english");
        title.Add(it, "italian");
        pages.menus.Add(title, name);
    }

    /**
     * Returns root-relative paths of all regular files, sorted so two trees compare with
     * assertEquals whatever order the walk yields; try-with-resources closes the directory stream
     * that Files.walk keeps open.
     */
    private static List<String> Files(Path root) throws Exception {
        try (Stream<Path> walk = Files.walk(root)) {
            return walk.filter(Files::isRegularFile).map(p -> root.relativize(p).toString()).sorted().collect(Collectors.toList());
        }
    }

    @Test
    void publishPutsTheWholeSiteOnTheServerAndAWrongPasswordIsAFault() throws Exception {
        // Binding port 0 makes the OS pick a free port, and the socket is closed at once so the
        // FTP server can bind that port.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String pwd = "se$cret"; // a password reaches the server as it is typed
        // One user whose home is the temp dir; -w gives that user write access, which the upload
        // needs, and the server's output is discarded so an unread pipe cannot fill and block it.
        Process ftp = new ProcessBuilder("/usr/bin/python3", "-m", "pyftpdlib", "-i", "127.0.0.1", "-p", "" + port,
                "-u", "web", "-P", pwd, "-d", ftpRoot.toString(), "-w").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try {
            // Polls every 100 ms until the server accepts a connection; after 51 failed tries
            // (about five seconds) the last connect error is rethrown and fails the test.
            for (int i = 0; ; i++) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException e) {
                    if (i == 50) throw e;
                    Thread.sleep(100);
                }
            }
            ArrayPage pages = new ArrayPage();
            pages.langsActivated.Add("english");
            pages.langsActivated.Add("italian");
            pages.title = "Publish test";
            AddPage(pages, "index", "main", "Home", "Casa");
            AddPage(pages, "about", "", "About us", "Chi siamo");
            String server = "127.0.0.1:" + port;

            // A wrong password must fail, with the FTP reply code 530 for a refused login
            // somewhere in the fault text.
            InfoRet bad = new CompilerSite().Publish(new MAC("test"), new InfoTransfertConsole(), pages, "", server, "web", "wrong", false);
            assertFalse(bad.noFault());
            assertTrue(bad.getFault().contains("530"), bad.getFault());

            // A stray file is planted in the staging directory so the test can check that it never
            // reaches the server; because staging and server must match afterwards, it must also
            // be gone from staging.
            Path staging = Path.of("/var/tmp/webvar-" + System.getProperty("user.name"));
            Files.createDirectories(staging);
            Files.writeString(staging.resolve("left-by-an-earlier-compile.php"), "old");
            InfoRet job = new CompilerSite().Publish(new MAC("test"), new InfoTransfertConsole(), pages, "", server, "web", pwd, false);
            assertTrue(job.noFault(), job.getFault());
            List<String> arrived = Files(ftpRoot);
            System.out.println("On the FTP server: " + arrived);
            assertTrue(arrived.containsAll(List.of("index_english.php", "index_italian.php", "about_english.php", "about_italian.php")), "" + arrived);
            assertFalse(arrived.contains("left-by-an-earlier-compile.php"), "" + arrived);
            assertEquals(Files(staging), arrived);
            assertEquals(Files.readString(staging.resolve("index_english.php")),
                    Files.readString(ftpRoot.resolve("index_english.php")));

            // a compile that fails is no publish: its fault comes back
            InfoPhoto missing = new InfoPhoto();
            // The photo path points into the FTP root, where no such file exists, so compiling the
            // about page fails and the fault must name the file.
            missing.SetPath(ftpRoot.resolve("missing.jpg").toString());
            pages.Get("about").photos.Add(missing);
            job = new CompilerSite().Publish(new MAC("test"), new InfoTransfertConsole(), pages, "", server, "web", pwd, false);
            assertFalse(job.noFault());
            assertTrue(job.getFault().contains("missing.jpg"), job.getFault());
        } finally {
            // In finally, so the server process stops even when an assertion or the wait loop
            // throws.
            ftp.destroy();
        }
    }

    @Test
    void theCompileCommandWithAMissingArgumentPrintsItsUsage() throws Exception {
        // Launches the same java executable with the test classpath and only one argument,
        // "project"; stderr is merged into stdout so the usage text is read whichever stream it is
        // printed on, and the exit status must be 1.
        Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-cp", System.getProperty("java.class.path"),
                "theme.CompilerSite", "project").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(1, p.waitFor());
        assertTrue(out.startsWith("usage: CompilerSite"), out);
    }
}
