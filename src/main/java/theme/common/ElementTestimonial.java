/*
 * Turns one testimonial{...} markup line into a quote card with a photo, name, title and message,
 * rendered as HTML or AMP, plus its CSS. The parsing constructor finds the photo in the page's
 * photo list and fills the public fields. isAMP is fixed at construction. HTML hands left and
 * right positions to ElementImg, and crossed and zigzag first take a position from Static. The
 * static externalCss links HTML and CSS, so CSS output depends on the layout the last HTML call
 * used, across all instances.
 */
package theme.common;

import gbase.ArrayString;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class ElementTestimonial
{

    private final String ClassName = "ElementTestimonial";
    private final CommonThemesFunctions CTF;
    public String title;
    public String msg;
    public String imgPath;
    public String name;
    /**
     * Static and shared across instances: HTML for left or right stores the image CSS here, so
     * later CSS calls from any testimonial return that instead of the default styles, until an
     * ordinary testimonial clears it again.
     */
    public static String externalCss = "";
    public final boolean isAMP;

    public ElementTestimonial(boolean fisAMP)
    {
        CTF = new CommonThemesFunctions();
        title = "";
        msg = "";
        imgPath = "";
        name = "";
        isAMP = fisAMP;

    }

    public ElementTestimonial(ArrayPage ext, String projectPath, String caller, PageInfo info, boolean fisAMP)
    {
        CTF = new CommonThemesFunctions();
        title = "";
        msg = "";
        imgPath = "";
        name = "";
        // Sets file names and a 320 by 240 size on the page's photos for every caller line, before
        // the prefix check.
        info.photos.SetPhotosFileName();
        info.photos.SetPhotosSize(320, 240);
        isAMP = fisAMP;
        if ((caller.startsWith("testimonial{")) && (caller.endsWith("}")))
        {
            // Strips "testimonial{" and the closing brace, and turns -newline- into <br> across
            // the whole body before splitting on "->" with a count of 4.
            caller = caller.substring("testimonial".length() + 1);
            caller = caller.substring(0, caller.length() - 1);
            caller = caller.replaceAll("-newline-", "<br>");
            ArrayString items = new ArrayString(caller, "->", 4);

            // The photo key is "testimonial-" plus the first part. A missing photo only leaves
            // imgPath empty, and the text fields are still read.
            ArrayPhotos tmp = info.photos.Get("testimonial-" + items.Get(0));
            if (!tmp.IsEmpty())
            {
                imgPath = (info.name + tmp.Get(0).oldIndex + "." + CTF.GetFileExtension(ext, tmp.Get(0).GetPath(projectPath)));
            }
            // Name, title and message are set only when all four parts exist, e.g.
            // "testimonial{1->Name->Role}" has three parts and leaves them empty.
            if (items.Size() >= 4)
            {
                name = items.Get(1);
                title = items.Get(2);
                msg = items.Get(3);
            }
        }
    }

    public boolean ExistImg()
    {
        return !imgPath.isEmpty();
    }

    public boolean ExistName()
    {
        return !name.isEmpty();
    }

    public boolean ExistMsg()
    {
        return !msg.isEmpty();
    }

    public boolean IsSpecialPosition(ArrayPage ext)
    {
        return IsSpecialPosition(ext.resposiveImageText);
    }

    /**
     * True for left, right, crossed or zigzag in any letter case.
     */
    public boolean IsSpecialPosition(String position)
    {
        return position.compareToIgnoreCase("left") == 0 || position.compareToIgnoreCase("right") == 0 || position.compareToIgnoreCase("crossed") == 0 || position.compareToIgnoreCase("zigzag") == 0;
    }

    public String HTML(ArrayPage ext, String buttonClassCss)
    {
        // crossed and zigzag take the position Static returns, and other values pass through.
        // Radius, zigzag percent, column padding and dual max width all come from the page.
        String position = ext.resposiveImageText;
        if (position.compareToIgnoreCase("crossed") == 0 || position.compareToIgnoreCase("zigzag") == 0)
        {
            position = (new Static()).GetNewPosition();
        }
        return HTML(position, buttonClassCss, ext.radiusImage, ext.zigzagPercent, ext.specialCollomPadding, ext.capDualMaxWidth);
    }

    /**
     * Left and right hand the whole layout to an ElementImg built from this testimonial, passing
     * the one button class for both of its class arguments. Any other position gives the plain
     * container card with a 90px photo.
     */
    public String HTML(String position, String buttonClassCss, int radius, int zigzagpercent, int padding, int maxwidth)
    {
        StringBuilder sb = new StringBuilder();
        if (position.compareToIgnoreCase("left") == 0 || position.compareToIgnoreCase("right") == 0)
        {
            ElementImg img = new ElementImg(this);
            externalCss = img.CSS();// CSS() then returns the image CSS
            return img.HTML(position, buttonClassCss, buttonClassCss, radius, zigzagpercent, padding, maxwidth);
        } else//normal ordinary
        {
            externalCss = "";// CSS() then returns the container styles again
            sb.append("<div class=\"testimonialcontainer\">\n");
            sb.append("  <img src=\"").append(imgPath).append("\" alt=\"Testimonial\" style=\"width:90px\">\n");
            sb.append("  <p><span >").append(name).append("</span> ").append(title).append("</p>\n");
            sb.append("  <p>").append(msg).append("</p>\n");
            sb.append("</div>\n");
            return sb.toString();
        }
    }

    public String AMP(ArrayPage ext)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<section>\n");
        // The photo appears at a fixed 90 by 68 only when the page enables AMP images and a photo
        // was found. The name doubles as its alt text.
        if (ext.useAMPwithImage && ExistImg())
        {
            sb.append("<amp-img src=\"").append(imgPath).append("\" width=\"90\" height=\"68\" layout=\"fixed\" alt=\"").append(name).append("\"></amp-img>\n");
        }
        sb.append("<p><b>").append(name).append("</b> ").append(title).append("</p>\n");
        sb.append("<p class=\"mb4\">").append(msg).append("</p>\n");
        sb.append("</section>\n");
        return sb.toString();
    }

    public String CSS(ArrayPage ext)
    {
        if (!externalCss.isEmpty())
        {
            return externalCss;
        }

        // Without stored image CSS, the container styles use radiusImage capped at 50, e.g. 70
        // becomes 50%.
        int radius = ext.radiusImage;
        if (radius > 50)
        {
            radius = 50;
        }
        return " /* Style the container with a rounded border, grey background and some padding and margin */\n"
                + ".testimonialcontainer {\n"
                + "    padding: 16px;\n"
                + "    margin: 16px 0;\n"
                + "    text-align: left;\n"
                + "}\n"
                + "\n"
                + "/* Clear floats after containers */\n"
                + ".testimonialcontainer::after {\n"
                + "    content: \"\";\n"
                + "    clear: both;\n"
                + "    display: table;\n"
                + "}\n"
                + "\n"
                + "/* Float images inside the container to the left. Add a right margin, and style the image as a circle */\n"
                + ".testimonialcontainer img {\n"
                + "    float: left;\n"
                + "    margin-right: 20px;\n"
                + "    border-radius: " + radius + "%;\n" // 50% = circle
                + "}\n"
                + "\n"
                + "/* Increase the font-size of a span element */\n"
                + ".testimonialcontainer span {\n"
                + "    font-size: 20px;\n"
                + "    margin-right: 15px;\n"
                + "    text-align: left;\n"
                + "}\n"
                + "\n"
                + "/* Add media queries for responsiveness. This will center both the text and the image inside the container */\n"
                + "@media (max-width: 500px) {\n"
                + "  .testimonialcontainer {\n"
                + "    text-align: left;\n"
                + "  }\n"
                + "\n"
                + "  .testimonialcontainer img {\n"
                + "    margin: auto;\n"
                + "    float: none;\n"
                + "    display: block;\n"
                + "  }\n"
                + "} ";
    }
}
