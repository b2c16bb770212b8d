/*
 * Declares the calls a theme provides when it writes a separate output file for each page. Each
 * call takes the MAC, the page being rendered, the whole page set and a language code, and reports
 * through an InfoRet. Themes.Render picks the call from the page's name and stops at the first
 * result whose noFault() is false.
 */
package theme;

import gbase.InfoRet;
import gbase.MAC;

/**
 * This interface is used when multiple pages are supported.
 * 
 */
public interface ThemeMultiplex {
         
    
   /**
    * Themes.Render uses this for pages named main, home or index, in any case.
    */
   public InfoRet RenderMain(MAC mac,PageInfo act,ArrayPage main,String language);
        
   public InfoRet RenderBlog(MAC mac,PageInfo act,ArrayPage main,String language);
   
   public InfoRet RenderRepository(MAC mac,PageInfo act,ArrayPage main,String language);
   
   public InfoRet RenderGallery(MAC mac,PageInfo act,ArrayPage main,String language);
   
   public InfoRet RenderContact(MAC mac,PageInfo act,ArrayPage main,String language);
         
   public InfoRet RenderProducts(MAC mac,PageInfo act,ArrayPage main,String language);
         
   public InfoRet RenderTeam(MAC mac,PageInfo act,ArrayPage main,String language);
         
   public InfoRet RenderShock(MAC mac,PageInfo act,ArrayPage main,String language);
         
   /**
    * For a page named blog, Themes.Render calls this before RenderBlog, and a failure here returns
    * before RenderBlog runs.
    */
   public InfoRet RenderRSS(MAC mac,PageInfo act,ArrayPage main,String language);
   
   /**
    * Fallback for any page whose name matches none of the other calls.
    */
   public InfoRet RenderPage(MAC mac,PageInfo act,ArrayPage main,String language);
   
       
}
