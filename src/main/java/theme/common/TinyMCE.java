package theme.common;

import gbase.InfoRet;
import gbase.MAC;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import theme.ArrayPage;

/**
 * The TinyMCE editor (Maven org.webjars.npm:tinymce, MIT) on the message box of the contact form.
 */
public class TinyMCE {
    String ClassName = "TinyMCE";
    /**
     * The version in this path must be the packaged one. Otherwise Head adds nothing and no editor
     * file is copied.
     */
    private static final String WEBJAR = "/META-INF/resources/webjars/tinymce/6.8.3/";
    /**
     * Each plugin named here needs its plugins/<name>/plugin.min.js in FILES, or the local copy
     * lacks it.
     */
    private static final String PLUGINS = "lists link autolink";
    // What the editor loads with the init of Head: core, theme, model, icons, skin and plugins.
    private static final String[] FILES = {
        "tinymce.min.js", "license.txt", "themes/silver/theme.min.js", "models/dom/model.min.js",
        "icons/default/icons.min.js", "skins/ui/oxide/skin.min.css", "skins/ui/oxide/content.min.css",
        "skins/content/default/content.min.css", "plugins/lists/plugin.min.js",
        "plugins/link/plugin.min.js", "plugins/autolink/plugin.min.js"};

    public TinyMCE() {
    }

    /**
     * The loader and init for the contact page's &lt;head&gt;: only when the project wants the
     * editor, the page has the form (PHP or ASP) and the editor is packaged with the program.
     */
    public String Head(ArrayPage ext) {
        // This is the same FILES[0] test as in ExtractThemeTinyMCE, so the loader is written only
        // when the files are copied.
        if (!ext.useTinyMceIfAviable || !(ext.dynamicPHP || ext.dynamicASP) || TinyMCE.class.getResource(WEBJAR + FILES[0]) == null) {
            return "";
        }
        // The editor hides the textarea, so its text is copied back on every change for the
        // browser's "required" check and the form post.
        return "<script src=\"./tinymce/tinymce.min.js\"></script>\n"
                + "<script>\n"
                + "if (window.tinymce) tinymce.init({selector: 'textarea[name=comment]', menubar: false, branding: false, promotion: false,\n"
                + "  plugins: '" + PLUGINS + "', toolbar: 'undo redo | bold italic | bullist numlist | link',\n"
                + "  setup: function (editor) { editor.on('change input', function () { editor.save(); }); }});\n"
                + "</script>\n";
    }

    /**
     * Copies the editor into path + "tinymce/", and Font Awesome for the icons of the pages (see
     * ElementSocial): both come from the program's packages and both are needed once per build.
     * Without the packaged editor nothing is copied, and Head adds nothing to the page.
     */
    public InfoRet ExtractThemeTinyMCE(MAC mac, String path) {
        // The slash keeps path + "tinymce/" inside the given folder.
        if (!path.endsWith("/")) {
            path += "/";
        }
        if (TinyMCE.class.getResource(WEBJAR + FILES[0]) != null) {
            InfoRet job = CopyResources(WEBJAR, FILES, path + "tinymce/");
            if (!job.noFault()) {
                return new InfoRet(ClassName, "ExtractThemeTinyMCE", job);
            }
        }
        // Font Awesome is copied even without the packaged editor. A failure in either copy stops
        // here with its cause wrapped.
        InfoRet job = new ElementSocial().ExtractFontAwesome(mac, path);
        if (!job.noFault()) {
            return new InfoRet(ClassName, "ExtractThemeTinyMCE", job);
        }
        return new InfoRet();
    }

    /**
     * Copies the listed files from the classpath folder from to the folder to, keeping their
     * sub folders.
     */
    InfoRet CopyResources(String from, String[] files, String to) {
        for (String file : files) {
            try (InputStream in = TinyMCE.class.getResourceAsStream(from + file)) {
                // A missing file stops the copy. Files already copied stay where they are.
                if (in == null) {
                    return new InfoRet(ClassName, "CopyResources", "Not in the program's packages: " + from + file, false);
                }
                Path dst = Path.of(to + file);
                // Sub folders such as skins/ui/oxide/ are made first. REPLACE_EXISTING lets a new
                // build overwrite the last build's files.
                Files.createDirectories(dst.getParent());
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return new InfoRet(ClassName, "CopyResources", to + file + ": " + e, false);
            }
        }
        return new InfoRet();
    }
}
