/*
 * Turns a page set into a website for each activated language by picking a theme from a fixed list
 * and writing output under info.path. ListAll builds the theme list, List returns the themes'
 * module names, and Render matches info.generalTheme against those names without regard to case,
 * falling back to W3. For each language, Render runs the theme's multi-page form if present, then
 * its single-page form if present, then an optional AMP page, and then writes the error, cookie,
 * htaccess and legal pages and copies the logos. Robots, sitemap, the manutence page and TinyMCE
 * files are written once, after the loop. Render sets flags and the index file name on the shared
 * ArrayPage, reports progress through the InfoTransfert and stops at the first failing InfoRet.
 */
package theme;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.InfoRetString;
import gbase.InfoTransfert;
import gbase.InfoTransfertConsole;
import gbase.MAC;
import gbase.VFS;

import graphic2d.QRCode;

import java.util.ArrayList;

import seo.Robots;
import seo.Sitemap;
import seo.htaccess;

import theme.common.TinyMCE;
import theme.themes.archi.Archi;
import theme.themes.marketing.marketing;
import theme.themes.nimbus.W3;
import theme.themes.parallax.Parallax;
import theme.themes.photographer.Photographer;
import theme.themes.wood.Wood;
import theme.themesamp.amparchi.Amparchi;

/**
 * This class looks up the generalTheme among the available themes (falling
 * back to W3 when it is not found) and invokes it to render the project
 * website. 
 * 
 */
public class Themes {
    /**
     * Passed into every InfoRetString built from a failing job, together with "Render", so the
     * error names this class and method.
     */
    private final String ClassName="Themes";
    
    public Themes()
    {
    }
    
    /**
     * Builds new instances on every call. Order matters, because Render keeps the last entry whose
     * name matches. Amparchi is not in this list and is used only for AMP output.
     */
    public ArrayList<ThemeFolder> ListAll()
    {
        ArrayList<ThemeFolder> ret=new ArrayList<ThemeFolder>();
        
        ret.add(new W3());
        ret.add(new Archi());
        ret.add(new Wood());
        ret.add(new marketing());
        ret.add(new Photographer());
        ret.add(new Parallax());
        
        return(ret);
    }
    
    /**
     * Collects the module name of every theme from ListAll, in list order.
     */
    public ArrayString  List(MAC mac)
    {
        ArrayString ret=new ArrayString();
        
        ArrayList<ThemeFolder>  tmp=ListAll();
                
        for (int i=0;i<tmp.size();i++)
        {
            if (!tmp.get(i).IsFree())
            {
            }
            ret.Add(tmp.get(i).ModuleName());
        }
        
        return(ret);
    }

