/*
 * Holds the whole site model (every page as a PageInfo, the shared menus and logos, and many
 * site-wide settings) and moves it to and from a site.gst text file. Save creates the target
 * folder and runs CopyLocal, which copies every logo, page photo and page file into that folder
 * and rewrites each stored path to a bare file name. Save then writes the toString output as
 * site.gst. Open reads that file back: it fills the settings from the primaryinfo block and
 * appends pages from the pages block, joining each asset name with the folder of the file. Name
 * lookups treat index and main as the same page, and merging or removing pages also passes the
 * change on to menus.
 */
package theme;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.InfoRetBool;
import gbase.InfoRetInt;
import gbase.InfoRetString;
import gbase.InfoTransfert;
import gbase.InfoTransfertConsole;
import gbase.MAC;
import gbase.VFS;
import gbase.XML;

import java.util.ArrayList;

import theme.common.ElementImg;

/**
 * Questa classe contiene le informazioni di tutte le pagine e del file di
 * configurazione site.gst - anche la logica di salvataggio e di caricamento
 * e' contenuta in questa classe
 */
public class ArrayPage {
    /**
     * One VFS instance per model. CopyLocal, Open and Save do all copying, reading, writing and
     * folder creation through it, and use its Extends helpers to split file names and folders.
     */
    private final VFS vfs = new VFS();
    // se non vuoto, forza l'estensione delle pagine del sito
    public String temporanySiteFormat = "";

    /**
     * Pages in display order. Add, Set and the copy constructor store copies made with the
     * PageInfo copy constructor. Get returns the stored object itself, so any change made to a
     * returned page is a change to the model.
     */
    public ArrayList<PageInfo> list;
    /**
     * Site logos. CopyLocal copies them along with the page assets and rewrites their paths, and
     * toString stores them under the basicpics tag.
     */
    public ArrayPhotos logos = new ArrayPhotos();
    public Menu menus = new Menu();
    public boolean info = true;
    public boolean bannerDIP = false;
    /**
     * Keywords. toString writes them as one comma-joined line in the keys tag, and SetKeys and
     * Open rebuild them from such a line with a comma separator.
     */
    public ArrayString keys = new ArrayString();
    /**
     * Active languages, comma-joined in the langsactivated tag. isMultiLanguage is true only when
     * more than one is listed.
     */
    public ArrayString langsActivated = new ArrayString();
    /**
     * Target folder for the one-argument Save, which refuses to run while this is empty.
     */
    public String path = "";
    /**
     * Project base handed to GetPath when CopyLocal and Open resolve the stored paths of logos and
     * photos.
     */
    public String pathProjecy = "";
    public String url = "";
    public String googleAnalytics = "";
    public String generalTheme = "";
    public String title = "";
    public String font = "";
    public String manualfont = "";
    public String producer = "";
    public String socialFacebook = "";
    public String socialPinterest = "";
    public String socialTwitter = "";
    public String socialFlickr = "";
    public String socialLinkedin = "";
    public String socialTikTok = "";
    public String socialIstagram = "";
    public String socialSnapchat = "";
    public String socialVideo = "";
    public String googleMaps = "";
    public String latitudine = "";
    public String longitudine = "";
    public String slogan = "";
    public boolean useContact = false;
    public boolean useObjects = false;
    public boolean useBlog = false;
    public boolean useGallery = false;
    public boolean useTeam = false;
    public boolean useRepo = false;
    public boolean useShock = false;
    public boolean useBallance = false;
    public boolean usePlanning = false;
    public String openstreetmap = "";
    public String selectorMap = "google";
    public String intestationMain = "";
    public String intestationDesc = "";
    public String ftpServer = "";
    public String ftpUser = "";
    public String ftpPwd = "";
    public String giesaUser = "";
    public String giesaPwd = "";
    public String piva = "";
    public boolean isMultiPageSite = false;
    public boolean isSinglePageSite = false;
    public String serpDescription = "";
    public boolean useRemoteControllerPhp = true;
    public boolean useRemoteControllerJS = true;
    public String specialColorBackground = "";
    public String specialColorForeground = "";
    public String specialColorTitle = "";
    public String specialColorBold = "";
    public String specialColorButton = "";
    public String specialPageBackground = "";
    public String specialPageForeground = "";
    public String specialMenuBackground = "";
    public String specialMenuForegound = "";
    public String specialMenuHover = "";
    public String specialItemBackground = "";
    public String specialItemForeground = "";
    public boolean specialEffects = true;
    public boolean bannerGDPR = true;
    /**
     * GetPageExtension checks dynamicPHP before dynamicASP, so when both are true the pages get
     * the PHP extension.
     */
    public boolean dynamicPHP = true;
    public boolean dynamicASP = false;
    public boolean resposivetable = false;
    public boolean tableUnderline = true;
    public boolean tableStriped = true;
    public boolean tableCentred = true;
    public String tmpIndexFileName = "";
    /**
     * Each size is written in its own height and width tag, and Open passes these same numbers as
     * the literals for those tags.
     */
    public int sizeImgCompareW = 640;
    public int sizeImgCompareH = 480;
    public int sizeImgGalleryW = 320;
    public int sizeImgGalleryH = 240;
    public int sizeImgProductW = 240;
    public int sizeImgProductH = 180;
    /**
     * For these int fields, -1 is both the initial value and the literal Open passes when reading
     * their tags. The same holds for pageMaxWidth, capThirdMaxWidth, capDualMaxWidth and
     * footerPadding.
     */
    public int specialCollomPadding = -1;
    public int specialMenuPadding = -1;
    public int specialLogoHeight = -1;
    public boolean specialMenuTrasparent = false;
    public boolean specialMenuShadow = true;
    public boolean tryFaceObfuscation = true;
    public boolean compression = true;
    /**
     * radiusImage starts at 2 and compressionlevel at 1, matching the literals Open passes for the
     * radiusimage and compressionlevel tags.
     */
    public int radiusImage = 2;
    public int compressionlevel = 1;
    public String resposiveImageText = "auto";
    public boolean galleryComplex = false;
    public String textAlign = "auto";
    public String schemaMain = "";
    public int pageMaxWidth = -1;
    // se compili con useamp con useampwithimage, inserisci le immagini in amp
    public boolean useAMP = true;
    public boolean useAMPwithImage = false;
    public boolean useTinyMceIfAviable = true;
    // percentuale sinistra/destra degli elementi
    public int zigzagPercent = 60;
    public int capThirdMaxWidth = -1;
    public int capDualMaxWidth = -1;
    public boolean capStriped = true; // colora di default il background record dispari ad ogni elemento
    public boolean imageNextGenCompression = false;
    public int footerPadding = -1;
    /**
     * Origin name that every InfoRet error built in this class carries, together with the name of
     * the method that failed.
     */
    private final String ClassName = "ArrayPage";

