package seo;

import gbase.InfoRet;
import gbase.MAC;
import gbase.VFS;

import theme.ArrayPage;

/**
 * robots.txt of the site, beside sitemap.xml (see Sitemap): crawlers may read every page but the
 * support pages the build writes (error, maintenance, form action and redirect pages).
 */
public class Robots {
    String ClassName = "Robots";

    public Robots() {
    }

    /**
     * path is the site folder or the robots.txt file itself.
     */
    public InfoRet Save(MAC mac, ArrayPage info, String path) {
        // A path ending in "/robots.txt" is used as given. "site" and "site/" both become
        // "site/robots.txt".
        if (!path.endsWith("/robots.txt")) {
            if (!path.endsWith("/")) {
                path += "/";
            }
            path += "robots.txt";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("User-agent: *\n");
        sb.append("Allow: /\n");
        sb.append("Disallow: /manutence.php\n");
        sb.append("Disallow: /action_page\n");
        sb.append("Disallow: /balance\n");
        sb.append("Disallow: /401.htm\n");
        sb.append("Disallow: /403.htm\n");
        sb.append("Disallow: /404.htm\n");
        // The sitemap must be named by its full address, so only when the site's address is known.
        if (!info.url.trim().isEmpty()) {
            sb.append("\nSitemap: ").append(info.url.trim()).append("/sitemap.xml\n");
        }
        InfoRet job = new VFS().FileSet(mac, path, sb.toString());
        if (job.noFault()) {
            return new InfoRet();
        }
        // A failure comes back wrapped with this class and method name. Success always comes back
        // as a fresh InfoRet.
        return new InfoRet(ClassName, "Save", job);
    }
}
