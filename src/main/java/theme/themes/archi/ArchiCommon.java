/*
 * Renders the markup text of one page section to HTML for this theme. RenderCap splits the text
 * into lines and sends each line that starts with a known tag prefix, such as photo{ or table{, to
 * the matching Render method. Every other line becomes formatted text. Most Render methods build a
 * shared element object from the tag line and ask it for HTML, passing this theme's w3 CSS button
 * classes. RenderObject and RenderBallance write their own markup instead.
 */
package theme.themes.archi;

import gbase.ArrayString;

import theme.ArrayAttach;
import theme.ArrayPage;
import theme.CommonThemesFunctions;
import theme.PageInfo;
import theme.common.BasicTranslation;
import theme.common.ElementDownload;
import theme.common.ElementImg;
import theme.common.ElementImgCompare;
import theme.common.ElementPaypal;
import theme.common.ElementProduct;
import theme.common.ElementTable;
import theme.common.ElementTestimonial;
import theme.common.ElementText;
import theme.common.ElementVideo;
import theme.common.ElementWcard;
import theme.themes.RenderType;

public class ArchiCommon implements RenderType
{
    private final String ClassName = "ArchiCommon";
    /**
     * The translator and the helper are used only by RenderBallance, for the link text and the
     * file extension.
     */
    private final BasicTranslation local;
    private final CommonThemesFunctions CTF;
    private static boolean alreadyUsedImgComparasion;
    
    public ArchiCommon()
    {
        this.local = new BasicTranslation();
        this.CTF = new CommonThemesFunctions();        
        alreadyUsedImgComparasion = false;
    }

    /**
     * Tag lines are matched on their trimmed form and passed on trimmed, and the first matching
     * prefix wins. Plain text lines go to ElementText untrimmed, so their leading spaces reach it.
     */
    @Override
    public String RenderCap(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng, int indexCap)
    {
        // Replace \n by <br> for the text; a tag line keeps its closing brace last
        caller = caller.replaceAll("(?<!\\})\n", "<br>\n");
        // Example: "Hi\nphoto{a}\nBye" became "Hi<br>\nphoto{a}\nBye", so this split gives three
        // lines and only the text line carries a <br>.
        ArrayString lines = new ArrayString(caller, "\n");
        for(int i = 0; i < lines.Size(); i++)
        {
            // Image compare
            if( lines.Get(i).trim().startsWith("shock{"))
                lines.Set(i, RenderImgCompare(projectPath, ext, info, lines.Get(i).trim()));
            // Simple image
            else if( lines.Get(i).trim().startsWith("photo{"))
                lines.Set(i, RenderImg(projectPath, ext, info, lines.Get(i).trim()));            
            // Video
            else if( lines.Get(i).trim().startsWith("video{"))
                lines.Set(i, RenderVideo(projectPath, ext, info, lines.Get(i).trim()));
            // Card
            else if( lines.Get(i).trim().startsWith("wcard{"))
                lines.Set(i, RenderWCard(projectPath, ext, info, lines.Get(i).trim(), lng));
            // Testimonial
            else if( lines.Get(i).trim().startsWith("testimonial{"))
                lines.Set(i, RenderTestimonial(projectPath, ext, info, lines.Get(i).trim()));
            // Object
            else if( lines.Get(i).trim().startsWith("object{"))
                lines.Set(i, RenderObject(projectPath, ext, info, lines.Get(i).trim(), lng));
            // Ballance file download
            else if( lines.Get(i).trim().startsWith("ballance{"))
                lines.Set(i, RenderBallance(projectPath, ext, info, lines.Get(i).trim(), lng));
            // file
            else if( lines.Get(i).trim().startsWith("file{"))
                lines.Set(i, RenderDownload(projectPath, ext, info, lines.Get(i).trim(), lng));
            // HTML table
            else if( lines.Get(i).trim().startsWith("table{"))
                lines.Set(i, RenderTable(projectPath, ext, info, lines.Get(i).trim(), lng));            
            // Paypal
            else if( lines.Get(i).trim().startsWith("paypal{"))
                lines.Set(i, RenderPaypal(projectPath, ext, info, lines.Get(i).trim(), lng));
            // default text
            else
            {
                ElementText text = new ElementText(lines.Get(i));
                lines.Set(i, text.HTML(ext, "w3-button w3-black w3-section"));
            }
        }
        // Lines are joined back with newlines, and the final trim drops whitespace around the
        // whole result, such as a leading blank line.
        return lines.toString("\n").trim();
    }
    
    @Override
    public String RenderImgCompare(String projectPath, ArrayPage ext, PageInfo info, String caller)
    {
        ElementImgCompare img = new ElementImgCompare();
        return img.HTML(ext, projectPath, info, caller);
    }        
    