    /**
     * Starts an empty model: no pages, and every setting at its field initializer.
     */
    public ArrayPage() {
        list = new ArrayList<>();
        menus = new Menu();
    }

    /**
     * Builds a separate model from e. Pages, menus, logos, keys and languages go through their own
     * copy constructors instead of being shared by reference. The other fields are strings, ints
     * and booleans and are assigned directly, which is enough because Java strings cannot change.
     * The vfs field is not taken from e; this instance creates its own through the field
     * initializer.
     */
    public ArrayPage(ArrayPage e) {
        // copia le pagine
        temporanySiteFormat = e.temporanySiteFormat;
        pathProjecy = e.pathProjecy;
        list = new ArrayList<>();
        // Reads through e.Get(i), so each page is duplicated with the PageInfo copy constructor
        // rather than shared with e.
        for (int i = 0; i < e.Size(); i++) {
            list.add(new PageInfo(e.Get(i)));
        }
        menus = new Menu(e.menus);
        logos = new ArrayPhotos(e.logos);
        // carica i basic info sul sito
        imageNextGenCompression = e.imageNextGenCompression;
        info = e.info;
        bannerDIP = e.bannerDIP;
        keys = new ArrayString(e.keys);
        path = e.path;
        url = e.url;
        font = e.font;
        compressionlevel = e.compressionlevel;
        manualfont = e.manualfont;
        googleAnalytics = e.googleAnalytics;
        generalTheme = e.generalTheme;
        title = e.title;
        producer = e.producer;
        socialFacebook = e.socialFacebook;
        socialPinterest = e.socialPinterest;
        socialTwitter = e.socialTwitter;
        socialFlickr = e.socialFlickr;
        socialLinkedin = e.socialLinkedin;
        socialTikTok = e.socialTikTok;
        socialVideo = e.socialVideo;
        socialIstagram = e.socialIstagram;
        socialSnapchat = e.socialSnapchat;
        googleMaps = e.googleMaps;
        latitudine = e.latitudine;
        longitudine = e.longitudine;
        slogan = e.slogan;
        useContact = e.useContact;
        useObjects = e.useObjects;
        useBlog = e.useBlog;
        useGallery = e.useGallery;
        useTeam = e.useTeam;
        useRepo = e.useRepo;
        useShock = e.useShock;
        usePlanning = e.usePlanning;
        useBallance = e.useBallance;
        openstreetmap = e.openstreetmap;
        selectorMap = e.selectorMap;
        intestationMain = e.intestationMain;
        intestationDesc = e.intestationDesc;
        langsActivated = new ArrayString(e.langsActivated);
        ftpServer = e.ftpServer;
        ftpUser = e.ftpUser;
        ftpPwd = e.ftpPwd;
        giesaUser = e.giesaUser;
        giesaPwd = e.giesaPwd;
        piva = e.piva;
        serpDescription = e.serpDescription;
        tmpIndexFileName = e.tmpIndexFileName;
        useRemoteControllerPhp = e.useRemoteControllerPhp;
        useRemoteControllerJS = e.useRemoteControllerJS;
        specialColorBackground = e.specialColorBackground;
        specialColorForeground = e.specialColorForeground;
        specialColorTitle = e.specialColorTitle;
        specialColorBold = e.specialColorBold;
        specialColorButton = e.specialColorButton;
        specialPageBackground = e.specialPageBackground;
        specialPageForeground = e.specialPageForeground;
        specialMenuBackground = e.specialMenuBackground;
        specialMenuForegound = e.specialMenuForegound;
        specialMenuHover = e.specialMenuHover;
        specialItemBackground = e.specialItemBackground;
        specialItemForeground = e.specialItemForeground;
        specialEffects = e.specialEffects;
        bannerGDPR = e.bannerGDPR;
        dynamicPHP = e.dynamicPHP;
        dynamicASP = e.dynamicASP;
        resposivetable = e.resposivetable;
        tableUnderline = e.tableUnderline;
        tableStriped = e.tableStriped;
        tableCentred = e.tableCentred;
        sizeImgCompareW = e.sizeImgCompareW;
        sizeImgCompareH = e.sizeImgCompareH;
        sizeImgGalleryW = e.sizeImgGalleryW;
        sizeImgGalleryH = e.sizeImgGalleryH;
        sizeImgProductW = e.sizeImgProductW;
        sizeImgProductH = e.sizeImgProductH;
        specialCollomPadding = e.specialCollomPadding;
        capDualMaxWidth = e.capDualMaxWidth;
        specialMenuPadding = e.specialMenuPadding;
        specialLogoHeight = e.specialLogoHeight;
        specialMenuTrasparent = e.specialMenuTrasparent;
        specialMenuShadow = e.specialMenuShadow;
        tryFaceObfuscation = e.tryFaceObfuscation;
        compression = e.compression;
        radiusImage = e.radiusImage;
        resposiveImageText = e.resposiveImageText;
        galleryComplex = e.galleryComplex;
        textAlign = e.textAlign;
        schemaMain = e.schemaMain;
        pageMaxWidth = e.pageMaxWidth;
        useAMP = e.useAMP;
        useAMPwithImage = e.useAMPwithImage;
        useTinyMceIfAviable = e.useTinyMceIfAviable;
        zigzagPercent = e.zigzagPercent;
        capThirdMaxWidth = e.capThirdMaxWidth;
        capStriped = e.capStriped;
        footerPadding = e.footerPadding;
    }

