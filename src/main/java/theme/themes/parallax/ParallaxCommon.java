/*
 * Turns a page section's raw text into W3.CSS-styled HTML for the parallax theme. RenderCap is the
 * entry point. It marks line breaks and splits the text into lines. Each line whose trimmed form
 * starts with a known tag, such as photo{ or table{, goes to the matching Render method, and every
 * other line goes through ElementText. Most Render methods only build the matching Element object
 * from the page data and ask it for HTML with fixed W3 button classes, while RenderObject and
 * RenderBallance build their markup here. The rendered lines are joined back with newlines.
 */
package theme.themes.parallax;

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

/**
 * this class permit to render all elements in browser page using W3 CSS
 * classes.
 *
 */
public class ParallaxCommon implements RenderType {

    private final String ClassName = "ParallaxCommon";
    /**
     * Supplies the localized link label used by RenderBallance.
     */
    private final BasicTranslation local = new BasicTranslation();
    private static boolean alreadyUsedImgComparasion = false;
    /**
     * Used by RenderBallance to get the extension part of the download file name.
     */
    private final CommonThemesFunctions CTF = new CommonThemesFunctions();

    /**
     * The flag is static, so creating any instance resets it for every instance.
     */
    public ParallaxCommon() {
        alreadyUsedImgComparasion = false;
    }

    @Override
    public String RenderCap(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng, int indexCap) {

        // Runs before the split, so every line that was followed by a newline keeps a trailing
        // "<br>", but for a line that ends in a tag's closing brace, whose renderer checks that
        // brace. Tag lines are trimmed before matching.
        caller = caller.replaceAll("(?<!\\})\n", "<br>\n");
        // Each element is one line without its newline; the "<br>" added above stays at the end of
        // the line.
        ArrayString lines = new ArrayString(caller, "\n");
        for (int i = 0; i < lines.Size(); i++) {
            System.out.println("pre finale [" + lines.Get(i).trim() + "]");
            // A tag only counts at the start of the trimmed line, so a line like "see photo{x}" is
            // treated as plain text.
            if (lines.Get(i).trim().startsWith("shock{")) {
                lines.Set(i, RenderImgCompare(projectPath, ext, info, lines.Get(i).trim()));
            } else if (lines.Get(i).trim().startsWith("photo{")) {
                lines.Set(i, RenderImg(projectPath, ext, info, lines.Get(i).trim()));
            } else if (lines.Get(i).trim().startsWith("video{")) {
                lines.Set(i, RenderVideo(projectPath, ext, info, lines.Get(i).trim()));
            } else if (lines.Get(i).trim().startsWith("wcard{")) {
                lines.Set(i, RenderWCard(projectPath, ext, info, lines.Get(i).trim(), lng));
            } else if (lines.Get(i).trim().startsWith("testimonial{")) {
                lines.Set(i, RenderTestimonial(projectPath, ext, info, lines.Get(i).trim()));
            } else if (lines.Get(i).trim().startsWith("object{")) {
                lines.Set(i, RenderObject(projectPath, ext, info, lines.Get(i).trim(), lng));
            } else if (lines.Get(i).trim().startsWith("ballance{")) {
                lines.Set(i, RenderBallance(projectPath, ext, info, lines.Get(i).trim(), lng));
            } else if (lines.Get(i).trim().startsWith("file{")) {
                lines.Set(i, RenderDownload(projectPath, ext, info, lines.Get(i).trim(), lng));
            } else if (lines.Get(i).trim().startsWith("table{")) {
                lines.Set(i, RenderTable(projectPath, ext, info, lines.Get(i).trim(), lng));
            } else if (lines.Get(i).trim().startsWith("paypal{")) {
                lines.Set(i, RenderPaypal(projectPath, ext, info, lines.Get(i).trim(), lng));
            } else {
                // Any line not starting with a known tag, including an empty one, is handed
                // untrimmed to ElementText.
                ElementText text = new ElementText(lines.Get(i));
                lines.Set(i, text.HTML(ext, "w3-button w3-black w3-section"));
            }
        }

        // Lines are joined with the separator they were split on, and the trim removes whitespace
        // left at both ends of the whole result.
        return lines.toString("\n").trim();
    }

    @Override
    public String RenderImgCompare(String projectPath, ArrayPage ext, PageInfo info, String caller) {
        ElementImgCompare img = new ElementImgCompare();
        return img.HTML(ext, projectPath, info, caller);
    }

    @Override
    public String RenderPaypal(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
        ElementPaypal paypal = new ElementPaypal(ext, projectPath, info, caller);
        return paypal.HTML(ext, "w3-button w3-light-grey w3-block", "w3-button w3-black w3-section", lng);
    }

