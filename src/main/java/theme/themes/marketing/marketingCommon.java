/*
 * Turns a marketing page's content block into W3.CSS grid HTML. RenderCap splits the block into
 * lines and sends each line that starts with a known tag, such as "photo{" or "wcard{", to the
 * matching Render method. It wraps every other line in a coloured column chosen by indexCap. Most
 * renderers hand the tag line to a shared element class and pass the same green button style.
 * RenderObject and RenderWCard build their markup here, and RenderWCard first changes the photo
 * settings of the PageInfo it is given.
 */
package theme.themes.marketing;

import gbase.ArrayString;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;
import theme.common.BasicTranslation;
import theme.common.ElementDownload;
import theme.common.ElementImg;
import theme.common.ElementImgCompare;
import theme.common.ElementPaypal;
import theme.common.ElementProduct;
import theme.common.ElementTable;
import theme.common.ElementTestimonial;
import theme.common.ElementText;
import theme.common.ElementVideo;
import theme.themes.RenderType;

public class marketingCommon implements RenderType {

	private final String ClassName = "marketingCommon";
	/**
	 * Used only by RenderWCard, to get the image file's extension.
	 */
	private final CommonThemesFunctions CTF = new CommonThemesFunctions();
	/**
	 * Supplies the translated "contact" label for RenderObject's fallback button.
	 */
	private final BasicTranslation local = new BasicTranslation();
	private static boolean alreadyUsedImgComparasion;

	/**
	 * Constructor
	 */
	public marketingCommon() {
		alreadyUsedImgComparasion = false;
	}

	@Override
	public String RenderCap(
			String projectPath, ArrayPage ext, PageInfo info, 
			String caller, String lng, int indexCap) {
		// Every line except the last gains a trailing "<br>" before splitting, but for a line that
		// ends in a tag's closing brace, so a tag line such as "photo{...}" reaches its renderer
		// as it was written; tags are matched after trim().
		caller = caller.replaceAll("(?<!\\})\n", "<br>\n");
		// Splits on "\n", so each array entry is one source line, still carrying any "<br>" added
		// above.
		ArrayString lines = new ArrayString(caller,"\n");
		// Each entry is replaced in place by its rendered HTML, so the output keeps the input's
		// line order.
		for (int i = 0; i<lines.Size(); i++) {
			// Prefixes are tested on the trimmed line, so indented tags are still found, and the
			// trimmed text is what the renderer gets.
			if (lines.Get(i).trim().startsWith("shock{")) {
				lines.Set(i,this.RenderImgCompare(projectPath, ext, info, lines.Get(i).trim()));
			} else if (lines.Get(i).trim().startsWith("photo{")) {
				lines.Set(i,this.RenderImg(projectPath, ext, info, lines.Get(i).trim()));
			} else if (lines.Get(i).trim().startsWith("video{")) {
				lines.Set(i,this.RenderVideo(projectPath, ext, info, lines.Get(i).trim()));
			} else if (lines.Get(i).trim().startsWith("wcard{")) {
				lines.Set(i,this.RenderWCard(projectPath, ext, info, lines.Get(i).trim(),lng));
			} else if (lines.Get(i).trim().startsWith("testimonial{")) {
				lines.Set(i,this.RenderTestimonial(projectPath, ext, info, lines.Get(i).trim()));
			} else if (lines.Get(i).trim().startsWith("object{")) {
				lines.Set(i,this.RenderObject(projectPath, ext, info, lines.Get(i).trim(),lng));
			} else if (lines.Get(i).trim().startsWith("paypal{")) {
				lines.Set(i,this.RenderPaypal(projectPath, ext, info, lines.Get(i).trim(),lng));
			} else if (lines.Get(i).trim().startsWith("ballance{")) {
				lines.Set(i,this.RenderBallance(projectPath, ext, info, lines.Get(i).trim(),lng));
			} else if (lines.Get(i).trim().startsWith("file{")) {
				lines.Set(i,this.RenderDownload(projectPath, ext, info, lines.Get(i).trim(),lng));
			} else if (lines.Get(i).trim().startsWith("table{")) {
				lines.Set(i,this.RenderTable(projectPath, ext, info, lines.Get(i).trim(),lng));
			} else {
				// An untagged line becomes a column whose shade follows indexCap.
				StringBuilder sb = new StringBuilder();
				// 0 gives light grey, 1 grey, 2 dark grey, and 3 or any other value, negatives
				// included, gives black.
				if (indexCap == 0) {
					sb.append("    <div class=\"w3-col l3 m6 w3-light-grey w3-container w3-padding-16\">\n");			
				} else if (indexCap == 1) {
					sb.append("    <div class=\"w3-col l3 m6 w3-grey w3-container w3-padding-16\">\n");	
				} else if (indexCap == 2) {
					sb.append("    <div class=\"w3-col l3 m6 w3-dark-grey w3-container w3-padding-16\">\n");	
				} else if (indexCap == 3) {
					sb.append("    <div class=\"w3-col l3 m6 w3-black w3-container w3-padding-16\">\n");	
				} else {
					sb.append("    <div class=\"w3-col l3 m6 w3-black w3-container w3-padding-16\">\n");						
				}
				// Unlike tag lines, the text line is passed untrimmed, so its "<br>" suffix is
				// kept.
				ElementText text = new ElementText(lines.Get(i));
				sb.append(text.HTML(ext, "w3-button w3-green w3-padding-large"));
				sb.append("    </div>");
				lines.Set(i,sb.toString());
			}
		}
		// Rejoining with "\n" and trimming drops leading and trailing blank space, including a
		// blank line that rendered to "".
		return lines.toString("\n").trim();
	}

