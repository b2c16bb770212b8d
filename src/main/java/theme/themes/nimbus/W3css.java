package theme.themes.nimbus;

import theme.ArrayPage;
import theme.themes.ThemeCss;

/**
 * The stylesheets of the W3 theme: dark.css for every page, blog.css for the blog timeline.
 */
public class W3css {
    String ClassName = "W3css";

    public W3css() {
    }

    public String CssMain(ArrayPage ext) {
        // The shared base gets the page width from W3's MaxWidth, with no page given.
        StringBuilder sb = new StringBuilder(new ThemeCss().CssMain(ext, new W3().MaxWidth(ext, null)));
        // the footer classes W3.Render uses
        sb.append(".w3-padding-footer{padding:").append(ext.footerPadding == -1 ? 32 : ext.footerPadding).append("px 16px!important}\n");
        sb.append(".w3-footercenter{text-align:center}\n");
        return sb.toString();
    }

    /**
     * The timeline of W3.RenderBlog: posts alternate left and right of a centre line. Scoped to
     * .timeline because dark.css also defines .container and .content for the photos.
     */
    public String CssBlog(ArrayPage ext) {
        // Only an empty colour falls back: #999 for the line and the dots, #f1f1f1 for the post
        // boxes.
        String line = ext.specialColorBold.isEmpty() ? "#999" : ext.specialColorBold;
        String box = ext.specialItemBackground.isEmpty() ? "#f1f1f1" : ext.specialItemBackground;
        // The 4px line with margin-left -2px is centred on 50%, and right:-10px centres the 20px
        // dot on it. Below 600px the line moves to 31px and every post stacks full width. The dots
        // move to 21px, which is 31 - 10.
        return ".timeline{position:relative;max-width:1200px;margin:0 auto}\n"
                + ".timeline::after{content:'';position:absolute;width:4px;background-color:" + line + ";top:0;bottom:0;left:50%;margin-left:-2px}\n"
                + ".timeline .container{position:relative;padding:10px 40px;width:50%;max-width:none;margin:0}\n"
                + ".timeline .container::after{content:'';position:absolute;width:20px;height:20px;right:-10px;top:15px;border-radius:50%;z-index:1;"
                + "background-color:#fff;border:4px solid " + line + "}\n"
                + ".timeline .left{left:0}\n.timeline .right{left:50%}\n.timeline .right::after{left:-10px}\n"
                + ".timeline .container .content{position:relative;bottom:auto;padding:20px;background-color:" + box + ";color:inherit;width:auto;border-radius:6px;text-align:left}\n"
                + "@media screen and (max-width:600px){.timeline::after{left:31px}.timeline .container{width:100%;padding-left:70px;padding-right:25px}"
                + ".timeline .right{left:0}.timeline .left::after,.timeline .right::after{left:21px}}\n";
    }
}