    /**
     * Appends a copy of e, so later edits to the caller's object do not reach the model. Names are
     * not checked here; use Add(ArrayPage, true) to skip duplicates.
     */
    public void Add(PageInfo e) {
        list.add(new PageInfo(e));
    }

    public int Size() {
        return list.size();
    }

    /**
     * Returns the stored page itself by position. An index outside 0..Size()-1 throws from
     * ArrayList.get.
     */
    public PageInfo Get(int i) {
        return list.get(i);
    }

    /**
     * Returns the first page whose name is in lookingFor. For index or main, in any letter case,
     * both names are accepted, so Get("INDEX") returns a page stored as main. When nothing
     * matches, it returns a new default PageInfo rather than null. That object is never added to
     * list, so edits to it do not change the model.
     */
    public PageInfo Get(String name) {
        ArrayString lookingFor = new ArrayString();
        // index e main indicano la stessa pagina
        if (name.compareToIgnoreCase("index") == 0 || name.compareToIgnoreCase("main") == 0) {
            lookingFor.Add("index");
            lookingFor.Add("main");
        } else {
            lookingFor.Add(name);
        }
        for (int i = 0; i < list.size(); i++) {
            if (lookingFor.Exist(list.get(i).name)) {
                return list.get(i);
            }
        }
        return (new PageInfo());
    }

