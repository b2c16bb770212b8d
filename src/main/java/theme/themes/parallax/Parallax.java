/*
 * Builds a single-page parallax website and saves it. RenderMain writes the head, the slideshow
 * styles and the menu, then walks the reordered menu list and sends each entry to a section
 * renderer chosen by its name. Each section opens with a full-width background band whose class
 * index comes from the shared slideshow helper. The shared indexPage field carries the loop
 * position into SubRenderPage, which turns the first section into the home hero. The finished HTML
 * is compressed and handed, with the generated stylesheet, to the common save routine.
 */
package theme.themes.parallax;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.MAC;

import seo.CompressorPage;
import seo.Google;
import seo.Schema;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;
import theme.RSS;
import theme.ThemeFolder;
import theme.ThemeMultiplex;
import theme.ThemeSingleplex;
import theme.common.AMP;
import theme.common.BannerGdpr;
import theme.common.BasicTranslation;
import theme.common.ElementImgCompare;
import theme.common.ElementSocial;
import theme.common.htmlFont;

public class Parallax extends RSS implements ThemeSingleplex, ThemeFolder {
	
	/**
	 * Passed as the class name in the InfoRet that RenderMain returns when saving fails.
	 */
	public final String ClassName = "Parallax";
	
	private final ParallaxCommon       base=new ParallaxCommon();
	
	private final ParallaxSlideshow    slideshow=new ParallaxSlideshow();
	
	private final ParallaxMenu         menu=new ParallaxMenu();
	
	private final CommonThemesFunctions CTF = new CommonThemesFunctions();
	
	private final AMP amp=new AMP();
	
	private final BasicTranslation local=new BasicTranslation();
	
	private final BannerGdpr bannerGDPR = new BannerGdpr();
	
	private final htmlFont fonts = new htmlFont();
	
	private final Google google=new Google();
	
	private final Schema schema=new Schema();
	
	private final ElementSocial social = new ElementSocial();
		
	/**
	 * Position in the menu loop, written by RenderMain and read by SubRenderPage. It is 0 only for
	 * the first menu entry, and after a full render it equals the number of menu entries.
	 */
	private int indexPage=0;
	
