/*
 * Turns one object{...} markup line into a product entry with a picture, title, description, price
 * and optional button link, rendered as HTML or AMP, plus its CSS. The parsing constructor finds
 * the picture in the page's photo list and fills the public fields that the render methods read.
 * The no-argument constructor leaves all fields empty. HTML output carries itemListElement and
 * Product schema attributes from the inherited Schema helpers. CSS returns the shared static
 * externalCss when it is set, and otherwise built-in container styles.
 */
package theme.common;

import gbase.ArrayString;

import seo.Schema;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class ElementProduct extends Schema
{

    private final String ClassName = "ElementProduct";
    private final CommonThemesFunctions CTF;
    public String title;
    public String msg;
    public String imgPath;
    public String price;
    public String link;
    public String url;
    /**
     * Static, so one value set anywhere replaces the default styles in every product's CSS call.
     */
    public static String externalCss = "";

    public ElementProduct()
    {
        this.CTF = new CommonThemesFunctions();
        this.title = "";
        this.msg = "";
        this.imgPath = "";
        this.price = "";
        this.link = "";
        this.url = "";
    }

    public ElementProduct(ArrayPage ext, String projectPath, String caller, PageInfo info)
    {
        this.CTF = new CommonThemesFunctions();
        this.title = "";
        this.msg = "";
        this.imgPath = "";
        this.price = "";
        this.link = "";
        this.url = "";
        // Runs for every caller line, before the prefix check.
        info.photos.SetPhotosFileName();
        if ((caller.startsWith("object{")) && (caller.endsWith("}")))
        {
            // Cuts "object{" (the word plus one brace) and the closing brace, then splits on "->"
            // with a count of 6: photo key, title, message, price, link text, url.
            caller = caller.substring("object".length() + 1);
            caller = caller.substring(0, caller.length() - 1);
            ArrayString items = new ArrayString(caller, "->", 6);

            // Photos are looked up under "object-" plus the first part, e.g. "object-2". With no
            // match every field stays empty and nothing is reported.
            ArrayPhotos tmp = info.photos.Get("object-" + items.Get(0));
            if (tmp.Size() >= 1)
            {
                // Joins page name, photo oldIndex, a dot and the extension, e.g. "home", 5 and
                // "png" give "home5.png".
                this.imgPath = (info.name + tmp.Get(0).oldIndex + "." + this.CTF.GetFileExtension(ext, tmp.Get(0).GetPath(projectPath)));
                // -newline- becomes <br> only in title, message and price.
                this.title = items.Get(1).replaceAll("-newline-", "<br>");
                this.msg = items.Get(2).replaceAll("-newline-", "<br>");
                this.price = items.Get(3).replaceAll("-newline-", "<br>");
                // The button needs both its text and its url. If either is empty both fields stay
                // empty, so ExistLink stays false.
                if ((!items.Get(4).isEmpty()) && (!items.Get(5).isEmpty()))
                {
                    this.link = items.Get(4);
                    this.url = items.Get(5);
                }
            }
        }
    }

    public boolean ExistLink()
    {
        return !this.url.isEmpty();
    }

    public boolean ExistPrice()
    {
        return !this.price.isEmpty();
    }

    /**
     * Each render calls SetPhotosSize(320, 240) on the page's photos before building the markup.
     * The image width is sizeImgProductW in pixels, and the button appears only when ExistLink is
     * true.
     */
    public String HTML(ArrayPage ext, PageInfo info)
    {
        info.photos.SetPhotosSize(320, 240);

        String htmllink = "";
        if (ExistLink())
        {
            htmllink = "<a href=\"" + this.url + "\" class=\"w3-button w3-black\" target=\"_blank\">" + this.link + "</a>";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("<div class=\"testimonialcontainer\" " + GetSchemaProp("itemListElement") + " " + GetSchemaDiv("Product", false) + ">\n");
        sb.append("  <img src=\"").append(this.imgPath).append("\" alt=\"").append(this.title).append("\" style=\"width:").append(ext.sizeImgProductW).append("px\" " + GetSchemaProp("image") + ">\n");
        // Title, optional button and price share one line, and the message gets its own paragraph
        // marked as the description.
        sb.append("  <p><span >").append(this.title).append("</span> ").append(htmllink).append(" ").append(this.price).append("</p>\n");
        sb.append("  <p " + GetSchemaProp("description") + ">").append(this.msg).append("</p>\n");
        sb.append("</div>\n");
        return sb.toString();
    }

    /**
     * Unlike HTML, the AMP image has a fixed layout using the product width and height, and the
     * button takes the given class instead of the fixed w3 classes.
     */
    public String AMP(ArrayPage ext, String buttonClassCss)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<section>\n");
        if (ext.useAMPwithImage && !this.imgPath.isEmpty())
        {
            sb.append("<amp-img src=\"").append(this.imgPath).append("\" width=\"").append(ext.sizeImgProductW).append("\" height=\"").append(ext.sizeImgProductH).append("\" layout=\"fixed\" alt=\"").append(this.title).append("\"></amp-img>\n");
        }
        sb.append("<p><b>").append(this.title).append("</b> ").append(this.price).append("</p>\n");
        sb.append("<p class=\"mb4\">").append(this.msg).append("</p>\n");
        if (ExistLink())
        {
            sb.append("<a href=\"").append(this.url).append("\" class=\"").append(buttonClassCss).append("\" target=\"_blank\">").append(this.link).append("</a>\n");
        }
        sb.append("</section>\n");
        return sb.toString();
    }

    /**
     * Border radius is capped at 50, e.g. radiusImage 80 gives 50%, and smaller values pass
     * through as percentages. The selectors target testimonialcontainer, the class HTML puts on
     * each product.
     */
    public String CSS(ArrayPage ext)
    {
        if (!externalCss.isEmpty())
        {
            return externalCss;
        }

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