	/**
	 * Uses the same indexCap-to-shade mapping as RenderCap, but inserts the given HTML as-is into
	 * one paragraph instead of parsing tags.
	 */
	public String DivSpecialColor(String html, int indexCap) {
		StringBuilder sb = new StringBuilder();
		if (indexCap == 0) {
			sb.append("    <div class=\"w3-col l3 m6 w3-light-grey w3-container w3-padding-16\">\n");			
		} else if (indexCap == 1) {
			sb.append("    <div class=\"w3-col l3 m6 w3-grey w3-container w3-padding-16\">\n");	
		} else if (indexCap == 2) {
			sb.append("    <div class=\"w3-col l3 m6 w3-dark-grey w3-container w3-padding-16\">\n");	
		} else if (indexCap == 3) {
			sb.append("    <div class=\"w3-col l3 m6 w3-black w3-container w3-padding-16\">\n");	
		} else {
			sb.append("    <div class=\"w3-col l3 m6 w3-black w3-container w3-padding-16\">\n");						
		}
		sb.append("      <p>" + html + "</p>\n");
		sb.append("    </div>");
		return sb.toString();
	}

	/**
	 * Reads only caller: each literal "-newline-" marker becomes "<br>", and the result is wrapped
	 * in a centred div; tags are not parsed here.
	 */
	public String RenderText(String projectPath, PageInfo info, String caller, int indexCap) {
		StringBuilder sb = new StringBuilder();
		sb.append("    <div class=\"w3-center w3-padding-64\">\n");
		sb.append("      <p>").append(caller.replaceAll("-newline-","<br>")).append("</p>\n");
		sb.append("    </div>\n");
		return sb.toString();
	}

	@Override
	public String RenderImgCompare(
			String projectPath, ArrayPage ext, PageInfo info, String caller) {
		ElementImgCompare img = new ElementImgCompare();
		return img.HTML(ext,projectPath, info,caller);
	}

	@Override
	public String RenderObject(String projectPath, ArrayPage ext, PageInfo info,
			String caller, String lng) {
		StringBuilder sb = new StringBuilder();
		// ElementProduct parses the tag; title, msg, price, url and link are read from it below.
		ElementProduct product = new ElementProduct(ext,projectPath,caller,info);
//				<!-- Header Style -->
		sb.append("        <div class=\"w3-half w3-margin-bottom\">\n");
		sb.append("          <ul class=\"w3-ul w3-border w3-center w3-hover-shadow\">\n");
		sb.append("            <li class=\"w3-black w3-xlarge w3-padding-32\">").append(product.title).append("</li>\n");
//				<!-- Margin Style dettaglio -->
		sb.append("        <li class=\"w3-padding-16 w3-left-align\">").append(product.msg).append("</li>\n");
		if (product.ExistPrice()) {
			// The price is split on "/": "10/month" gives a heading "10" with a faded "month". A
			// price without "/" is printed whole, and parts after the second are dropped.
			ArrayString price = new ArrayString(product.price, "/");
			sb.append("            <li class=\"w3-padding-16\">\n");
			if (price.Size() == 1 ) {
				sb.append("              <h2>").append(product.price).append("</h2>\n");
			} else if (price.Size() >= 2) {
				sb.append("              <h2>").append(price.Get(0)).append("</h2>\n");
				sb.append("              <span class=\"w3-opacity\">").append(price.Get(1)).append("</span>\n");
			}
			sb.append("            </li>\n");
		}
//				<!-- Bottone -->
		sb.append("            <li class=\"w3-light-grey w3-padding-24\">\n");
		// With a link, the button opens the product URL in a new tab; without one, it points to
		// the page's "#contact" anchor.
		if (product.ExistLink()) {
			sb.append("              <a href=\"").append(product.url).append("\" class=\"w3-button w3-green w3-padding-large\" target=\"_blank\">").append(product.link).append("</a>\n");
		} else {
			sb.append("              <a href=\"#contact\" class=\"w3-button w3-green w3-padding-large\">").append(local.Loc("contact", lng)).append("</a>\n");
		}
		sb.append("            </li>\n");
		sb.append("          </ul>\n");
		sb.append("        </div>\n");
		return sb.toString();
	}