	@Override
	public InfoRet RenderMain(MAC mac, ArrayPage ext, String lng) {
	
		// Reordered first because the section loop below emits sections in menu order, and that
		// order becomes the order of the page's sections.
		ext.menus.Reorder();
		
		// Parallel lists: the entry at each index in cssName is the file name for the stylesheet
		// text at the same index in cssValue. Both are passed to SavePage, which receives the
		// generated CSS through them.
		ArrayString cssName = new ArrayString();
		ArrayString cssValue = new ArrayString();
		
		StringBuilder sb=new StringBuilder();
		
	    sb.append("<!DOCTYPE html>\n");
	    sb.append("<html>\n");
	    sb.append("<head>\n");
	    sb.append("<title>").append(ext.title).append("</title>\n");
		sb.append("<meta charset=\"UTF-8\">\n");
		sb.append(amp.HtmlTag(ext));
		sb.append(new Google().GoogleSerpDescription(ext.serpDescription));
	    sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n");
	    // The link to par.css and the text that fills it are added together, so the file the page
	    // links to is the one passed on to SavePage.
	    sb.append("<link rel=\"stylesheet\" href=\"./par.css\">\n"); cssName.Add("par.css"); cssValue.Add(new ParallaxCss().CssMain(ext));
	    sb.append("<link rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=Lato\">\n");
	    sb.append(social.GetHead(ext));
	    // When several icons are stored, the last one in the list is used.
	    ArrayPhotos tmpicon = ext.logos.Get("icon");
	    if (!tmpicon.IsEmpty()) {
	    	sb.append("<link rel=\"shortcut icon\" href=\"./").append(tmpicon.Get(tmpicon.Size()-1).GetFileName()).append("\"/>\n");	    	
	    }
	    // White is used unless a special menu background colour is set, in which case the browser
	    // theme colour matches that colour.
	    String themeColor = "#FFFFFF";
	    if (!ext.specialMenuBackground.isEmpty()) {
	    	themeColor = ext.specialMenuBackground;
	    }
	    sb.append("<meta name=\"theme-color\" content=\"").append(themeColor).append("\"/>\n");    
	    // The image-compare script is included only when some cap contains the "shock{" marker.
	    if (ext.isInCap("shock{")) {
	    	sb.append(new ElementImgCompare().JavaScript());
	    }
		sb.append("<style>\n");
		String font = "\"Lato\", sans-serif";
		if (!ext.font.isEmpty()) {
		}
		sb.append("body,h1,h2,h3,h4,h5,h6 {font-family: "+font+"}\n");
		sb.append("body, html {\n");
		sb.append("height: 100%;\n");
		sb.append("color: #777;\n");
		sb.append("line-height: 1.8;\n");
		sb.append("}\n");
		// The slideshow's CSS goes inside the same style block as the base body rules.
		sb.append(slideshow.Slideshow(mac,ext));
		sb.append("</style>\n");
		sb.append(bannerGDPR.RenderHead(ext));
		sb.append("</head>\n");
	    sb.append("<body>\n");
	    
	    sb.append(bannerGDPR.RenderHTML(ext,lng));
	    	    
	    sb.append(menu.GetMenuNew(ext,lng));

	    // The loop writes indexPage directly instead of using a local, because SubRenderPage reads
	    // it to decide which section gets the home hero.
	    for (indexPage=0;indexPage<ext.menus.Size();indexPage++) {
		    // Each section's PageInfo is looked up by its menu name. Photo file names are set
		    // before rendering so the section renderers can use them.
		    PageInfo act = ext.Get(ext.menus.GetName(indexPage));
		    act.photos.SetPhotosFileName();
		    // Names are compared without regard to case, so "Blog" and "BLOG" both go to the blog
		    // renderer. The label shown in each band is the menu's display text in the requested
		    // language.
		    if (ext.menus.GetName(indexPage).compareToIgnoreCase("blog")==0) {
		    	sb.append(SubRenderBlog(mac,act,ext,ext.menus.GetName(indexPage),ext.menus.GetShow(indexPage).toString(lng),lng));
		    }
		    else 
		    if (ext.menus.GetName(indexPage).compareToIgnoreCase("contact")==0) {
		    	sb.append(SubRenderContact(mac,act,ext,ext.menus.GetName(indexPage),ext.menus.GetShow(indexPage).toString(lng),lng));
		    }
		    else
		    if (ext.menus.GetName(indexPage).compareToIgnoreCase("gallery")==0) {
		    	sb.append(SubRenderGallery(mac,act,ext,ext.menus.GetName(indexPage),ext.menus.GetShow(indexPage).toString(lng),lng));
		    }
		    else
		    if (ext.menus.GetName(indexPage).compareToIgnoreCase("repository")==0) {
		    	sb.append(SubRenderRepository(mac,act,ext,ext.menus.GetName(indexPage),ext.menus.GetShow(indexPage).toString(lng),lng));
		    }
		    else
		    if (ext.menus.GetName(indexPage).compareToIgnoreCase("ballance")==0) {
		    	
		    }
		    else
		    if (ext.menus.GetName(indexPage).compareToIgnoreCase("team")==0) {
		    	sb.append(SubRenderTeam(mac,act,ext,ext.menus.GetName(indexPage),ext.menus.GetShow(indexPage).toString(lng),lng));
		    }
		    else {
				// Any name that matches none of the special sections is rendered as a plain page
				// of caps.
				System.out.println("SubRenderPage ["+ext.menus.GetName(indexPage)+"]");
		    	sb.append(SubRenderPage(mac,act,ext,ext.menus.GetName(indexPage),ext.menus.GetShow(indexPage).toString(lng),lng));
		    }
	    }
	    
	    sb.append("<!-- Footer -->\n");
	    // The "go top" button links to #home, which is the id that SubRenderPage gives the first
	    // section's hero.
	    sb.append("<footer class=\"w3-center special-footer w3-padding-64 w3-opacity w3-hover-opacity-off\" ").append(schema.GetSchemaDiv("Organization")).append(">\n");
	    sb.append("<a href=\"#home\" class=\"w3-button w3-light-grey\"><i class=\"fa fa-arrow-up w3-margin-right\"></i>").append(local.Loc("gotop", lng)).append("</a>\n");
	    sb.append("<div class=\"w3-xlarge w3-section\">\n");
	    sb.append(social.GetFooter(ext, "w3-hover-opacity"));
	    sb.append("</div>\n");
	    // The credit line is shown only when a producer is set. In the translated text, YYY is
	    // replaced with a link and XXX with the producer name.
	    if (!ext.producer.isEmpty()) {
	    	sb.append("<p>").append(local.Loc("supportedby", lng).replaceAll("YYY", "<a href=\"https://www.webbuilder.example\" target=\"_blank\" class=\"w3-hover-text-green\">Web Builder</a></p>").replace("XXX", ext.producer));	    	
	    }
	    sb.append("</footer>\n");
	    sb.append("\n");
	    // onClick fills the img01, modal01 and caption elements that SubRenderGallery writes, so
	    // clicking a gallery image shows it full size with its alt text as the caption.
	    sb.append("<script>\n");
	    sb.append("// Modal Image Gallery\n");
	    sb.append("function onClick(element) {\n");
	    sb.append("document.getElementById(\"img01\").src = element.src;\n");
	    sb.append("document.getElementById(\"modal01\").style.display = \"block\";\n");
	    sb.append("var captionText = document.getElementById(\"caption\");\n");
	    sb.append("captionText.innerHTML = element.alt;\n");
	    sb.append("}\n");
	    sb.append("\n");
	    // Past 100 pixels of scroll, the navbar's class is replaced with a card style. When the
	    // page scrolls back up, those added classes are removed again.
	    sb.append("// Change style of navbar on scroll\n");
	    sb.append("window.onscroll = function() {myFunction()};\n");
	    sb.append("function myFunction() {\n");
	    sb.append("var navbar = document.getElementById(\"myNavbar\");\n");
	    sb.append("if (document.body.scrollTop > 100 || document.documentElement.scrollTop > 100) {\n");
	    sb.append("navbar.className = \"w3-bar\" + \" w3-card\" + \" w3-animate-top\" + \" special-menu-back\";\n");
	    sb.append("} else {\n");
	    sb.append("navbar.className = navbar.className.replace(\" w3-card w3-animate-top special-menu-back\", \"\");\n");
	    sb.append("}\n");
	    sb.append("}\n");
	    sb.append("\n");
	    sb.append("// Used to toggle the menu on small screens when clicking on the menu button\n");
	    sb.append("function toggleFunction() {\n");
	    sb.append("var x = document.getElementById(\"navDemo\");\n");
	    sb.append("if (x.className.indexOf(\"w3-show\") == -1) {\n");
	    sb.append("x.className += \" w3-show\";\n");
	    sb.append("} else {\n");
	    sb.append("x.className = x.className.replace(\" w3-show\", \"\");\n");
	    sb.append("}\n");
	    sb.append("}\n");
	    sb.append("</script>\n");
	    sb.append("\n");
	    sb.append(google.GoogleMapsBody(ext));
	    sb.append("</body>\n");
	    sb.append("</html>\n");
	    
	    // The whole page is optimised first, and the compressed result is saved together with the
	    // CSS lists.
	    InfoRet job = CTF.SavePage(mac, new CompressorPage(sb.toString()).Optimize(ext).toStringBuilder(), null, ext, cssName, cssValue, lng);
		
	    // An empty InfoRet means success. On failure the save job's result is wrapped with this
	    // class name and "Render".
	    if (job.noFault())
	    	return new InfoRet();
	    return new InfoRet(ClassName,"Render", job);
	}

