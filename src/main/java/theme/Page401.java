/*
 * Builds a 401 page that sends the visitor back to the home page after 3 seconds or through a
 * link.
 */
package theme;

public class Page401 
{
	public Page401()
	{
		
	}

	public String Render(String lng,ArrayPage ext)
	{
		String index="./index"+ext.GetPageExtension();
	    
		// Multi-language sites always point to index.php, whatever extension the other pages use.
		if(ext.isMultiLanguage())
			index="./index.php";
		
        return
             "<html>\n"+
             "  <head>\n"+
             "    <title>Pagina di Redirect</title>\n"+
             "    <meta http-equiv=\"refresh\" content=\"3;URL="+index+"\">\n"+
             "  </head>\n"+
             "  <body>\n"+
             "    <p>\n"+
             "    Error 401 - access diend<br>\n"+
             "    <a href=\""+index+"\">Back to the home</a>.\n"+
             "    </p>\n"+
             "  </body>\n"+
             "</html>";
	}
}
