/*
 * Describes one downloadable file and renders it as an HTML block, an AMP section or the matching
 * CSS. The page-building constructor fills the title, version, message and file path from a marker
 * of the form file{id->title->version->message} and from the page's attachments. The render
 * methods then read those public fields, which stay empty when the marker does not have that
 * shape.
 */
package theme.common;

import gbase.ArrayString;

import theme.ArrayAttach;
import theme.ArrayPage;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class ElementDownload {

    private final String ClassName = "ElementDownload";
    private final CommonThemesFunctions CTF = new CommonThemesFunctions();
    private final BasicTranslation local = new BasicTranslation();

    public String title = "";
    public String msg = "";
    public String filePath = "";
    public String version = "";
    /**
     * Static, so a single value is shared by every instance. When it is non-empty, CSS returns it
     * in place of the built-in stylesheet.
     */
    public static String externalCss = "";

    public ElementDownload()
    {
    }

    /**
     * Attachment file names are set before the lookup below. For
     * file{3->Setup->1.2->First-newline-Second}, the wrapper is removed and the parts are 3,
     * Setup, 1.2 and First-newline-Second. The fields then become title Setup, version Version
     * 1.2, and msg First<br> followed by a newline and Second.
     */
    public ElementDownload(ArrayPage ext,String caller, PageInfo info)
    {
        info.files.SetAttachsFileName();

        if(caller.startsWith("file{") && caller.endsWith("}")) {
            // 5 is the length of file{, and the next line drops the closing brace.
            caller = caller.substring(5);
            caller = caller.substring(0, caller.length() - 1);
            ArrayString parts = new ArrayString(caller, "->");
            System.out.println("\n\nchiamata file download [" + caller + "][" + parts.Size() + "]\n\n");
            // The attachment is looked up under file- plus the id, for example file-3, before the
            // number of parts is checked.
            ArrayAttach tmp = info.files.Get("file-" + parts.Get(0));
            if (parts.Size() >= 1) {
                // The path joins the page name, the attachment's oldIndex and its extension; for
                // example name page, index 3 and extension pdf give page3.pdf.
                filePath = info.name + tmp.Get(0).oldIndex + "." + CTF.GetFileExtension(ext, tmp.Get(0).path);
            }

            if (parts.Size() >= 2)
                title = parts.Get(1);
            if (parts.Size() >= 3) {
                version = "Version " + parts.Get(2);
            }
            if (parts.Size() >= 4) {
                // Every -newline- in the message becomes a <br> tag followed by a real line break.
                msg = parts.Get(3).replaceAll("-newline-", "<br>\n");
            }
        }
    }
    public boolean ExistTitle()
    {
        return !title.isEmpty();
    }
    public boolean ExistFile()
    {
        return !filePath.isEmpty();
    }

    /**
     * Always writes the download link, even when no file path was found; AMP instead leaves the
     * link out in that case.
     */
    public String HTML(String buttonClass, String lng)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("  <div class=\"testimonialcontainer\">\n");
        sb.append("      <p><span >"+title+"</span><a href=\""+filePath+"\" download><button class=\""+buttonClass+"\">"+local.Loc("download",lng)+"</button></a></p>\n");
        sb.append("      <p>"+version+"<br>"+msg+"</p>\n");
        sb.append("  </div>\n");

        return sb.toString();
    }

    public String AMP(String buttonClass, String lng)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<section>\n");
        sb.append("<p><b>"+title+"</b></p>\n");
        sb.append("<p class=\"mb4\">"+version+"<br>"+msg+"</p>\n");
        if(ExistFile())
            sb.append("<a href=\""+filePath+"\" download class=\""+buttonClass+"\">"+local.Loc("download",lng)+"</a>\n");
        sb.append("</section>\n");
        return sb.toString();
    }

    /**
     * Without an override, builds the container style with the image corner radius taken from
     * ext.radiusImage as a percentage. The radius is capped at 50, so 80 becomes 50, and values of
     * 50 or less pass unchanged.
     */
    public String CSS(ArrayPage ext)
    {
        if(!externalCss.isEmpty())
            return externalCss;


        int radius = ext.radiusImage;
        if(radius>50)
            radius = 50;
        return " /* Style the container with a rounded border, grey background and some padding and margin */\n" +
                ".testimonialcontainer {\n" +
                "    padding: 16px;\n" +
                "    margin: 16px 0;\n" +
                "    text-align: left;\n" +
                "}\n" +
                "\n" +
                "/* Clear floats after containers */\n" +
                ".testimonialcontainer::after {\n" +
                "    content: \"\";\n" +
                "    clear: both;\n" +
                "    display: table;\n" +
                "}\n" +
                "\n" +
                "/* Float images inside the container to the left. Add a right margin, and style the image as a circle */\n" +
                ".testimonialcontainer img {\n" +
                "    float: left;\n" +
                "    margin-right: 20px;\n" +
                "    border-radius: "+radius+"%;\n" +
                "}\n" +
                "\n" +
                "/* Increase the font-size of a span element */\n" +
                ".testimonialcontainer span {\n" +
                "    font-size: 20px;\n" +
                "    margin-right: 15px;\n" +
                "    text-align: left;\n" +
                "}\n" +
                "\n" +
                "/* Add media queries for responsiveness. This will center both the text and the image inside the container */\n" +
                "@media (max-width: 500px) {\n" +
                "  .testimonialcontainer {\n" +
                "    text-align: left;\n" +
                "  }\n" +
                "\n" +
                "  .testimonialcontainer img {\n" +
                "    margin: auto;\n" +
                "    float: none;\n" +
                "    display: block;\n" +
                "  }\n" +
                "} ";
    }

}