	/**
	 * The interface form never centres the first cap.
	 */
	@Override
	public String SubRenderPage(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
		return SubRenderPage(mac, info, ext, menuName, menuShow, lng, false);
	}

	/**
	 * Renders a background band followed by a container, with id menuName, that holds the page's
	 * caps. When firstCapCentrated is true, cap 0 is placed in a centred row without the 850px
	 * width limit.
	 */
	public String SubRenderPage(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng, boolean firstCapCentrated) {
		
		StringBuilder sb=new StringBuilder();
		
		// indexPage+1 gives a 1-based number for the section, used only in the HTML comment.
		sb.append("<!-- Parallax Image ").append(indexPage+1).append(" -->\n");
		// Only the first menu section becomes the home hero with id "home". If this is called
		// outside RenderMain's loop, indexPage keeps its last value.
		if (indexPage==0) {
			String logo = "";
			ArrayPhotos tmplogo = ext.logos.Get("logo");
			if (!tmplogo.IsEmpty()) {
				// The last stored logo is used. A specialLogoHeight of -1 means the image is
				// written with no height attribute.
				if (ext.specialLogoHeight==-1)
					logo = "<img src=\"./"+tmplogo.Get(tmplogo.Size()-1).GetFileName()+"\">";
				else
					logo = "<img src=\"./"+tmplogo.Get(tmplogo.Size()-1).GetFileName()+"\" height=\""+ext.specialLogoHeight+"\">";
			}
			else {
				// When there is no logo, the site title is shown as text in the hero.
				logo=ext.title;
			}
			sb.append("<div class=\"bgimg-").append(slideshow.GetParallaxIndex()).append(" w3-display-container w3-opacity-min\" id=\"home\">\n");
			sb.append("<div class=\"w3-display-middle\" style=\"white-space:nowrap;\">\n");
			sb.append("<span class=\"w3-center w3-padding-large w3-xlarge w3-wide w3-animate-opacity\"> "+logo+"</span>\n");
			sb.append("</div>\n");
			sb.append("</div>\n");
		}
		else {
			sb.append("<div class=\"bgimg-").append(slideshow.GetParallaxIndex()).append(" w3-display-container w3-opacity-min\">\n");
			sb.append("<div class=\"w3-display-middle\">\n");
			sb.append("<span class=\"w3-xxlarge w3-text-white w3-wide\">").append(menuShow.toUpperCase()).append("</span>\n");
			sb.append("</div>\n");
			sb.append("</div>\n");
		}
		
	    sb.append("<!-- Cap Section) -->\n");
	    sb.append("<div class=\"w3-content w3-container w3-padding-64\" id=\""+menuName+"\">\n");
	    if (!info.caps.IsEmpty()) {
	    	for (int i=0;i<info.caps.Size();i++) {
	    		// Only index 0 can be centred. All other caps go into justified paragraphs no
	    		// wider than 850px.
	    		if (firstCapCentrated && i==0) {
	    			sb.append("<div class=\"w3-row\">\n");
	    			sb.append("    <div class=\"w3-center\">"+base.RenderCap(ext.pathProjecy,ext,info,info.caps.Get(i).cap.Get(lng),lng,i)+"</div>\n");
	    			sb.append("</div>\n");
	    		}
	    		else {
			    	sb.append("<div class=\"w3-row\" style=\"max-width:850px\">\n");
			    
				    sb.append("    <p class=\"w3-justify\">").append(base.RenderCap(ext.pathProjecy,ext,info,info.caps.Get(i).cap.Get(lng),lng,i)).append("</p>\n");
				    sb.append("</div>\n");
	    		}
	    	}
	    }
	    sb.append("</div>\n");
		
		return sb.toString();
	}