    /**
     * Returns the index file name on success, or an InfoRetString wrapping the first failing job.
     * The page set is changed along the way: tmpIndexFileName and the two site-kind flags are
     * written to it.
     */
    public InfoRetString Render(MAC mac,InfoTransfert IT,ArrayPage info)
    {
        InfoRet job;
        VFS vfs=new VFS();

        IT.SetStart();
        IT.SetOperationName("Checking license type");
        
        IT.SetOperationName("Saving index and languge page");
        // Example: with page extension .htm the index is index.htm. A multi-language site
        // overrides this with index.php and first saves the language pages through
        // PageLanguage.Save for all activated languages.
        String indexFileName="index"+info.GetPageExtension();
        
        if (info.isMultiLanguage())
        {
            System.out.println("Compiler: Language acteved are ["+info.langsActivated.toString(",")+"]");
            indexFileName="index.php";
            
            PageLanguage TL=new PageLanguage();
            
            job=TL.Save(mac, info.path, info.langsActivated, info.GetPageExtension());
            // A failure here returns before any theme is chosen or any page is written.
            if (!job.noFault())  return(new InfoRetString(ClassName,"Render",job));
        }
        // Stored on the shared page set, and the final return reads it back from there.
        info.tmpIndexFileName=indexFileName;

        // W3 is used when generalTheme matches no module name. If several names match, the last
        // one in ListAll wins, because the loop never stops early.
        ThemeFolder act=new W3();
        ArrayList<ThemeFolder>  tmp=ListAll();
         
        for (int i=0;i<tmp.size();i++)
        {
            if (tmp.get(i).ModuleName().compareToIgnoreCase(info.generalTheme)==0) act=tmp.get(i);
        }
        IT.SetOperationName("Optimizing images");
     
        // A null result means the theme has no multi-page form. The single-page form is queried
        // separately inside the loop, so a theme offering both has both rendered for each
        // language, and the flags end in the single-page state.
        ThemeMultiplex multiPageTheme=act.GetMultiPages();

        // Everything inside runs once per activated language. Files at fixed paths such as 401.htm
        // and .htaccess are rewritten on each pass, so the last language's version remains. With
        // no activated languages, only the steps after the loop run.
        for (int l=0;l<info.langsActivated.Size();l++)
        {
            IT.SetOperationName("Saving pages for language "+info.langsActivated.Get(l));
            
            if (multiPageTheme!=null)
            {
                info.isMultiPageSite=true;
                info.isSinglePageSite=false;
                for (int i=0;i<info.Size();i++)
                {
                    // Progress is the page index against the page count; for example, the third of
                    // six pages reports SetPercent(2, 6).
                    IT.SetPercent(i, info.Size());
                    // Names are compared without regard to case, and any name not listed in this
                    // chain falls through to RenderPage.
                    if ( (info.Get(i).name.compareToIgnoreCase("main")==0) || (info.Get(i).name.compareToIgnoreCase("home")==0) || (info.Get(i).name.compareToIgnoreCase("index")==0) )
                    {
                        job=multiPageTheme.RenderMain(mac, info.Get(i), info, info.langsActivated.Get(l));
                    }else if (info.Get(i).name.compareToIgnoreCase("blog")==0)
                    {
                        // The RSS result is checked at once. RenderBlog's result, like every other
                        // page's, is checked only after the QR step below.
                        job=multiPageTheme.RenderRSS(mac, info.Get(i), info, info.langsActivated.Get(l));
                        if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));
                        job=multiPageTheme.RenderBlog(mac, info.Get(i), info, info.langsActivated.Get(l));
                    }else if (info.Get(i).name.compareToIgnoreCase("gallery")==0)
                    {
                        job=multiPageTheme.RenderGallery(mac, info.Get(i), info, info.langsActivated.Get(l));
                    }else if (info.Get(i).name.compareToIgnoreCase("contact")==0)
                    {
                        job=multiPageTheme.RenderContact(mac, info.Get(i), info, info.langsActivated.Get(l));
                    }else if (info.Get(i).name.compareToIgnoreCase("team")==0)
                    {
                        job=multiPageTheme.RenderTeam(mac, info.Get(i), info, info.langsActivated.Get(l));
                    }else if (info.Get(i).name.compareToIgnoreCase("shock")==0)
                    {
                        job=multiPageTheme.RenderShock(mac, info.Get(i), info, info.langsActivated.Get(l));
                    }else if (info.Get(i).name.compareToIgnoreCase("repository")==0)
                    {
                        job=multiPageTheme.RenderRepository(mac, info.Get(i), info, info.langsActivated.Get(l));
                    }else if (info.Get(i).name.compareToIgnoreCase("products")==0)
                    {
                        job=multiPageTheme.RenderProducts(mac, info.Get(i), info, info.langsActivated.Get(l));
                    }else{
                        job=multiPageTheme.RenderPage(mac, info.Get(i), info, info.langsActivated.Get(l));
                    }

                    // A QR image is made after each page renders, but only if QRCode reports
                    // itself installed. The page result is checked afterwards, so a failed page
                    // still gets its QR image before Render returns.
                    QRCode qr=new QRCode();

                if (qr.IsInstalled())
                {
                  // The colour falls back in order from button to background to bold, then black;
                  // the first non-empty value is used.
                  String qrColor = "black";
                  if (!info.specialColorButton.isEmpty()) {
                    qrColor = info.specialColorButton;
                  } else if (!info.specialColorBackground.isEmpty()) {
                    qrColor = info.specialColorBackground;
                  } else if (!info.specialColorBold.isEmpty()) {
                    qrColor = info.specialColorBold;
                  }
                  if (info.isMultiLanguage()) {
                    // Example: site url U, page gallery, language en and extension .htm give the
                    // link U/gallery_en.htm and the image qr_gallery_en.png under info.path.
                    qr.Render(info.url+"/"
                        +info.Get(i).name+"_"+info.langsActivated.Get(l)+info.GetPageExtension(),
                        640, info.path+"qr_"
                        +info.Get(i).name+"_"+info.langsActivated.Get(l)+".png",
                        qrColor, false);
                  } else {
                    // Example: site url U, page gallery and extension .htm give the link
                    // U/gallery.htm and the image qr_gallery.png.
                    qr.Render(info.url+"/"
                        +info.Get(i).name+info.GetPageExtension(),
                        640, info.path+"qr_"
                        +info.Get(i).name+".png",
                        qrColor, false);
                  }
                }
                                    
                    if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));
                }
            }
            
            // Queried on every language pass. A non-null result renders the whole site for that
            // language through one RenderMain call.
            ThemeSingleplex singlePageTheme=act.GetSinglePage();
            if (singlePageTheme!=null)
            {
                info.isMultiPageSite=false;
                info.isSinglePageSite=true;
                job=singlePageTheme.RenderMain(mac, info, info.langsActivated.Get(l));
                if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));
                // Each page whose theme field is products triggers a QR image pointing at the
                // #products anchor of the index page. Several such pages overwrite the same file.
                for (int i=0;i<info.Size();i++)
                {
                    if (info.Get(i).theme.compareToIgnoreCase("products")==0)
                    {
                        QRCode qr=new QRCode();

                        if (qr.IsInstalled())
                        {
                            if (info.isMultiLanguage())
                            {
                                // Example: language it with .htm gives index_it.htm#products and
                                // the file qr_it.png. Unlike the multi-page QR calls, no colour is
                                // passed.
                                qr.Render(info.url+"/"+"index_"+info.langsActivated.Get(l)+info.GetPageExtension()+"#products",640, info.path+"qr_"+info.langsActivated.Get(l)+".png");
                            }else
                            {
                                qr.Render(info.url+"/"+"index"+info.GetPageExtension()+"#products",640, info.path+"qr.png");
                            }
                        }
                    }
                }
            }

        // AMP pages handling
            if (info.useAMP) {
              IT.SetOperationName("Saving AMP pages");

              // The AMP theme is always Amparchi, whatever generalTheme says.
              ThemeSingleplex ampTheme = new Amparchi();
              if (ampTheme!=null)
              {
                // the AMP page is a single page; what runs after it sees the theme's own kind
                boolean multiPage=info.isMultiPageSite, singlePage=info.isSinglePageSite;
                info.isMultiPageSite=false;
                info.isSinglePageSite=true;
                job=ampTheme.RenderMain(mac, info, info.langsActivated.Get(l));
                // The flags are restored before the fault check, so they are back to their earlier
                // values even when Render returns early with the AMP error.
                info.isMultiPageSite=multiPage;
                info.isSinglePageSite=singlePage;
                if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));
              }
            } // end AMP pages handling

            IT.SetOperationName("Saving supporting pages");
            
            //401 page

            IT.SetPercent(0, 9);

            // The error pages are always named .htm whatever GetPageExtension returns, and they
            // are rendered in the current loop language.
            job=vfs.FileSet(mac, info.path+"401.htm",new Page401().Render(info.langsActivated.Get(l),info));
            if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));

            //403 page

            IT.SetPercent(1, 9);

            job=vfs.FileSet(mac, info.path+"403.htm",new Page403().Render(info.langsActivated.Get(l),info));
            if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));

            //404 page

            IT.SetPercent(2, 9);

            job=vfs.FileSet(mac, info.path+"404.htm",new Page404().Render(info.langsActivated.Get(l),info));
            if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));

            //GDPR Pages
            IT.SetPercent(3, 9);
            
            
            // The cookie page is written only when the GDPR banner is enabled; otherwise no
            // gdprcookies.htm is produced.
            if (info.bannerGDPR)
            {
                job=vfs.FileSet(mac, info.path+"gdprcookies.htm",new PageGDPRcookies().Render(info.langsActivated.Get(l), info));
                if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));
            }
            
            IT.SetPercent(4, 9);
            
            //Copy logos

            for (int i=0;i<info.logos.Size();i++)
            {
                // Each logo is copied from its path under pathProjecy to the output folder,
                // keeping its file name. A failed copy stops the render.
                String dst=info.path+info.logos.Get(i).GetFileName();
                job=vfs.FileCopy(mac,new InfoTransfertConsole(),info.logos.Get(i).GetPath(info.pathProjecy),dst);
                if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));
                
                // Only copies ending in jpg, jp2, jpeg or png are resized and optimized. The match
                // is case-sensitive, so a file named LOGO.PNG is left exactly as copied.
                if (dst.endsWith(".jpg") ||
                    dst.endsWith(".jp2") ||
                    dst.endsWith(".jpeg") ||
                    dst.endsWith(".png"))
                {
                    info.logos.Get(i).CommercialResize(mac,dst);
                    // With next-gen compression the format step runs before optimizing. Both
                    // branches optimize at info.compressionlevel.
                    if (info.imageNextGenCompression)
                    {
                        info.logos.Get(i).CommercialImageFormat(mac,dst);
                        info.logos.Get(i).CommercialOptimize(mac,dst,info.compressionlevel);
                    }else
                    {
                        info.logos.Get(i).CommercialOptimize(mac,dst,info.compressionlevel);
                    }
                }
                
            }
            
            IT.SetPercent(5, 9);

            //Save htaccess

            job=vfs.FileSet(mac, info.path+".htaccess",new htaccess().Render(info.langsActivated.Get(l),info));
            if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));

            //Save email legal & terms

            IT.SetPercent(6, 9);

            // Unlike the error pages, this file uses the site's page extension.
            job=vfs.FileSet(mac, info.path+"emaillegalterms"+info.GetPageExtension(),new PageEmailLegalterms().Render(info.langsActivated.Get(l),info));
            if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));
            
        }
        
        // The steps from here run once, after every language has been processed.
        IT.SetOperationName("Saving supporting pages");
        //Save Manutence
        
        job=vfs.FileSet(mac, info.path+"manutence.php",new RemoteController().RemoteControllerPhpPage(info.ftpPwd, "manutence.php"));
        if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));
        
        IT.SetPercent(7, 9);
        
        //robots and sitemap
        Robots robots=new Robots();
        // Robots and sitemap receive the whole page set rather than a single language.
        job=robots.Save(mac,info,info.path);
        if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));


        Sitemap sitemap=new Sitemap();
        job=sitemap.Save(mac,info,info.path);
        if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));

        IT.SetPercent(8, 9);

        //Adding TinyMCE
        TinyMCE tinymce=new TinyMCE();
        // TinyMCE files are extracted into the output folder as the last writing step.
        job=tinymce.ExtractThemeTinyMCE(mac,info.path);
        if (!job.noFault()) return(new InfoRetString(ClassName,"Render",job));
        
        IT.SetPercent(8, 9);
                            
        IT.SetOperationName("Render complete");
        IT.SetEnd();

        // Success returns the name chosen at the start: index plus the page extension, or
        // index.php for multi-language sites.
        return(new InfoRetString(info.tmpIndexFileName));
    } 
}
