/*
 * Declares what a theme provides when the site for one language is rendered as a single page.
 * RenderMain takes the whole page set and a language and returns an InfoRet. The SubRender calls
 * each take one page, the page set, a language and two marker strings, and return a String instead
 * of an InfoRet. In Themes.Render only RenderMain is called, for the chosen theme and for the AMP
 * theme.
 */
package theme;

import gbase.InfoRet;
import gbase.MAC;

/**
 * This interface is used when the site is rendered as a single page.
 * 
 */
public interface ThemeSingleplex {   

    /**
     * Unlike the multi-page RenderMain it gets no PageInfo, because the whole page set is rendered
     * in one call. Themes.Render sets isSinglePageSite true and isMultiPageSite false before
     * calling it.
     */
    public InfoRet RenderMain(MAC mac,ArrayPage main,String language);

    /**
     * The marker strings are passed through as given, and the result is text rather than a success
     * or fault report.
     */
    public String SubRenderPage(MAC mac, PageInfo act, ArrayPage main, String language, String topMarker, String bottomMarker);
    
    public String SubRenderRepository(MAC mac, PageInfo act, ArrayPage main, String language, String topMarker, String bottomMarker);
    
    public String SubRenderTeam(MAC mac, PageInfo act, ArrayPage main, String language, String topMarker, String bottomMarker);
    
    public String SubRenderContact(MAC mac, PageInfo act, ArrayPage main, String language, String topMarker, String bottomMarker);
    
    public String SubRenderGallery(MAC mac, PageInfo act, ArrayPage main, String language, String topMarker, String bottomMarker);
    
    public String SubRenderBlog(MAC mac, PageInfo act, ArrayPage main, String language, String topMarker, String bottomMarker);
    
    public String SubRenderObjects(MAC mac, PageInfo act, ArrayPage main, String language, String topMarker, String bottomMarker);
    
    public String SubRenderBilancio(MAC mac, PageInfo act, ArrayPage main, String language, String topMarker, String bottomMarker);
    
}