	/**
	 * Repository and team pages are plain cap pages whose first cap is centred.
	 */
	@Override
	public String SubRenderRepository(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
		return SubRenderPage(mac, info, ext, menuName, menuShow, lng, true);
	}

	@Override
	public String SubRenderTeam(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
		return SubRenderPage(mac, info, ext, menuName, menuShow, lng, true);
	}
	
	/**
	 * The contact band is followed by a container whose id is fixed as "contact", whatever
	 * menuName is.
	 */
	@Override
	public String SubRenderContact(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
		
		StringBuilder sb=new StringBuilder();
		
	    sb.append("<!-- Third Parallax Image with Portfolio Text -->\n");
	    sb.append("<div class=\"bgimg-").append(slideshow.GetParallaxIndex()).append(" w3-display-container w3-opacity-min\">\n");
	    sb.append("<div class=\"w3-display-middle\">\n");
	    sb.append("<span class=\"w3-xxlarge w3-text-white w3-wide\">").append(menuShow.toUpperCase()).append("</span>\n");
	    sb.append("</div>\n");
	    sb.append("</div>\n");
	    sb.append("\n");
	    
	    sb.append("<!-- Container (Contact Section) -->\n");
	    sb.append("<div class=\"w3-content w3-container w3-padding-64\" id=\"contact\">\n");
	    sb.append(ContactBody(info, ext, lng));
	    sb.append("</div>\n");
		return sb.toString();
	}

