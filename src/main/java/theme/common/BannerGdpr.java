/*
 * Builds the cookie-consent banner for a page: a style block for the head, the banner markup with
 * its click script for the body, and an AMP consent element with the script that loads it. The
 * head and body pieces are produced only when ext.bannerGDPR is set. When ext.dynamicPHP is also
 * set, both pieces are wrapped between PHPexistsGDPRstart and PHPexistsGDPRclose, so the PHP
 * server skips them once the visitor's gdpr cookie reads accepted. The click script sets that same
 * cookie, which is what links the browser side to the server side.
 */
package theme.common;

import theme.ArrayPage;

public class BannerGdpr {


    public BannerGdpr()
    {
    }

    /**
     * Opens a PHP block that sets $gdprfound only when the gdpr cookie exists and equals accepted,
     * then leaves an if(!$gdprfound) branch open around whatever markup follows. It returns an
     * empty string unless both bannerGDPR and dynamicPHP are true, because the two ifs are nested.
     */
    public String PHPexistsGDPRstart(ArrayPage ext)
    {
        StringBuilder sb = new StringBuilder();
        if(ext.bannerGDPR)
            if(ext.dynamicPHP)
            {
                sb.append("<?php\n");
                sb.append("$gdprfound=false;\n");
                sb.append("if(isset($_COOKIE['gdpr'])){\n");
                sb.append("$len = strlen($_COOKIE['gdpr']);\n");
                // substr from 0 with the value's full length returns the whole value, so this is
                // an exact comparison: accepted matches and accepted2 does not.
                sb.append("if(substr($_COOKIE['gdpr'], 0, $len) === \"accepted\"){\n");
                sb.append("$gdprfound=true;\n");
                sb.append("}}\n");
                // The PHP brace is left open here. PHPexistsGDPRclose must follow the guarded
                // content under the same flags, or the generated PHP will not parse.
                sb.append("if(!$gdprfound){?>\n");
            }
        return sb.toString();
    }

    /**
     * Closes the branch opened by PHPexistsGDPRstart. It tests the same two flags, so a start and
     * a close are always produced together.
     */
    public String PHPexistsGDPRclose(ArrayPage ext)
    {
        StringBuilder sb = new StringBuilder();
        if(ext.bannerGDPR)
            if(ext.dynamicPHP)
            {
                sb.append("<?php\n}\n?>\n");
            }
        return sb.toString();
    }