    @Override
    public String RenderPaypal(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
    {
        // Two class strings are passed: the light grey block style and the black section style
        // used for the other buttons.
        ElementPaypal paypal = new ElementPaypal(ext, projectPath, info, caller);
        return paypal.HTML(ext, "w3-button w3-light-grey w3-block", "w3-button w3-black w3-section", lng);
    }
    
    @Override
    public String RenderObject(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
    {
        // Image, title, message, price and link all come from ElementProduct, which parses them
        // from the tag. The image is centred and capped at the container width.
        ElementProduct product = new ElementProduct(ext, projectPath, caller, info);
        StringBuilder sb = new StringBuilder();
        sb.append("<div class=\"container\">\n");
        sb.append("  <img src=\"").append(product.imgPath).append("\" alt=\"Notebook\" style=\"max-width:100%;display: block;margin-left: auto;margin-right: auto;\">\n");
        sb.append("  <div class=\"content\">\n");
        sb.append("    <h1>").append(product.title).append("</h1>\n");
        sb.append("  </div>\n");
        sb.append("</div>\n");
        sb.append("<p>\n");
        sb.append(product.msg).append("<br>").append(product.price);
        // The link button, which opens in a new tab, is added only when the product reports a
        // link.
        if( product.ExistLink() )
            sb.append("<br><a href=\""+product.url + "\" class=\"w3-button w3-black w3-section\" target=\"_blank\">" + product.link + "</a>");
        sb.append("</p>\n");
        return sb.toString();
    }        
    
    @Override
    public String RenderImg(String projectPath, ArrayPage ext, PageInfo info, String caller)
    {        
        ElementImg img = new ElementImg(ext, projectPath, caller, info, false);
        return img.HTML(ext, "w3-button w3-black w3-section");
    }        
    
    @Override
    public String RenderVideo(String projectPath, ArrayPage ext, PageInfo info, String caller)
    {
        ElementVideo video = new ElementVideo(projectPath, caller, info);
        return video.HTML(ext, info, "w3-button w3-black w3-section");
    }        
    
    @Override
    public String RenderTestimonial(String projectPath, ArrayPage ext, PageInfo info, String caller)
    {
        ElementTestimonial testimonial = new ElementTestimonial(ext, projectPath, caller, info, false);
        return testimonial.HTML(ext, "w3-button w3-light-grey w3-block");
    }
    
    @Override
    public String RenderWCard(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
    {
        ElementWcard wcard = new ElementWcard(ext, projectPath, caller, info, false);
        return wcard.HTML(ext, "w3-button w3-light-grey w3-block", "w3-button w3-black w3-section", lng);
    }
    
    @Override
    public String RenderBallance(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
    {
        // Attachment file names are prepared before the lookup below, and this happens even when
        // the tag turns out to be malformed.
        info.files.SetAttachsFileName();
        StringBuilder sb = new StringBuilder();
        if( caller.startsWith("ballance{") && caller.endsWith("}") )
        {
            // 9 is the length of "ballance{". Together with the next line this leaves the tag
            // body, so "ballance{q1->Report}" gives "q1->Report".
            caller = caller.substring(9);
            caller = caller.substring(0, caller.length() - 1);
            // Format: name->label
            ArrayString parts = new ArrayString(caller, "->");
            // Attachments are looked up under "ballance-" plus the name, which is "ballance-q1" in
            // the example.
            ArrayAttach tmp = info.files.Get("ballance-"+parts.Get(0));
            // Output needs at least one attachment and a label after "->". Only the first
            // attachment is linked, and any text after a second "->" is ignored.
            if( tmp.Size() >= 1 && parts.Size() >= 2 )
            {
                sb.append("<div class=\"w3-col l3 m6 w3-margin-bottom\">\n");
                sb.append("  <p class=\"w3-opacity\">").append(parts.Get(1)).append("</p>\n");
                // The link target is the page name followed by the attachment's oldIndex and its
                // extension, and the link text is the translation of "phone" for the language.
                sb.append("  <a href=\"").append(info.name).append(tmp.Get(0).oldIndex).append(".").append(CTF.GetFileExtension(ext, tmp.Get(0).path)).append("\" download>" + local.Loc("phone", lng) + "</a>\n");
                sb.append("</div>\n");
            }
            // Error
            else
                sb.append(caller);
        }
        // Error
        else
            sb.append(caller);
        // Malformed tags return text instead of HTML: the stripped body when the lookup or the
        // label fails, and the raw caller when the prefix or closing brace is missing.
        return sb.toString();
    }
    
    @Override
    public String RenderDownload(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
    {
        // projectPath is not passed on here, so the element works only from the tag text and the
        // page info.
        ElementDownload download = new ElementDownload(ext, caller, info);
        return download.HTML("w3-button w3-light-grey w3-block", lng);
    }
    
    @Override
    public String RenderTable(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
    {
        // Only the tag text goes to the ElementTable constructor, and the page list is supplied
        // when the HTML is built.
        ElementTable table = new ElementTable(caller);
        return table.HTML(ext);
    }
}
