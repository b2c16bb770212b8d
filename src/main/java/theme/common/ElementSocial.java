package theme.common;

import gbase.InfoRet;
import gbase.MAC;

import theme.ArrayPage;

/**
 * The icon font of the pages (Font Awesome 4, Maven org.webjars:font-awesome) and the links to the
 * project's social pages.
 */
public class ElementSocial {
    String ClassName = "ElementSocial";
    /**
     * The version in this path must be the packaged one. Otherwise getResource finds nothing,
     * pages link the CDN and nothing is copied.
     */
    private static final String WEBJAR = "/META-INF/resources/webjars/font-awesome/4.7.0/";
    private static final String CSS = "css/font-awesome.min.css";
    // The stylesheet and the font formats that browsers pick (the .svg and .otf fonts are left out).
    private static final String[] FILES = {CSS, "fonts/fontawesome-webfont.eot", "fonts/fontawesome-webfont.woff2",
        "fonts/fontawesome-webfont.woff", "fonts/fontawesome-webfont.ttf"};

    public ElementSocial() {
    }

    /**
     * The Font Awesome stylesheet: the copy in the site's font-awesome/ folder (made by
     * ExtractFontAwesome, so pages work offline), or the public CDN when the program lacks it.
     */
    public String GetHead(ArrayPage ext) {
        // This is the same test as in ExtractFontAwesome, so the page links the local copy only
        // when that copy is made.
        if (ElementSocial.class.getResource(WEBJAR + CSS) != null) {
            return "<link rel=\"stylesheet\" href=\"./font-awesome/" + CSS + "\">\n";
        }
        return "<link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.7.0/" + CSS + "\">\n";
    }

    /**
     * Copies Font Awesome into path + "font-awesome/"; nothing when the program lacks it.
     */
    public InfoRet ExtractFontAwesome(MAC mac, String path) {
        if (ElementSocial.class.getResource(WEBJAR + CSS) == null) {
            return new InfoRet();
        }
        // CopyResources keeps sub folders, so css/ and fonts/ land side by side under
        // font-awesome/.
        InfoRet job = new TinyMCE().CopyResources(WEBJAR, FILES, path + "font-awesome/");
        if (!job.noFault()) {
            return new InfoRet(ClassName, "ExtractFontAwesome", job);
        }
        return new InfoRet();
    }

    public String GetFooter(ArrayPage ext) {
        return GetFooter(ext, "w3-hover-opacity");
    }

    /**
     * One icon link per social page set in the project, css added to each icon; "" when none.
     */
    public String GetFooter(ArrayPage ext, String css) {
        StringBuilder sb = new StringBuilder();
        Link(sb, ext.socialFacebook, "facebook-official", "Facebook", css);
        Link(sb, ext.socialTwitter, "twitter", "Twitter", css);
        Link(sb, ext.socialIstagram, "instagram", "Instagram", css);
        Link(sb, ext.socialPinterest, "pinterest-p", "Pinterest", css);
        Link(sb, ext.socialFlickr, "flickr", "Flickr", css);
        Link(sb, ext.socialLinkedin, "linkedin", "LinkedIn", css);
        Link(sb, ext.socialSnapchat, "snapchat-ghost", "Snapchat", css);
        // Font Awesome 4 has no TikTok icon.
        Link(sb, ext.socialTikTok, "music", "TikTok", css);
        // Any address holding "youtu" (youtube.com or youtu.be) gets the YouTube icon. Other
        // videos get a camera.
        Link(sb, ext.socialVideo, ext.socialVideo.contains("youtu") ? "youtube-play" : "video-camera", "Video", css);
        return sb.toString();
    }

    private void Link(StringBuilder sb, String url, String icon, String name, String css) {
        // A blank address adds nothing. The icons come out in the order of the calls above.
        if (!url.trim().isEmpty()) {
            sb.append("<a href=\"").append(url.trim()).append("\" target=\"_blank\" rel=\"noopener\" aria-label=\"").append(name)
                    .append("\"><i class=\"fa fa-").append(icon).append(" ").append(css).append("\" aria-hidden=\"true\"></i></a>\n");
        }
    }
}