	/**
	 * The contact section's content (privacy link, contact lines, map, form) without the parallax
	 * band and container, so the other single-page themes show the same contact section.
	 */
	public String ContactBody(PageInfo info, ArrayPage ext, String lng) {
		StringBuilder sb=new StringBuilder();
	    // The privacy link's target takes the project's page extension, so it matches how the
	    // other pages are saved.
	    sb.append("<p class=\"w3-center\"><em><a href=\"emaillegalterms").append(ext.GetPageExtension()).append("\">").append(local.Loc("contact-gdpr",lng)).append("</a></em></p>\n");
	    sb.append("\n");
	    sb.append("<div class=\"w3-row w3-padding-32 w3-section\">\n");
	    sb.append("<div class=\"w3-col m4 w3-container\">\n");
	    // The map column stays empty unless selectorMap is "google" or "openstreetmap", matched
	    // without regard to case.
	    String map = "";
	    if (ext.selectorMap.compareToIgnoreCase("google")==0) {
	    	map = google.GoogleMapsDiv();	    	
	    }
	    else
	    if (ext.selectorMap.compareToIgnoreCase("openstreetmap")==0) {
	    	// For OpenStreetMap, the stored openstreetmap markup is inserted as it is inside a
	    	// fieldset.
	    	map = "<fieldset>\n"+
	    			"    <legend>Mappa</legend>\n"+
	    			"    "+ext.openstreetmap+"\n"+
	    			"</fieldset>\n";
	    }
	    sb.append(map);
	    sb.append("</div>\n");
	    sb.append("<div class=\"w3-col m8 w3-panel\">\n");
	    sb.append("<div class=\"w3-large w3-margin-bottom\" "+schema.GetSchemaDiv("ContactPoint")+">\n");
	    
	    // Caps act as contact entries by their prefix. Caps with an unknown prefix are skipped.
	    for (int i=0;i<info.caps.Size();i++) {
	    	String act = info.caps.Get(i).cap.Get(lng);
	    	if (act.startsWith("skype:")) {
	    		// The value is everything after the first colon, so "tel:+39 123" gives "+39 123".
	    		// A value that is empty after trimming produces no link.
	    		String skype = act.substring(act.indexOf(":")+1);
	    		if (!skype.trim().isEmpty())
	    			sb.append("<a href=\"skype:").append(skype).append("\"><i class=\"fa fa-phone fa-fw w3-hover-text-black w3-xlarge w3-margin-right\"></i> "+skype+"</a><br>\n");
	    	}
	    	else
	    	if (act.startsWith("mailto:")) {
	    		String mail = act.substring(act.indexOf(":")+1);
	    		if (!mail.trim().isEmpty())
	    			sb.append("<a href=\"mailto:").append(mail).append("?subject=from%20web-site\"><i class=\"fa fa-envelope fa-fw w3-hover-text-black w3-xlarge w3-margin-right\"></i> "+mail+"</a><br>\n");
	    	}
	    	else
	    	if (act.startsWith("tel:")) {
	    		String tel = act.substring(act.indexOf(":")+1);
		    	if (!tel.trim().isEmpty())
		    		sb.append("<a href=\"tel:").append(tel).append("\"><i class=\"fa fa-phone fa-fw w3-hover-text-black w3-xlarge w3-margin-right\"></i> "+tel+"</a><br>\n");
	    	}
	    	else
	    	if (act.startsWith("address:")) {
	    		// The address text is only the visible label. The geo link is built from the
	    		// project's latitude and longitude, not from the address.
	    		String addr = act.substring(act.indexOf(":")+1);
	    		if (!addr.trim().isEmpty())
	    			sb.append("<a href=\"geo:").append(ext.latitudine).append(",").append(ext.longitudine).append(";u=35").append("\"><i class=\"fa fa-map-marker fa-fw w3-hover-text-black w3-xlarge w3-margin-right\"></i> "+addr+"</a><br>\n");
	    	}
	    }
	    sb.append("</div>\n");
	    sb.append("<p>").append(local.Loc("contact-invite", lng)).append("</p>\n");
	    // The form posts to a PHP handler unless dynamicASP is set. For multi-language sites the
	    // language is added to the name, so lng "en" gives ./action_page_en.php.
	    String dynamicFormat = ".php";
	    if (ext.dynamicASP)
	    	dynamicFormat = ".asp";
	    if (ext.isMultiLanguage()) {
	    	sb.append("    <form action=\"./action_page_").append(lng).append(dynamicFormat).append("\" target=\"_blank\" method=\"post\">\n");	    	
	    }
	    else {
	        sb.append("    <form action=\"./action_page").append(dynamicFormat).append("\" target=\"_blank\" method=\"post\">\n");	    	
	    }
	    sb.append("<div class=\"w3-row-padding\" style=\"margin:0 -16px 8px -16px\">\n");
	    sb.append("<div class=\"w3-half\">\n");
	    // The name, contact and message fields are all required, so the browser will not submit an
	    // empty form.
	    sb.append("<input class=\"w3-input w3-border\" type=\"text\" placeholder=\"").append(local.Loc("contact-namesurname",lng)).append("\" required name=\"name\">\n");
	    sb.append("</div>\n");
	    sb.append("<div class=\"w3-half\">\n");
	    sb.append("<input class=\"w3-input w3-border\" type=\"text\" placeholder=\"").append(local.Loc("contact-mailorphone",lng)).append("\" required name=\"email\">\n");
	    sb.append("</div>\n");
	    sb.append("</div>\n");
	    sb.append("<textarea class=\"w3-input w3-border\" type=\"text\" placeholder=\"").append(local.Loc("contact-message",lng)).append("\" required name=\"comment\" style=\"height:166px;\"></textarea>\n");
	    sb.append("<button class=\"w3-button w3-black w3-right w3-section\" type=\"submit\">\n");
	    sb.append("<i class=\"fa fa-paper-plane\"></i> ").append(local.Loc("contact-send",lng).toUpperCase()).append("\n");
	    sb.append("</button>\n");
	    sb.append("</form>\n");
	    sb.append("</div>\n");
	    sb.append("</div>\n");
	    
		return sb.toString();
	}

