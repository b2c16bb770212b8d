/*
 * Builds a page that shows a not-found message and returns to the home page after 3 seconds or
 * through a link.
 */
package theme;

public class PageBilancio 
{

	public PageBilancio()
	{
		
	}
	
	public String Render(String lng,ArrayPage ext)
	{
        // The home link always uses index plus the page extension; multi-language sites get no
        // index.php case here.
        return
             "<html>\n"+
             "  <head>\n"+
             "    <title>Pagina di Redirect</title>\n"+
             "    <meta http-equiv=\"refresh\" content=\"3;URL=./index"+ext.GetPageExtension()+"\">\n"+
             "  </head>\n"+
             "  <body>\n"+
             "    <p>\n"+
             "    Error 404 - page not found<br>\n"+
             "    <a href=\"./index"+ext.GetPageExtension()+"\">Back to the home</a>.\n"+
             "    </p>\n"+
             "  </body>\n"+
             "</html>";
	}
}