    /**
     * Returns the loader for the amp-consent custom element, whatever the page settings are. The
     * element produced by RenderAMP depends on this loader.
     */
    public String RenderAMPrequiredScript(ArrayPage ext)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<script async custom-element=\"amp-consent\" src=\"https://cdn.ampproject.org/v0/amp-consent-0.1.js\"></script>\n");
        return sb.toString();
    }

    /**
     * Produces a fixed amp-consent block. Its promptUI names the consent-ui div below, and that
     * div's buttons call accept, reject and dismiss on consent-element. Those on attributes only
     * work while they match the id given to the element.
     */
    public String RenderAMP(ArrayPage ext, String lng)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<amp-consent layout=\"nodisplay\" id=\"consent-element\">\n");
        sb.append("<script type=\"application/json\">\n");
        sb.append("{\n");
        sb.append("\"consentInstanceId\": \"my-consent\",\n");
        sb.append("\"consentRequired\": \"remote\",\n");
        sb.append("\"checkConsentHref\": \"https://example.com/api/check-consent\",\n");
        sb.append("\"promptUI\": \"consent-ui\",\n");
        sb.append("\"onUpdateHref\": \"https://example.com/update-consent\"\n");
        sb.append("}\n");
        sb.append("</script>\n");
        sb.append("<div id=\"consent-ui\">\n");
        sb.append("<button on=\"tap:consent-element.accept\" role=\"button\">Accept</button>\n");
        sb.append("<button on=\"tap:consent-element.reject\" role=\"button\">Reject</button>\n");
        sb.append("<button on=\"tap:consent-element.dismiss\" role=\"button\">Dismiss</button>\n");
        sb.append("</div>\n");
        sb.append("</amp-consent>\n");
        return sb.toString();
    }

    /**
     * Returns the banner only when bannerGDPR is set. The banner is a visible bottom bar with the
     * localized notice and an accept button, plus a script that switches the bar's class to hidden
     * and stores gdpr=accepted as a secure cookie. With dynamicPHP the whole output sits inside
     * the PHP guard, so a visitor who already accepted gets no banner from the server.
     */
    public String RenderHTML(ArrayPage ext, String lng) {
        BasicTranslation local = new BasicTranslation();
        if(ext.bannerGDPR)
        {

            String sclass = "";
            StringBuilder sb = new StringBuilder();
            // The visible and hidden classes match the style from RenderHead, and the portfolio
            // and RenderPortfolio_Btn ids match the script below. Renaming one of these means
            // renaming its partner.
            sb.append("<div class=\"visible\" id=\"portfolio\"><span style=\"font-size:small\">"+local.Loc("bannergdpr",lng)+"</span><button id=\"RenderPortfolio_Btn\" "+sclass+">"+local.Loc("accept",lng)+"</button></div>\n");
            sb.append("<script type=\"text/javascript\">\n");
            sb.append("var portfolioDiv = document.getElementById('portfolio');\n");
            sb.append("var portfolioBtn = document.getElementById('RenderPortfolio_Btn');\n");
            sb.append("portfolioBtn.onclick = function() {\n");
            sb.append("portfolioDiv.setAttribute('class', 'hidden');\n");
            // The value must stay accepted, because that is the exact value the PHP guard compares
            // against.
            sb.append("document.cookie = \"gdpr=accepted;secure\";\n");
            sb.append("};\n");
            sb.append("</script>\n");
            return PHPexistsGDPRstart(ext)+sb.toString()+PHPexistsGDPRclose(ext);
        }
        else
            return "";
    }
    /**
     * Emits the banner stylesheet when bannerGDPR is set. It uses #fff text, a #000 background and
     * #111 buttons unless the page supplies non-empty special colors, each of which replaces only
     * its own default; for example specialColorBackground #223344 changes the background alone.
     * The style is wrapped in the same PHP guard as the banner.
     */
    public String RenderHead(ArrayPage ext)
    {
        String foregound = "#fff";
        String background = "#000";
        String colorButton = "#111";
        if(!ext.specialColorBackground.isEmpty())
            background = ext.specialColorBackground;

        if(!ext.specialColorForeground.isEmpty())
            foregound = ext.specialColorForeground;

        if(!ext.specialColorButton.isEmpty())
            colorButton = ext.specialColorButton;

        if(ext.bannerGDPR)
        {

            StringBuilder ret = new StringBuilder();
            ret.append("<style type=\"text/css\">\n");
            ret.append("@media screen {\n");
            ret.append(".visible {\n");
            ret.append("display: block;\n");
            ret.append("color: " + foregound + ";\n");
            ret.append("background-color: " + background + ";\n");
            ret.append("text-align: center;\n");
            ret.append("padding-top: 10px;\n");
            ret.append("padding-left: 10px;\n");
            ret.append("padding-right: 10px;\n");
            ret.append("padding-bottom: 30px;\n");
            ret.append("bottom: 0;\n");
            ret.append("left:0;\n");
            // Fixed to the bottom edge at full width with z-index 1000, so the bar overlays the
            // page content.
            ret.append("position: fixed;\n");
            ret.append("width: 100%;\n");
            ret.append("z-index: 1000;\n");
            ret.append("}\n");
            ret.append(".visible span{\n");
            ret.append("display: inline-block;\n");
            ret.append("text-align: left;\n");
            ret.append("}\n");
            ret.append(".visible span a{\n");
            ret.append("color: " + foregound + ";\n");
            ret.append("}\n");
            ret.append(".visible button {\n");
            ret.append("background-color: " + colorButton + ";\n");
            ret.append("border: none;\n");
            ret.append("color: " + foregound + ";\n");
            ret.append("padding: 10px 25px;\n");
            ret.append("text-align: center;\n");
            ret.append("text-decoration: none;\n");
            ret.append("display: inline-block;\n");
            ret.append("}\n");
            ret.append(".hidden {\n");
            ret.append("display: none;\n");
            ret.append("}\n");
            ret.append("}\n");
            // When printing, the banner is hidden in both its visible and hidden states.
            ret.append("@media print {\n");
            ret.append(".visible {\n");
            ret.append("display: none;\n");
            ret.append("}\n");
            ret.append(".hidden {\n");
            ret.append("display: none;\n");
            ret.append("}\n");
            ret.append("}\n");
            ret.append("</style>\n");

            return PHPexistsGDPRstart(ext)+ret.toString()+PHPexistsGDPRclose(ext);
        }

        else
            return "";

    }


}