	@Override
	public String SubRenderGallery(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
		
		// File names and display size are set before the grid is built, because the loop below
		// reads each photo's index and path.
		info.photos.SetPhotosFileName();
		info.photos.SetPhotosSize(ext.sizeImgGalleryW, ext.sizeImgGalleryH);
				
		StringBuilder sb=new StringBuilder();
		
	    sb.append("<!-- Second Parallax Image with Portfolio Text -->\n");
	    sb.append("<div class=\"bgimg-").append(slideshow.GetParallaxIndex()).append(" w3-display-container w3-opacity-min\">\n");
	    sb.append("<div class=\"w3-display-middle\">\n");
	    sb.append("<span class=\"w3-xxlarge w3-text-white w3-wide\">").append(menuShow.toUpperCase()).append("</span>\n");
	    sb.append("</div>\n");
	    sb.append("</div>\n");
	    sb.append("\n");
	    
	    sb.append("<!-- Container (Portfolio Section) -->\n");
	    sb.append("<div class=\"w3-content w3-container w3-padding-64\" id=\"").append(menuName).append("\" "+schema.GetSchemaDiv("ImageGallery")+">\n");
	    sb.append("\n");
	    sb.append("<!-- Responsive Grid. Four columns on tablets, laptops and desktops. Will stack on mobile devices/small screens (100% width) -->\n");
	    // Rows are Size()/4+1. For example, 6 photos give rows i=0 (indexes 0 to 3) and i=1
	    // (indexes 4 and 5). Indexes past the last photo are skipped, so 0 photos still give one
	    // empty row.
	    int colForLine = 4;
	    for (int i=0;i<=info.photos.Size()/colForLine;i++) {
		    sb.append("<div class=\"w3-row-padding w3-center\">\n");
		    for (int j=0;j<colForLine;j++) {
		    	int index = colForLine*i+j;
		    	if (index<info.photos.Size()) {
		    		// Captions are read from caps by the same index as photos, so the page needs
		    		// at least as many caps as photos.
		    		String caption=info.caps.Get(index).cap.Get(lng);
		    		// The image path is the page name, then the photo's oldIndex, then the
		    		// extension worked out from its source file. For example, "gallery" with
		    		// oldIndex 3 and a jpg source gives gallery3.jpg.
		    		String path = info.name+info.photos.Get(index).oldIndex+"."+CTF.GetFileExtension(ext, info.photos.Get(index).GetPath(ext.pathProjecy));
			    	sb.append("<div class=\"w3-col m3\">\n");
			    	// The caption goes into alt, which the onClick script copies into the modal
			    	// caption.
			    	sb.append("<img src=\""+path+"\" style=\"width:100%\" onclick=\"onClick(this)\" class=\"w3-hover-opacity\" alt=\""+caption+"\">\n");
			        sb.append("</div>\n");			    		
		    	}
		    }
		    sb.append("</div>\n");
	    }
	    sb.append("</div>\n");
	    sb.append("\n");
	    
	    // The modal hides itself when clicked anywhere, and the ids match those used by the
	    // onClick script in RenderMain.
	    sb.append("<!-- Modal for full size images on click-->\n");
	    sb.append("<div id=\"modal01\" class=\"w3-modal w3-black\" onclick=\"this.style.display='none'\">\n");
	    sb.append("<span class=\"w3-button w3-large w3-black w3-display-topright\" title=\"Close Modal Image\"><i class=\"fa fa-remove\"></i></span>\n");
	    sb.append("<div class=\"w3-modal-content w3-animate-zoom w3-center w3-transparent w3-padding-64\">\n");
	    sb.append("<img id=\"img01\" class=\"w3-image\">\n");
	    sb.append("<p id=\"caption\" class=\"w3-opacity w3-large\"></p>\n");
	    sb.append("</div>\n");
	    sb.append("</div>\n");
	    
		return sb.toString();
	}

