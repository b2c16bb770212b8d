/*
 * Renders the text of an Apache .htaccess file for a generated site. It blocks web access to .sq3
 * and .secret files and maps 401, 403 and 404 errors to static pages. Under the two flags it adds
 * DEFLATE compression for text, XML and script types, and mod_expires cache lifetimes.
 */
package seo;

import theme.ArrayPage;

public class htaccess {
	/**
	 * Both flags are final and true, so Render always emits the compression and cache blocks.
	 */
	private final boolean useGzip = true;
	private final boolean useCache = true;

	public String Render(String lng, ArrayPage ext) {
		StringBuilder sb = new StringBuilder();
		// The ~ makes the Files pattern a regular expression, so any file name containing .sq3 is
		// denied, not only names ending with it.
		sb.append("<Files ~ \"\\.sq3\">\n");
		sb.append("Order Allow,Deny\n");
		sb.append("Deny from All\n");
		sb.append("</Files>\n");
		sb.append("<Files ~ \"\\.secret\">\n");
		sb.append("Order Allow,Deny\n");
		sb.append("Deny from All\n");
		sb.append("</Files>\n");
		sb.append("ErrorDocument 401 /401.htm\n");
		sb.append("ErrorDocument 403 /403.htm\n");
		sb.append("ErrorDocument 404 /404.htm\n");
		if (useGzip == true) {
			sb.append("AddOutputFilterByType DEFLATE text/plain\n");
			sb.append("AddOutputFilterByType DEFLATE text/html\n");
			sb.append("AddOutputFilterByType DEFLATE text/xml\n");
			sb.append("AddOutputFilterByType DEFLATE text/css\n");
			sb.append("AddOutputFilterByType DEFLATE application/xml\n");
			sb.append("AddOutputFilterByType DEFLATE application/xhtml+xml\n");
			sb.append("AddOutputFilterByType DEFLATE application/rss+xml\n");
			sb.append("AddOutputFilterByType DEFLATE application/javascript\n");
			sb.append("AddOutputFilterByType DEFLATE application/x-javascript\n");
		}
		if (useCache == true) {
			// The IfModule wrapper means these directives apply only when mod_expires is loaded.
			// Images are cached for a year; CSS, PDF, scripts and Flash for a month; everything
			// else for two days.
			sb.append("<IfModule mod_expires.c>\n");
			sb.append("ExpiresActive On\n");
			sb.append("ExpiresDefault \"access plus 2 days\"\n");
			sb.append("ExpiresByType image/jpg \"access 1 year\"\n");
			sb.append("ExpiresByType image/jpeg \"access 1 year\"\n");
			sb.append("ExpiresByType image/gif \"access 1 year\"\n");
			sb.append("ExpiresByType image/png \"access 1 year\"\n");
			sb.append("ExpiresByType text/css \"access 1 month\"\n");
			sb.append("ExpiresByType application/pdf \"access 1 month\"\n");
			sb.append("ExpiresByType application/x-javascript \"access 1 month\"\n");
			sb.append("ExpiresByType application/x-shockwave-flash \"access 1 month\"\n");
			sb.append("ExpiresByType image/x-icon \"access 1 year\"\n");
			sb.append("</IfModule>\n");
		}
		// trim drops the final newline, so the returned text ends with </IfModule>.
		return sb.toString().trim();
	}
}
