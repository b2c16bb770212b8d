/*
 * Turns one paypal{...} markup line into a sale card with a picture, title, text, price and shop
 * links, rendered as HTML or AMP markup. The constructor parses the line and finds the picture in
 * the page's photo list. It fills the public fields, which the rendering methods read later. HTML
 * picks a layout from the page's resposiveImageText setting: left and right put a text column
 * beside the card, crossed and zigzag first ask Static for a position, and any other value gives
 * the plain card from Item. Item, AMP and both two-column layouts append the links built by Links.
 */
package theme.common;

import gbase.ArrayString;
import gbase.Report;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class ElementPaypal
{

    /**
     * Name passed to Report when the constructor cannot find the line's photo.
     */
    private final String ClassName = "ElementPaypal";
    private final CommonThemesFunctions CTF;
    private final BasicTranslation BT;
    /**
     * All fields start empty and stay empty unless the constructor finds a matching photo, so a
     * card built without one renders blank values.
     */
    public String imgPath;
    public String title;
    public String msg;
    public String price;
    public String paypal;
    public String ebay;
    public String amazon;
    public String wish;
    public String url;
    /**
     * Holds the sixth part of the line split on commas, e.g. "shoes,sale" gives two entries.
     */
    public ArrayString category;

    public ElementPaypal(ArrayPage ext, String projectPath, PageInfo info, String caller)
    {
        CTF = new CommonThemesFunctions();
        BT = new BasicTranslation();
        imgPath = "";
        title = "";
        msg = "";
        price = "";
        paypal = "";
        ebay = "";
        amazon = "";
        wish = "";
        url = "";
        category = new ArrayString();
        // -newline- markers become real newlines before parsing, so title and msg can turn them
        // into <br> below, while url and the shop links keep them as newlines.
        caller = caller.replaceAll("-newline-","\n");
        // Called for every caller line, before the prefix check, so it also runs for lines that
        // are not paypal ones.
        info.photos.SetPhotosFileName();
        if (caller.startsWith("paypal{") && caller.endsWith("}"))
        {
            // Strips the 7-character "paypal{" prefix and then the closing brace, e.g.
            // "paypal{7->Hat}" leaves "7->Hat".
            caller = caller.substring(7);
            caller = caller.substring(0, caller.length() - 1);
            // Splits the body on "->" with a count of 10. Part 0 names the photo, looked up under
            // "paypal-" plus that part, e.g. "paypal-7".
            ArrayString parts = new ArrayString(caller, "->", 10);
            ArrayPhotos tmp = info.photos.Get("paypal-" + parts.Get(0));
            if (tmp.Size() >= 1)
            {
                // The path joins the page name, the photo's oldIndex, a dot and the extension,
                // e.g. "shop", 3 and "jpg" give "shop3.jpg". Parts 1 to 9 then fill title, PayPal
                // value, price, message, categories, url, Ebay, Amazon and Wish, in that order.
                imgPath = info.name + tmp.Get(0).oldIndex + "." + CTF.GetFileExtension(ext, tmp.Get(0).GetPath(projectPath));
                title = parts.Get(1).replaceAll("\n", "<br>");
                paypal = parts.Get(2);
                price = parts.Get(3);
                msg = parts.Get(4).replaceAll("\n", "<br>");
                category = new ArrayString(parts.Get(5), ",");
                url = parts.Get(6);
                ebay = parts.Get(7);
                amazon = parts.Get(8);
                wish = parts.Get(9);
            } else
            {
                // With no matching photo no field is filled, and the report gives the part count,
                // the photo count and the stripped line.
                new Report().Error(ClassName, "ElementPaypal", "Object size (must be 10) [" + parts.Size() + "] image size (must be 1)[" + tmp.Size() + "] on line[" + caller + "]");
            }
        }
    }

    /**
     * True when the line supplied a non-empty url, its part 6.
     */
    public boolean ExistLink()
    {
        return !url.isEmpty();
    }

    public boolean IsSpecialPosition(ArrayPage ext)
    {
        return IsSpecialPosition(ext.resposiveImageText);
    }

    /**
     * Matches left, right, crossed or zigzag in any letter case, which are the values HTML treats
     * as special.
     */
    public boolean IsSpecialPosition(String position)
    {
        return position.compareToIgnoreCase("left") == 0 || position.compareToIgnoreCase("right") == 0 || position.compareToIgnoreCase("crossed") == 0 || position.compareToIgnoreCase("zigzag") == 0;
    }

    /**
     * Uses the same CSS class for both the plain card and the two-column layouts.
     */
    public String HTML(ArrayPage ext, String buttonClassCss, String lng)
    {
        return HTML(ext, buttonClassCss, buttonClassCss, lng);
    }

    public String HTML(ArrayPage ext, String buttonClassCssOrdinary, String buttonClassCssZigZag, String lng)
    {
        // crossed and zigzag are replaced by the position Static returns, so the layout of each
        // card depends on that call. Left, right and all other values pass through unchanged.
        String position = ext.resposiveImageText;
        if (position.compareToIgnoreCase("crossed") == 0 || position.compareToIgnoreCase("zigzag") == 0)
        {
            position = (new Static()).GetNewPosition();
        }
        return HTML(position, buttonClassCssOrdinary, buttonClassCssZigZag, lng);
    }

    /**
     * Left and right differ only in the text column's class, columnz versus columnzz. Both put the
     * message first, with a "more" link when url is set, then the Item card built without its own
     * "more" link so the link is not shown twice. Any other position returns the plain Item card,
     * which carries the url link itself.
     */
    public String HTML(String position, String buttonClassCssOrdinary, String buttonClassCssZigZag, String lng)
    {
        StringBuilder sb = new StringBuilder();
        if (position.compareToIgnoreCase("left") == 0)
        {
            sb.append("<div class=\"rowz\">\n");
            sb.append("<div class=\"columnz\">\n");
            sb.append("<p>");
            sb.append(msg);
            if (ExistLink())
            {
                // BT.Loc supplies the "more" label for language lng.
                sb.append("<br><br><a href=\"").append(url).append("\" class=\"").append(buttonClassCssZigZag).append("\">").append(BT.Loc("more", lng)).append("</a>");
            }
            sb.append("</p>\n");
            sb.append("</div>\n");
            sb.append("<div class=\"columnz\">\n");
            sb.append(Item(buttonClassCssZigZag, lng, false));
            sb.append("</div>\n");
            sb.append("</div>\n");
        } else if (position.compareToIgnoreCase("right") == 0)
        {
            sb.append("<div class=\"rowz\">\n");
            sb.append("<div class=\"columnzz\">\n");
            sb.append("<p>");
            sb.append(msg);
            if (ExistLink())
            {
                sb.append("<br><br><a href=\"").append(url).append("\" class=\"").append(buttonClassCssZigZag).append("\">").append(BT.Loc("more", lng)).append("</a>");
            }
            sb.append("</p>\n");
            sb.append("</div>\n");
            sb.append("<div class=\"columnz\">\n");
            sb.append(Item(buttonClassCssZigZag, lng, false));
            sb.append("</div>\n");
            sb.append("</div>\n");
        } else//normal ordinary
        {
            return Item(buttonClassCssOrdinary, lng, true);
        }

        return sb.toString();
    }

    /**
     * Shows the image centred and capped at full width, with the title as an h1 in a content div
     * below it, then message, price and links. With showUrl false the url link is left out for
     * callers that print it elsewhere.
     */
    public String Item(String buttonCss, String lng, boolean showUrl)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<div class=\"container\">\n");
        sb.append("  <img src=\"").append(imgPath).append("\" alt=\"Sell\" style=\"max-width:100%;display: block;margin-left: auto;margin-right: auto;\">\n");
        sb.append("  <div class=\"content\">\n");
        sb.append("    <h1>").append(title).append("</h1>\n");
        sb.append("  </div>\n");
        sb.append("</div>\n");
        sb.append("<p>\n");
        sb.append(msg).append("<br>").append(price);
        sb.append(Links(buttonCss, lng, showUrl));
        sb.append("</p>\n");
        return sb.toString();
    }

    /**
     * The PayPal link, then more (with showUrl), Ebay, Amazon and Wish where their fields are set.
     */
    private String Links(String buttonCss, String lng, boolean showUrl)
    {
        // pp.Sell turns the paypal part into the link target. This link is added even when that
        // part is empty.
        PayPal pp = new PayPal();
        StringBuilder sb = new StringBuilder();
        sb.append("<br><a href=\"").append(pp.Sell(paypal)).append("\" class=\"").append(buttonCss).append("\" target=\"_blank\">PayPal</a>");
        if (showUrl && !url.isEmpty())
        {
            sb.append("<br><a href=\"").append(url).append("\" class=\"").append(buttonCss).append("\" target=\"_blank\">").append(BT.Loc("more", lng)).append("</a>");
        }
        if (!ebay.isEmpty())
        {
            sb.append("<br><a href=\"").append(ebay).append("\" class=\"").append(buttonCss).append("\" target=\"_blank\">Ebay</a>");
        }
        if (!amazon.isEmpty())
        {
            sb.append("<br><a href=\"").append(amazon).append("\" class=\"").append(buttonCss).append("\" target=\"_blank\">Amazon</a>");
        }
        if (!wish.isEmpty())
        {
            sb.append("<br><a href=\"").append(wish).append("\" class=\"").append(buttonCss).append("\" target=\"_blank\">Wish</a>");
        }
        return sb.toString();
    }

    /**
     * The same links as Item, beside an amp-img in place of the picture.
     */
    public String AMP(ArrayPage ext, String buttonClassCss, String lng)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<section>\n");
        // The picture is added only when the page enables AMP images and a photo was found. Its
        // width and height come from the page's product image sizes.
        if (ext.useAMPwithImage && !imgPath.isEmpty())
        {
            sb.append("<amp-img src=\"").append(imgPath).append("\" width=\"").append(ext.sizeImgProductW).append("\" height=\"").append(ext.sizeImgProductH).append("\" layout=\"intrinsic\" alt=\"").append(title).append("\" class=\"mb3\"></amp-img>\n");
        }
        sb.append("<h3>").append(title).append("</h3>\n");
        sb.append("<p class=\"mb4\">").append(msg).append("<br>").append(price).append(Links(buttonClassCss, lng, true)).append("</p>\n");
        sb.append("</section>\n");
        return sb.toString();
    }
}