	@Override
	public String RenderImg(
			String projectPath, ArrayPage ext, PageInfo info, String caller) {
		ElementImg img = new ElementImg(ext,projectPath,caller,info,false);
		return img.HTML(ext,"w3-button w3-green w3-padding-large");
	}

	@Override
	public String RenderVideo(
			String projectPath, ArrayPage ext, PageInfo info, String caller) {
		ElementVideo video = new ElementVideo(projectPath,caller,info);
		return video.HTML(ext,info,"w3-button w3-green w3-padding-large");
	}

	@Override
	public String RenderTestimonial(
			String projectPath, ArrayPage ext, PageInfo info, String caller) {
		ElementTestimonial testimonial = new ElementTestimonial(ext,projectPath,caller,info,false);
		return testimonial.HTML(ext,"w3-button w3-green w3-padding-large");
	}

	@Override
	public String RenderWCard(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		// Sets file names and a 320x240 size on the shared info.photos before the lookup; these
		// changes stay on the PageInfo after this call.
		info.photos.SetPhotosFileName();
		info.photos.SetPhotosSize(320,240);
		BasicTranslation basic = new BasicTranslation();
		StringBuilder sb = new StringBuilder();
		// Only a complete "wcard{...}" line is rendered; any other input returns an empty string.
		if (caller.startsWith("wcard{") && caller.endsWith("}")) {
			// Removes the six characters of "wcard{", and the next line drops the closing brace,
			// so "wcard{a->T->S->C->x@y}" becomes "a->T->S->C->x@y".
			caller = caller.substring(6);
			caller = caller.substring(0,caller.length()-1);
			// wcard{immagine->Titolo Ricco->sottotitolo->Contenuto Wcard->contatto (mail con '@', telefono con '+', altrimenti skype)}
			ArrayString parts = new ArrayString(caller,"->");
			// The photo is looked up as "wcard-" plus the first part. The code reads the first
			// match and parts 0 to 4 directly, so it expects at least one photo and five parts.
			ArrayPhotos tmp = info.photos.Get("wcard-" + parts.Get(0));
			sb.append("      <div class=\"w3-third w3-margin-bottom\">\n");
			sb.append("      <div class=\"w3-card-4\">\n");
			// The src is the page name, then the photo's oldIndex, a dot and the extension of its
			// stored file, e.g. "page" and 3 with a jpg file give "page3.jpg".
			sb.append("        <img src=\"").append(info.name).append(tmp.Get(0).oldIndex)
				.append(".").append(CTF.GetFileExtension(ext, tmp.Get(0).GetPath(projectPath)))	
				.append("\" alt=\"" + parts.Get(1) + "\" style=\"width:100%\">\n");
			sb.append("        <div class=\"w3-container\">\n");
			sb.append("          <h3>").append(parts.Get(1)).append("</h3>\n");			// Titolo ricco
			sb.append("          <p class=\"w3-opacity\">").append(parts.Get(2)).append("</p>\n");	// sottotitolo
			sb.append("          <p>").append(parts.Get(3)).append("</p>\n");			// Contenuto Wcard
			// The "@" test comes first, so "+39@host" becomes a mailto link; only contacts without
			// "@" are checked for a leading "+".
			String contact = parts.Get(4);
				if (contact.indexOf("@")!=-1) {
					sb.append("          <p><a href=\"mailto:").append(contact).append("\"><button class=\"w3-button w3-light-grey w3-block\">" + basic.Loc("contact-wcard",lng) + "</button></a></p>\n");
				} else {
					if (contact.startsWith("+")) {
						sb.append("          <p><a href=\"tel:").append(contact).append("\"><button class=\"w3-button w3-light-grey w3-block\">" + basic.Loc("contact-wcard",lng) + "</button></a></p>\n");
					} else {
						sb.append("          <p><a href=\"skype:").append(contact).append("\"><button class=\"w3-button w3-light-grey w3-block\">" + basic.Loc("contact-wcard",lng) + "</button></a></p>\n");
					}
				}
			sb.append("        </div>\n");
			sb.append("      </div>\n");
			sb.append("      </div>\n\n");
		}
		return sb.toString();
	}

	@Override
	public String RenderBallance(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		return "";
	}

	@Override
	public String RenderDownload(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		ElementDownload download = new ElementDownload(ext, caller, info);
		return download.HTML("w3-button w3-green w3-padding-large",lng);
	}

	@Override
	public String RenderTable(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		ElementTable table = new ElementTable(caller);
		return table.HTML(ext);
	}

	/**
	 * Like the other delegating renderers, passes the green button class, here together with the
	 * language code.
	 */
	@Override
	public String RenderPaypal(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		ElementPaypal paypal = new ElementPaypal(ext, projectPath, info, caller);		
		return paypal.HTML(ext,"w3-button w3-green w3-padding-large",lng);
	}
}