    /**
     * Case-insensitive name test in which index is first replaced by main. So Exist("Index") is
     * true for a page named Main, but not for a page whose name is index. Unlike Get, only that
     * one name is searched.
     */
    public boolean Exist(String name) {
        if (name.compareToIgnoreCase("index") == 0)
            name = "main";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.compareToIgnoreCase(name) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same matching as Exist but returns the position of the first match, or -1.
     * AddOrReplaceAll uses the -1 to choose between appending and replacing.
     */
    public int IndexOf(String name) {
        if (name.compareToIgnoreCase("index") == 0)
            name = "main";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.compareToIgnoreCase(name) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the keywords with an ArrayString built from s with a comma separator, the same form
     * toString writes into the keys tag.
     */
    public void SetKeys(String s) {
        keys = new ArrayString(s, ",");
        for (int i = 0; i < keys.Size(); i++) {
            keys.Set(i, keys.Get(i));
        }
    }

    /**
     * Gathers the assets into dstPath: first each logo, then each page's photos and files. For
     * every entry it resolves the source with GetPath(pathProjecy), copies it to dstPath plus its
     * file name through FileCopyIfNotTheSame, and then stores only that file name as the entry's
     * path. dstPath is joined by plain concatenation, so it must end with a separator; Save adds
     * one. Example: a photo resolving to /proj/img/a.jpg with dstPath /out/ is copied to
     * /out/a.jpg and then stored as a.jpg.
     */
    public InfoRet CopyLocal(MAC mac, InfoTransfert info, String dstPath) {
        for (int j = 0; j < logos.Size(); j++) {
            String src = logos.Get(j).GetPath(pathProjecy);
            String dst = dstPath + (vfs.Extends.GetFileName(src, true));
            // The first copy that reports a fault ends the method with an error wrapping job.
            // Entries handled before it already hold their rewritten names and later ones are
            // untouched, so the model is left partly converted.
            InfoRetBool job = vfs.FileCopyIfNotTheSame(mac, new InfoTransfertConsole(), src, dst);
            if (!job.noFault()) {
                return (new InfoRet(ClassName, "CopyLocal", job));
            }
            // The path is rewritten only after the copy reports no fault, so an entry whose copy
            // failed keeps its original path.
            logos.Get(j).SetPath(vfs.Extends.GetFileName(src, true));
        }
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).photos.Size(); j++) {
                String src = list.get(i).photos.Get(j).GetPath(pathProjecy);
                String dst = dstPath + (vfs.Extends.GetFileName(src, true));
                InfoRetBool job = vfs.FileCopyIfNotTheSame(mac, new InfoTransfertConsole(), src, dst);
                if (!job.noFault()) {
                    return (new InfoRet(ClassName, "CopyLocal", job));
                }
                list.get(i).photos.Get(j).SetPath(vfs.Extends.GetFileName(src, true));
            }
            // Page files go through the same resolve, copy and rename steps as photos.
            for (int j = 0; j < list.get(i).files.Size(); j++) {
                String src = list.get(i).files.Get(j).GetPath(pathProjecy);
                String dst = dstPath + (vfs.Extends.GetFileName(src, true));
                InfoRetBool job = vfs.FileCopyIfNotTheSame(mac, new InfoTransfertConsole(), src, dst);
                if (!job.noFault()) {
                    return (new InfoRet(ClassName, "CopyLocal", job));
                }
                list.get(i).files.Get(j).SetPath(vfs.Extends.GetFileName(src, true));
            }
        }
        return (new InfoRet());
    }

    /**
     * Serializes the whole model into the site.gst text: a fixed header line, then an xml block
     * holding a fileversion, a primaryinfo block of settings and a pages block. Each value sits on
     * its own line between its open and close tags. Some tag names differ from the field names,
     * for example legalnote for bannerDIP, convertjp2000 for imageNextGenCompression and
     * googleanal for googleAnalytics. Open must read exactly these spellings, so renaming a tag
     * here without changing Open, or the reverse, stops that value from being found on load.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GiesaWebSiteMaker\n");
        sb.append("<xml>\n");
        sb.append("<fileversion>\n");
        sb.append("1.1.0\n");
        sb.append("</fileversion>\n");
        sb.append("<primaryinfo>\n");
        sb.append("<useamp>\n").append(useAMP).append("\n").append("</useamp>\n");
        sb.append("<useampwithimage>\n").append(useAMPwithImage).append("\n").append("</useampwithimage>\n");
        sb.append("<convertjp2000>\n").append(imageNextGenCompression).append("\n").append("</convertjp2000>\n");
        sb.append("<footerpadding>\n").append(footerPadding).append("\n").append("</footerpadding>\n");
        sb.append("<tryfaceobfuscation>\n").append(tryFaceObfuscation).append("\n").append("</tryfaceobfuscation>\n");
        sb.append("<tinymce>\n").append(useTinyMceIfAviable).append("\n").append("</tinymce>\n");
        sb.append("<gallerycomplex>\n").append(galleryComplex).append("\n").append("</gallerycomplex>\n");
        sb.append("<schemamain>\n").append(schemaMain).append("\n").append("</schemamain>\n");
        sb.append("<textalign>\n").append(textAlign).append("\n").append("</textalign>\n");
        sb.append("<zigzagpercent>\n").append(zigzagPercent).append("\n").append("</zigzagpercent>\n");
        sb.append("<pagemaxwidth>\n").append(pageMaxWidth).append("\n").append("</pagemaxwidth>\n");
        sb.append("<capthirdmaxwidth>\n").append(capThirdMaxWidth).append("\n").append("</capthirdmaxwidth>\n");
        sb.append("<capstriped>\n").append(capStriped).append("\n").append("</capstriped>\n");
        sb.append("<specialcollumpadding>\n").append(specialCollomPadding).append("\n").append("</specialcollumpadding>\n");
        sb.append("<capdualmaxwidth>\n").append(capDualMaxWidth).append("\n").append("</capdualmaxwidth>\n");
        sb.append("<specialmenupadding>\n").append(specialMenuPadding).append("\n").append("</specialmenupadding>\n");
        sb.append("<speciallogoheight>\n").append(specialLogoHeight).append("\n").append("</speciallogoheight>\n");
        sb.append("<font>\n").append(font).append("\n").append("</font>\n");
        sb.append("<manualfont>\n").append(manualfont).append("\n").append("</manualfont>\n");
        sb.append("<compression>\n").append(compression).append("\n").append("</compression>\n");
        sb.append("<compressionlevel>\n").append(compressionlevel).append("\n").append("</compressionlevel>\n");
        sb.append("<radiusimage>\n").append(radiusImage).append("\n").append("</radiusimage>\n");
        // Logos, menus and each page are serialized by their own toString and nested inside these
        // tags.
        sb.append("<basicpics>\n").append(logos.toString()).append("\n").append("</basicpics>\n");
        sb.append("<dynamicphp>\n").append(dynamicPHP).append("\n").append("</dynamicphp>\n");
        sb.append("<dynamicasp>\n").append(dynamicASP).append("\n").append("</dynamicasp>\n");
        sb.append("<resposivetable>\n").append(resposivetable).append("\n").append("</resposivetable>\n");
        sb.append("<tableunderline>\n").append(tableUnderline).append("\n").append("</tableunderline>\n");
        sb.append("<tablestriped>\n").append(tableStriped).append("\n").append("</tablestriped>\n");
        sb.append("<tablecentred>\n").append(tableCentred).append("\n").append("</tablecentred>\n");
        sb.append("<bannergdpr>\n").append(bannerGDPR).append("\n").append("</bannergdpr>\n");
        sb.append("<imgcompareheight>\n").append(sizeImgCompareH).append("\n").append("</imgcompareheight>\n");
        sb.append("<imgcomparewidth>\n").append(sizeImgCompareW).append("\n").append("</imgcomparewidth>\n");
        sb.append("<imggalleryheight>\n").append(sizeImgGalleryH).append("\n").append("</imggalleryheight>\n");
        sb.append("<imggallerywidth>\n").append(sizeImgGalleryW).append("\n").append("</imggallerywidth>\n");
        sb.append("<imgproductheight>\n").append(sizeImgProductH).append("\n").append("</imgproductheight>\n");
        sb.append("<imgproductwidth>\n").append(sizeImgProductW).append("\n").append("</imgproductwidth>\n");
        sb.append("<specialcoloritembackground>\n").append(specialItemBackground).append("\n").append("</specialcoloritembackground>\n");
        sb.append("<specialcoloritemforeground>\n").append(specialItemForeground).append("\n").append("</specialcoloritemforeground>\n");
        sb.append("<specialcolorbackground>\n").append(specialColorBackground).append("\n").append("</specialcolorbackground>\n");
        sb.append("<specialcolorforeground>\n").append(specialColorForeground).append("\n").append("</specialcolorforeground>\n");
        sb.append("<specialcolortitle>\n").append(specialColorTitle).append("\n").append("</specialcolortitle>\n");
        sb.append("<specialcolorbold>\n").append(specialColorBold).append("\n").append("</specialcolorbold>\n");
        sb.append("<specialcolorbuttom>\n").append(specialColorButton).append("\n").append("</specialcolorbuttom>\n");
        sb.append("<specialcolorpagebackgorund>\n").append(specialPageBackground).append("\n").append("</specialcolorpagebackgorund>\n");
        sb.append("<specialcolorpageforegorund>\n").append(specialPageForeground).append("\n").append("</specialcolorpageforegorund>\n");
        sb.append("<specialcolormenubackground>\n").append(specialMenuBackground).append("\n").append("</specialcolormenubackground>\n");
        sb.append("<specialcolormenuforeground>\n").append(specialMenuForegound).append("\n").append("</specialcolormenuforeground>\n");
        sb.append("<specialcolormenuhover>\n").append(specialMenuHover).append("\n").append("</specialcolormenuhover>\n");
        sb.append("<specialmenutrasparent>\n").append(specialMenuTrasparent).append("\n").append("</specialmenutrasparent>\n");
        sb.append("<specialmenushadow>\n").append(specialMenuShadow).append("\n").append("</specialmenushadow>\n");
        sb.append("<specialeffects>\n").append(specialEffects).append("\n").append("</specialeffects>\n");
        sb.append("<menus>\n");
        sb.append(menus.toString());
        sb.append("</menus>\n");
        // Keys and languages are joined with commas, matching the comma separator used when
        // SetKeys and Open rebuild them.
        sb.append("<keys>\n").append(keys.toString(",")).append("\n").append("</keys>\n");
        sb.append("<info>\n").append(info).append("\n").append("</info>\n");
        sb.append("<legalnote>\n").append(bannerDIP).append("\n").append("</legalnote>\n");
        sb.append("<path>\n").append(path).append("\n").append("</path>\n");
        sb.append("<url>\n").append(url).append("\n").append("</url>\n");
        sb.append("<theme>\n").append(generalTheme).append("\n").append("</theme>\n");
        sb.append("<title>\n").append(title).append("\n").append("</title>\n");
        sb.append("<resposiveimagetext>\n").append(resposiveImageText).append("\n").append("</resposiveimagetext>\n");
        sb.append("<facebook>\n").append(socialFacebook).append("\n").append("</facebook>\n");
        sb.append("<pinterest>\n").append(socialPinterest).append("\n").append("</pinterest>\n");
        sb.append("<twitter>\n").append(socialTwitter).append("\n").append("</twitter>\n");
        sb.append("<flicker>\n").append(socialFlickr).append("\n").append("</flicker>\n");
        sb.append("<linkedin>\n").append(socialLinkedin).append("\n").append("</linkedin>\n");
        sb.append("<tiktok>\n").append(socialTikTok).append("\n").append("</tiktok>\n");
        sb.append("<socialvideo>\n").append(socialVideo).append("\n").append("</socialvideo>\n");
        sb.append("<socialistagram>\n").append(socialIstagram).append("\n").append("</socialistagram>\n");
        sb.append("<socialsnapchat>\n").append(socialSnapchat).append("\n").append("</socialsnapchat>\n");
        sb.append("<googleanal>\n").append(googleAnalytics).append("\n").append("</googleanal>\n");
        sb.append("<googlemaps>\n").append(googleMaps).append("\n").append("</googlemaps>\n");
        sb.append("<producer>\n").append(producer).append("\n").append("</producer>\n");
        sb.append("<latitudine>\n").append(latitudine).append("\n").append("</latitudine>\n");
        sb.append("<longitudine>\n").append(longitudine).append("\n").append("</longitudine>\n");
        sb.append("<usecontact>\n").append(useContact).append("\n").append("</usecontact>\n");
        sb.append("<useobjects>\n").append(useObjects).append("\n").append("</useobjects>\n");
        sb.append("<useblog>\n").append(useBlog).append("\n").append("</useblog>\n");
        sb.append("<usegallery>\n").append(useGallery).append("\n").append("</usegallery>\n");
        sb.append("<useteam>\n").append(useTeam).append("\n").append("</useteam>\n");
        sb.append("<userepo>\n").append(useRepo).append("\n").append("</userepo>\n");
        sb.append("<useshock>\n").append(useShock).append("\n").append("</useshock>\n");
        sb.append("<useplanning>\n").append(usePlanning).append("\n").append("</useplanning>\n");
        sb.append("<useballance>\n").append(useBallance).append("\n").append("</useballance>\n");
        sb.append("<openstreetmap>\n").append(openstreetmap).append("\n").append("</openstreetmap>\n");
        sb.append("<selectormap>\n").append(selectorMap).append("\n").append("</selectormap>\n");
        sb.append("<slogan>\n").append(slogan).append("\n").append("</slogan>\n");
        sb.append("<intestationmain>\n").append(intestationMain).append("\n").append("</intestationmain>\n");
        sb.append("<intestationdesc>\n").append(intestationDesc).append("\n").append("</intestationdesc>\n");
        sb.append("<langsactivated>\n").append(langsActivated.toString(",")).append("\n").append("</langsactivated>\n");
        sb.append("<ftpserver>\n").append(ftpServer).append("\n").append("</ftpserver>\n");
        sb.append("<ftpuser>\n").append(ftpUser).append("\n").append("</ftpuser>\n");
        sb.append("<ftppwd>\n").append(ftpPwd).append("\n").append("</ftppwd>\n");
        sb.append("<giesauser>\n").append(giesaUser).append("\n").append("</giesauser>\n");
        sb.append("<giesapwd>\n").append(giesaPwd).append("\n").append("</giesapwd>\n");
        sb.append("<piva>\n").append(piva).append("\n").append("</piva>\n");
        sb.append("<serpdesc>\n").append(serpDescription).append("\n").append("</serpdesc>\n");
        sb.append("<remotecontrollerphp>\n").append(useRemoteControllerPhp).append("\n").append("</remotecontrollerphp>\n");
        sb.append("<remotecontrollerjs>\n").append(useRemoteControllerJS).append("\n").append("</remotecontrollerjs>\n");
        sb.append("</primaryinfo>\n");
        sb.append("<pages>\n");
        // pagestot is written before the page blocks because Open reads it first to know how many
        // page-i blocks to load.
        sb.append("<pagestot>\n").append(list.size()).append("\n").append("</pagestot>\n");
        for (int i = 0; i < list.size(); i++) {
            // Blocks are numbered page-0, page-1 and so on in list order, and Open loads them in
            // the same order, so the page order survives a save and reload.
            sb.append("<page-").append(i).append(">\n");
            sb.append(list.get(i).toString());
            sb.append("</page-").append(i).append(">\n");
        }
        sb.append("</pages>\n");
        sb.append("</xml>");
        return sb.toString();
    }

    /**
     * Loads a site from fpath, which can be either the .gst file itself or the folder that holds
     * it. Settings come from xml/primaryinfo and overwrite the current fields. Pages come from
     * xml/pages and are appended to list, which is not cleared first, so opening into a model that
     * already has pages keeps those pages too. Returns an empty InfoRet on success, or one
     * wrapping the read error or the page-count error.
     */
    public InfoRet Open(MAC mac, String fpath) {
        String fileFile;
        String filePath;
        // Example: /site/site.gst is used as is, with its folder taken from GetPath; /site and
        // /site/ both become the file /site/site.gst with the folder /site/.
        if (fpath.endsWith(".gst")) {
            fileFile = fpath;
            filePath = vfs.Extends.GetPath(fpath, "./");
        } else {
            if (!fpath.endsWith("/")) fpath += "/";
            fileFile = fpath + "site.gst";
            filePath = fpath;
        }
        // The folder must end with a separator because asset paths are built further down by plain
        // concatenation with their file names.
        if (!filePath.endsWith("/")) filePath += "/";
        // Everything below runs only when reading the file reported no fault; its text in retVar
        // is what gets parsed.
        InfoRetString read = vfs.FileGet(mac, fileFile);
        if (read.noFault()) {
            XML xml = new XML(read.retVar);
            // xml is narrowed to the primaryinfo block here. Each literal handed to toBool, toInt
            // or toString is chosen per tag. For useampwithimage, bannergdpr, specialeffects,
            // remotecontrollerphp, remotecontrollerjs, latitudine and longitudine that literal
            // differs from the field's initializer, so a default must be changed in both places.
            // The theme, openstreetmap, selectormap and piva tags are read with no argument at
            // all.
            xml = xml.Sub("xml").Sub("primaryinfo");
            useAMP = xml.Sub("useamp").toBool(true);
            useAMPwithImage = xml.Sub("useampwithimage").toBool(true);
            imageNextGenCompression = xml.Sub("convertjp2000").toBool(false);
            useTinyMceIfAviable = xml.Sub("tinymce").toBool(true);
            // Menus and logos are rebuilt from their sub-blocks by the Menu and ArrayPhotos
            // constructors that take an XML.
            menus = new Menu(xml.Sub("menus"));
            keys = new ArrayString(xml.Sub("keys").toString(), ",");
            info = xml.Sub("info").toBool(true);
            bannerDIP = xml.Sub("legalnote").toBool(false);
            path = xml.Sub("path").toString("");
            url = xml.Sub("url").toString("");
            font = xml.Sub("font").toString("");
            galleryComplex = xml.Sub("gallerycomplex").toBool(false);
            zigzagPercent = xml.Sub("zigzagpercent").toInt(60);
            textAlign = xml.Sub("textalign").toString("auto");
            pageMaxWidth = xml.Sub("pagemaxwidth").toInt(-1);
            footerPadding = xml.Sub("footerpadding").toInt(-1);
            capThirdMaxWidth = xml.Sub("capthirdmaxwidth").toInt(-1);
            capStriped = xml.Sub("capstriped").toBool(true);
            schemaMain = xml.Sub("schemamain").toString("");
            specialCollomPadding = xml.Sub("specialcollumpadding").toInt(-1);
            capDualMaxWidth = xml.Sub("capdualmaxwidth").toInt(-1);
            specialMenuPadding = xml.Sub("specialmenupadding").toInt(-1);
            specialLogoHeight = xml.Sub("speciallogoheight").toInt(-1);
            manualfont = xml.Sub("manualfont").toString("");
            compression = xml.Sub("compression").toBool(true);
            compressionlevel = xml.Sub("compressionlevel").toInt(1);
            radiusImage = xml.Sub("radiusimage").toInt(2);
            logos = new ArrayPhotos(xml.Sub("basicpics"));
            dynamicPHP = xml.Sub("dynamicphp").toBool(true);
            dynamicASP = xml.Sub("dynamicasp").toBool(false);
            bannerGDPR = xml.Sub("bannergdpr").toBool(false);
            specialColorBackground = xml.Sub("specialcolorbackground").toString("");
            specialColorForeground = xml.Sub("specialcolorforeground").toString("");
            specialColorTitle = xml.Sub("specialcolortitle").toString("");
            specialColorBold = xml.Sub("specialcolorbold").toString("");
            specialColorButton = xml.Sub("specialcolorbuttom").toString("");
            specialPageBackground = xml.Sub("specialcolorpagebackgorund").toString("");
            specialPageForeground = xml.Sub("specialcolorpageforegorund").toString("");
            specialMenuBackground = xml.Sub("specialcolormenubackground").toString("");
            specialMenuForegound = xml.Sub("specialcolormenuforeground").toString("");
            specialItemBackground = xml.Sub("specialcoloritembackground").toString("");
            specialItemForeground = xml.Sub("specialcoloritemforeground").toString("");
            specialMenuHover = xml.Sub("specialcolormenuhover").toString("");
            specialMenuTrasparent = xml.Sub("specialmenutrasparent").toBool(false);
            specialMenuShadow = xml.Sub("specialmenushadow").toBool(true);
            specialEffects = xml.Sub("specialeffects").toBool(false);
            generalTheme = xml.Sub("theme").toString();
            title = xml.Sub("title").toString("");
            resposiveImageText = xml.Sub("resposiveimagetext").toString("auto");
            socialFacebook = xml.Sub("facebook").toString("");
            socialPinterest = xml.Sub("pinterest").toString("");
            socialTwitter = xml.Sub("twitter").toString("");
            socialFlickr = xml.Sub("flicker").toString("");
            socialLinkedin = xml.Sub("linkedin").toString("");
            socialTikTok = xml.Sub("tiktok").toString("");
            socialVideo = xml.Sub("socialvideo").toString("");
            socialIstagram = xml.Sub("socialistagram").toString("");
            socialSnapchat = xml.Sub("socialsnapchat").toString("");
            googleAnalytics = xml.Sub("googleanal").toString("");
            googleMaps = xml.Sub("googlemaps").toString("");
            producer = xml.Sub("producer").toString("");
            latitudine = xml.Sub("latitudine").toString("0");
            longitudine = xml.Sub("longitudine").toString("0");
            slogan = xml.Sub("slogan").toString("");
            useContact = xml.Sub("usecontact").toBool(false);
            useObjects = xml.Sub("useobjects").toBool(false);
            useBlog = xml.Sub("useblog").toBool(false);
            useGallery = xml.Sub("usegallery").toBool(false);
            useTeam = xml.Sub("useteam").toBool(false);
            useRepo = xml.Sub("userepo").toBool(false);
            useShock = xml.Sub("useshock").toBool(false);
            usePlanning = xml.Sub("useplanning").toBool(false);
            useBallance = xml.Sub("useballance").toBool(false);
            openstreetmap = xml.Sub("openstreetmap").toString();
            selectorMap = xml.Sub("selectormap").toString();
            intestationMain = xml.Sub("intestationmain").toString("");
            intestationDesc = xml.Sub("intestationdesc").toString("");
            langsActivated = new ArrayString(xml.Sub("langsactivated").toString(), ",");
            ftpServer = xml.Sub("ftpserver").toString("");
            ftpUser = xml.Sub("ftpuser").toString("");
            ftpPwd = xml.Sub("ftppwd").toString("");
            giesaUser = xml.Sub("giesauser").toString("");
            giesaPwd = xml.Sub("giesapwd").toString("");
            piva = xml.Sub("piva").toString();
            serpDescription = xml.Sub("serpdesc").toString("");
            useRemoteControllerPhp = xml.Sub("remotecontrollerphp").toBool(false);
            useRemoteControllerJS = xml.Sub("remotecontrollerjs").toBool(false);
            resposivetable = xml.Sub("resposivetable").toBool(false);
            tableUnderline = xml.Sub("tableunderline").toBool(true);
            tableStriped = xml.Sub("tablestriped").toBool(true);
            tableCentred = xml.Sub("tablecentred").toBool(true);
            tryFaceObfuscation = xml.Sub("tryfaceobfuscation").toBool(true);
            sizeImgCompareW = xml.Sub("imgcomparewidth").toInt(640);
            sizeImgCompareH = xml.Sub("imgcompareheight").toInt(480);
            sizeImgGalleryW = xml.Sub("imggallerywidth").toInt(320);
            sizeImgGalleryH = xml.Sub("imggalleryheight").toInt(240);
            sizeImgProductW = xml.Sub("imgproductwidth").toInt(240);
            sizeImgProductH = xml.Sub("imgproductheight").toInt(180);
            // Parsed again from the raw text because xml now points at primaryinfo, and the pages
            // block sits beside it rather than inside it.
            xml = new XML(read.retVar);
            // carica le pagine
            xml = xml.Sub("xml").Sub("pages");
            // The page count must read as a number. If it does not, Open stops here with that
            // error, after the settings above have already been overwritten and before any page is
            // added.
            InfoRetInt totPages = xml.Sub("pagestot").toRetInt();
            if (!totPages.noFault()) {
                return (new InfoRet(ClassName, "Open", totPages));
            }
            // Each page-i block becomes a PageInfo and is appended. Its assets are then pointed at
            // the opened folder: every photo and file path is cut down to its file name and
            // prefixed with filePath, undoing the bare names CopyLocal stored at save time.
            // Example: a photo saved as a.jpg next to /site/site.gst becomes /site/a.jpg.
            for (int i = 0; i < totPages.retVar; i++) {
                PageInfo page = new PageInfo(xml.Sub("page-" + i));
                list.add(page);
                for (int j = 0; j < page.photos.Size(); j++) {
                    String src = page.photos.Get(j).GetPath(pathProjecy);
                    // Prints each resolved photo source to standard output while loading.
                    System.out.println("APERTO IL FILE: " + src);
                    page.photos.Get(j).SetPath(filePath + (vfs.Extends.GetFileName(src, true)));
                }
                for (int j = 0; j < page.files.Size(); j++) {
                    // Files take their stored path field directly, instead of going through
                    // GetPath(pathProjecy) as photos do.
                    String src = page.files.Get(j).path;
                    page.files.Get(j).SetPath(filePath + (vfs.Extends.GetFileName(src, true)));
                }
            }
            return new InfoRet();
        }
        // Reached only when the read failed. The FileGet error is wrapped with this class and
        // method name, and no field has been changed.
        return (new InfoRet(ClassName, "Open", read));
    }

    /**
     * True when any page is named blog, ignoring case. Unlike Exist, no index/main rewriting is
     * done.
     */
    public boolean ExistBlog() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.compareToIgnoreCase("blog") == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves to the stored path. While path is empty it returns a failed InfoRet without touching
     * the disk.
     */
    public InfoRet Save(MAC mac, InfoTransfert info) {
        if (path.isEmpty()) {
            return (new InfoRet(ClassName, "Save", "path not setted", false));
        }
        return Save(mac, info, path);
    }

    /**
     * Writes the site into fpath in a fixed order: make the folder, copy the assets with
     * CopyLocal, then write site.gst. CopyLocal must run before toString because it rewrites every
     * asset path to a bare file name, the form that Open later joins with the folder. A failing
     * step ends the chain, later steps do not run, and its error is wrapped and returned. Paths
     * already rewritten by CopyLocal stay rewritten even if the final write fails.
     */
    public InfoRet Save(MAC mac, InfoTransfert info, String fpath) {
        // Adds the trailing separator that CopyLocal's destination paths and the site.gst path
        // both rely on.
        if (!fpath.endsWith("/")) fpath += "/";
        InfoRet job = vfs.FolderMakeIfNotExist(mac, fpath);
        if (job.noFault()) {
            job = CopyLocal(mac, info, fpath);
            if (job.noFault()) {
                // site.gst is the same file name Open appends when it is given a folder.
                job = vfs.FileSet(mac, fpath + "site.gst", toString());
                if (job.noFault()){
                    return (new InfoRet());
                }
                return (new InfoRet(ClassName,"Save",job));
            }
            return (new InfoRet(ClassName,"Save",job));
        }
        return (new InfoRet(ClassName,"Save",job));
    }

    /**
     * True as soon as the caps of any page report txt through their own isInCap; the scan stops at
     * the first hit.
     */
    public boolean isInCap(String txt) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).caps.isInCap(txt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zero or one active language counts as a single-language site.
     */
    public boolean isMultiLanguage() {
        return langsActivated.Size() > 1;
    }

    /**
     * Returns the opposite of ElementImg.IsSpecialPosition for this site. The ElementImg, built
     * with false, exists only for that check.
     */
    public boolean isHorizontalCap() {
        ElementImg img = new ElementImg(false);
        if (img.IsSpecialPosition(this)) {
            return false;
        }
        return true;
    }

    /**
     * Appends copies of extra's pages. With protectFromDuplicates the condition reduces to adding
     * only names that Exist does not find. Because list grows during the loop, a second page with
     * the same name inside extra is skipped as well. Example: list {main} and extra {blog, blog,
     * index} adds one blog and skips index, since Exist maps index to main. Without protection
     * everything is appended. Menus are not touched here.
     */
    public void Add(ArrayPage extra, boolean protectFromDuplicates) {
        for (int i = 0; i < extra.Size(); i++) {
            if ((protectFromDuplicates && !Exist(extra.Get(i).name)) || !protectFromDuplicates) {
                Add(extra.Get(i));
            }
        }
    }

    /**
     * Merges extra by name. A page that IndexOf finds replaces the page at that position, any
     * other page is appended, and then extra's menus are merged into menus. Example: list {main,
     * news} with extra {news, shop} gives {main, news from extra, shop}.
     */
    public void AddOrReplaceAll(ArrayPage extra) {
        for (int i = 0; i < extra.Size(); i++) {
            int j = IndexOf(extra.Get(i).name);
            if (j == -1) {
                Add(extra.Get(i));
            } else {
                Set(j, extra.Get(i));
            }
        }
        menus.AddOrReplaceAll(extra.menus);
    }

    /**
     * Private, so pages are only replaced through AddOrReplaceAll. Like Add, it stores a copy
     * rather than the caller's object.
     */
    private void Set(int i, PageInfo info) {
        list.set(i, new PageInfo(info));
    }

    // rimuove le pagine elencate in arraystring
    public void Kill(ArrayString fnames) {
        // Walks backwards so that removing index i never shifts a page not yet visited. Example:
        // {a, b, c} with fnames {a, b}: i=2 keeps c, i=1 removes b, i=0 removes a. A forward loop
        // would step past b once a was removed and shifted it down.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (fnames.IsInVector(list.get(i).name)) {
                list.remove(i);
            }
        }
        // menus gets the same list of names through its own Kill.
        menus.Kill(fnames);
    }

    /**
     * Lists the menu names and the page names by index, one per line, for diagnostics.
     */
    public String Debug() {
        StringBuilder sb = new StringBuilder();
        sb.append("TAG 2309\nmenu: ");
        for (int i = 0; i < menus.Size(); i++) {
            sb.append(i).append("=").append(menus.GetName(i)).append("\n");
        }
        sb.append("\nPages: ");
        for (int i = 0; i < list.size(); i++) {
            sb.append(i).append("=").append(list.get(i).name).append("\n");
        }
        return sb.toString();
    }

    /**
     * The extension for generated pages. A non-empty temporanySiteFormat wins; otherwise
     * dynamicPHP gives .php, then dynamicASP gives .asp, and anything else gives .html. With both
     * dynamic flags true the result is .php.
     */
    public String GetPageExtension() {
        // forzatura temporanea
        if (!temporanySiteFormat.isEmpty()) {
            return temporanySiteFormat;
        }
        String ret;
        if (dynamicPHP) {
            ret = ".php";
        } else if (dynamicASP) {
            ret = ".asp";
        } else {
            ret = ".html";
        }
        return ret;
    }

    /**
     * Returns the address from the first cap, scanning pages and then their caps in order, whose
     * cap starts with mailto:, taking the lng text after its first colon. Example: mailto:info
     * gives info. The prefix test is made on the cap object, while the cut is made on its lng
     * text; if that text has no colon, indexOf returns -1, the substring starts at 0, and the
     * whole text is returned. When there is no mailto cap the result is the empty string.
     */
    public String GetMail(String lng){
        for (int p = 0; p < list.size(); p++) {
            for (int i = 0; i < list.get(p).caps.Size(); i++) {
                if (list.get(p).caps.Get(i).cap.startsWith("mailto:")) {
                    String mail = list.get(p).caps.Get(i).cap.Get(lng).substring(list.get(p).caps.Get(i).cap.Get(lng).indexOf(":") + 1);
                    return mail;
                }
            }
        }
        return ("");
    }
}