	/**
	 * The blog has no background band. It is a single dark row of at most four caps, each in a
	 * quarter-width column headed by its date.
	 */
	@Override
	public String SubRenderBlog(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
		
		StringBuilder sb=new StringBuilder();
		
	    sb.append("<!-- Container (Blog Section) -->\n");
	    sb.append("<div class=\"w3-row w3-center w3-dark-grey w3-padding-16\" id=\"").append(menuName).append("\">\n");
	    
	    for (int i=0;i<info.caps.Size() && i<4;i++) {
	    	String text = base.RenderCap(ext.pathProjecy, ext,info,info.caps.Get(i).cap.Get(lng),lng,i);
	    	// The date shown comes from the cap itself, not from the page.
	    	String date = info.caps.Get(i).GetTimeRenderBlog();
	    	
		    sb.append("<div class=\"w3-quarter w3-section\">\n");
		    sb.append("<span class=\"w3-xlarge\">").append(date).append("</span><br>\n");
		    sb.append(text).append("\n");
		    sb.append("</div>\n");		    
	    }
	    
	    sb.append("</div>\n");
		
		return sb.toString();
	}

	@Override
	public String ModuleName() {
		return "Parallax";
	}

	@Override
	public boolean IsFree() {
		return true;
	}

	/**
	 * Always null: the theme has only a single-page form, which GetSinglePage returns as this
	 * object.
	 */
	@Override
	public ThemeMultiplex GetMultiPages() {
		return null;
	}

	@Override
	public ThemeSingleplex GetSinglePage() {
		return this;
	}

	/**
	 * Photos are set to 240 by 160 before the section is drawn as a plain page with no centred
	 * first cap.
	 */
	@Override
	public String SubRenderObjects(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
		info.photos.SetPhotosSize(240, 160);
		return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
	}

	/**
	 * Treated the same as object pages: 240 by 160 photos, then the plain page layout.
	 */
	@Override
	public String SubRenderBilancio(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
		info.photos.SetPhotosSize(240, 160);
		return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
	}

}