    @Override
    public String RenderObject(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
        // ElementProduct parses the tag into the imgPath, title, msg, price and optional link
        // fields used below.
        ElementProduct product = new ElementProduct(ext, projectPath, caller, info);
        StringBuilder sb = new StringBuilder();
        sb.append("<div class=\"container\">\n");
        // The image is centred by auto side margins and capped at the container width.
        sb.append("  <img src=\"").append(product.imgPath).append("\" alt=\"Notebook\" style=\"max-width:100%;display: block;margin-left: auto;margin-right: auto;\">\n");
        sb.append("  <div class=\"content\">\n");
        sb.append("    <h1>").append(product.title).append("</h1>\n");
        sb.append("  </div>\n");
        sb.append("</div>\n");
        sb.append("<p>\n");
        // Description and price share one paragraph, separated by a line break.
        sb.append(product.msg).append("<br>").append(product.price);
        // The button is added only when the product has a link; otherwise the paragraph ends right
        // after the price.
        if (product.ExistLink()) {
            sb.append("<br><a href=\"" + product.url + "\" class=\"w3-button w3-black w3-section\" target=\"_blank\">" + product.link + "</a>");
        }
        sb.append("</p>\n");
        return sb.toString();
    }

    @Override
    public String RenderImg(String projectPath, ArrayPage ext, PageInfo info, String caller) {
        ElementImg img = new ElementImg(ext, projectPath, caller, info, false);
        return img.HTML(ext, "w3-button w3-black w3-section");
    }

    @Override
    public String RenderVideo(String projectPath, ArrayPage ext, PageInfo info, String caller) {
        ElementVideo video = new ElementVideo(projectPath, caller, info);
        return video.HTML(ext, info, "w3-button w3-black w3-section");
    }

    @Override
    public String RenderTestimonial(String projectPath, ArrayPage ext, PageInfo info, String caller) {
        ElementTestimonial testimonial = new ElementTestimonial(ext, projectPath, caller, info, false);
        return testimonial.HTML(ext, "w3-button w3-light-grey w3-block");
    }

    @Override
    public String RenderWCard(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
        ElementWcard wcard = new ElementWcard(ext, projectPath, caller, info, false);
        return wcard.HTML(ext, "w3-button w3-light-grey w3-block", "w3-button w3-black w3-section", lng);
    }

    @Override
    public String RenderBallance(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
        info.files.SetAttachsFileName();
        StringBuilder sb = new StringBuilder();
        // Anything not shaped as ballance{...} is copied out unchanged.
        if (caller.startsWith("ballance{") && caller.endsWith("}")) {
            // Removes the nine-character prefix "ballance{" here, then the closing brace on the
            // next line.
            caller = caller.substring(9);
            caller = caller.substring(0, caller.length() - 1);
            // The inner text is split on "->". For ballance{q1->Report} the parts are "q1" and
            // "Report", and the lookup below uses the attachment category "ballance-q1".
            ArrayString parts = new ArrayString(caller, "->");
            ArrayAttach tmp = info.files.Get("ballance-" + parts.Get(0));
            // Needs at least one attachment in that category and a label after "->"; only the
            // first attachment is linked.
            if (tmp.Size() >= 1 && parts.Size() >= 2) {
                sb.append("<div class=\"w3-col l3 m6 w3-margin-bottom\">\n");
                sb.append("  <p class=\"w3-opacity\">").append(parts.Get(1)).append("</p>\n");
                // The file name is the page name, then the attachment's oldIndex, a dot and the
                // extension; page "about" with oldIndex 3 gives "about3." followed by the
                // extension. The link text is the localized "phone" string.
                sb.append("  <a href=\"").append(info.name).append(tmp.Get(0).oldIndex).append(".").append(CTF.GetFileExtension(ext, tmp.Get(0).path)).append("\" download>" + local.Loc("phone", lng) + "</a>\n");
                sb.append("</div>\n");
            } else {
                // With no matching attachment or no label, the inner text without "ballance{" and
                // "}" is emitted.
                sb.append(caller);
            }
        } else {
            sb.append(caller);
        }
        return sb.toString();
    }

    @Override
    public String RenderDownload(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
        ElementDownload download = new ElementDownload(ext, caller, info);
        return download.HTML("w3-button w3-light-grey w3-block", lng);
    }

    @Override
    public String RenderTable(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
        // ElementTable is built from the tag text alone.
        ElementTable table = new ElementTable(caller);
        return table.HTML(ext);
    }

}
