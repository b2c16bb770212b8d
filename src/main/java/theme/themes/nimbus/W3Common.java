package theme.themes.nimbus;

import gbase.ArrayString;

import theme.ArrayAttach;
import theme.ArrayPage;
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
import theme.common.ElementWcard;
import theme.common.htmlA;
import theme.themes.RenderType;

/**
 * La Classe elabora gli elementi comuni per la pagine html
 */

public class W3Common implements RenderType {

	private final String ClassName = "W3Common";
	/**
	 * Static, so every new instance resets it to false for all instances.
	 */
	private static boolean alreadyUsedImgComparasion;
	private final CommonThemesFunctions CTF;
	private final BasicTranslation local = new BasicTranslation();

	/**
	 * Constructor
	 */
	public W3Common() {
		alreadyUsedImgComparasion = false;
		CTF = new CommonThemesFunctions();
	}

	/**
	 * Renderizza la linee all'interno della pagina relativi alla definizione delle card.
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @param lng
	 * @return
	 */
	public ArrayString RenderCap(String projectPath, ArrayPage ext, PageInfo info, ArrayString caller, String lng) {
		ArrayString ret = new ArrayString();
		// Position in the list is passed as indexCap, so card order drives per-card styling.
		for (int i = 0; i<caller.Size(); i++) {
			ret.Add(this.RenderCap(projectPath, ext, info, caller.Get(i), lng, i));
		}
		return ret;
	}

	/**
	 * Renderizza la linea all'interno della card
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @param lng
	 * @param indexCap
	 * @return
	 */
	@Override
	public String RenderCap(
			String projectPath, ArrayPage ext, PageInfo info, 
			String caller, String lng, int indexCap) {
		// Every line except the last gains a trailing "<br>", but for a line that ends in a tag's
		// closing brace, which its renderer checks; tags are matched after trim().
		caller = caller.replaceAll("(?<!\\})\n", "<br>\n");
		ArrayString lines = new ArrayString(caller,"\n");
		for (int i = 0; i<lines.Size(); i++) {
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
				// Plain lines keep leading spaces and are passed to ElementText untrimmed.
				ElementText text = new ElementText(lines.Get(i));
				lines.Set(i,text.HTML(ext, "w3-button w3-black w3-margin-bottom"));
			}
		}
		return lines.toString("\n").trim();
	}

	/**
	 * Renderizza il testo principale
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @param lng
	 * @param fullsize
	 * @param indexCap
	 * @return
	 */
	public String RenderText(
			String projectPath, ArrayPage ext, PageInfo info, 
			String caller, String lng, boolean fullsize, int indexCap) {
		StringBuilder sb = new StringBuilder();
		ElementText text = new ElementText(caller);
		htmlA a = new htmlA();
		if (fullsize) {
			// Text containing "{" and ending in "}" is taken as tagged content and dispatched
			// through RenderCap instead of title/message/link parsing.
			if (caller.indexOf("{")!=-1 && caller.endsWith("}")) {
				sb.append(this.RenderCap(projectPath, ext, info, caller, lng, indexCap));
			} else {
				if (text.ExistTitle()) {
					sb.append("  <h2 class=\"w3-wide\">").append(text.title).append("</h2>\n");
				}
				sb.append("  <p class=\"w3-justify\">");
				sb.append(text.msg);
				if (text.ExistLink()) {
					sb.append("<br>" + a.A(text.url,text.link, "w3-button w3-black w3-margin-bottom"));
				}
				sb.append("</p>\n");
			}
		} else {
			// Non-fullsize text goes into a half-width article, so two such blocks sit side by
			// side.
			sb.append("  <article class=\"w3-half\">\n");
			if (caller.indexOf("{")!=-1 && caller.endsWith("}")) {
				System.out.println("Prodotto fase 2 [" + caller + "]");
				sb.append("    <p>").append(this.RenderCap(projectPath, ext, info, caller, lng, indexCap)).append("</p>\n");
			} else {
				// The h2 is emitted inside the open <p>, unlike the fullsize branch.
				sb.append("    <p>");
				if (text.ExistTitle()) {
					sb.append("  <h2 class=\"w3-wide\">").append(text.title).append("</h2>\n");
				}
				sb.append(text.msg);
				if (text.ExistLink()) {
					sb.append(a.A(text.url,text.link, "w3-button w3-black w3-margin-bottom"));
				}
				sb.append("</p>\n");
			}
			sb.append("  </article>\n");
		}
		return sb.toString();
	}

	/**
	 * Renderizza la comparazione di immagini.
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @return
	 */
	@Override
	public String RenderImgCompare(
			String projectPath, ArrayPage ext, PageInfo info, String caller) {
		ElementImgCompare img = new ElementImgCompare();
		return img.HTML(ext,projectPath, info,caller);
	}

	/**
	 * Renderizza le immagini all'interno della pagina.
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @return
	 */
	@Override
	public String RenderImg(
			String projectPath, ArrayPage ext, PageInfo info, String caller) {
		ElementImg img = new ElementImg(ext,projectPath,caller,info,false);
		return img.HTML(ext,"w3-button w3-black w3-margin-bottom");
	}

	/**
	 * Renderizza il video all'interno della pagina.
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @return
	 */
	@Override
	public String RenderVideo(
			String projectPath, ArrayPage ext, PageInfo info, String caller) {
		ElementVideo video = new ElementVideo(projectPath,caller,info);
		return video.HTML(ext,info,"w3-button w3-black w3-margin-bottom");
	}

	/**
	 * Renderizza la sezione dedicata ai testimonial.
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @return
	 */
	@Override
	public String RenderTestimonial(
			String projectPath, ArrayPage ext, PageInfo info, String caller) {
		ElementTestimonial testimonial = new ElementTestimonial(ext,projectPath,caller,info,false);
		return testimonial.HTML(ext,"w3-button w3-black w3-margin-bottom");
	}

	/**
	 * Renderizza l'elemento Web Card.
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @param lng
	 * @return
	 */
	@Override
	public String RenderWCard(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		ElementWcard wcard = new ElementWcard(ext,projectPath,caller,info,false);
		return wcard.HTML(ext,"w3-button w3-black w3-margin-bottom",lng);
	}

	/**
	 * Renderizza il ballance.
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @param lng
	 * @return
	 */
	@Override
	public String RenderBallance(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		// File names on the shared info.files are reset on every call before looking up the
		// attachment.
		info.files.SetAttachsFileName();
		StringBuilder sb = new StringBuilder();
		if (caller.startsWith("ballance{") && caller.endsWith("}")) {
			// 9 is the length of "ballance{"; the next line drops the closing brace.
			caller = caller.substring(9);
			caller = caller.substring(0,caller.length()-1);
			ArrayString parts = new ArrayString(caller,"->");
			// Attachment is keyed "ballance-" plus the first part; e.g. "ballance{q1->Report}"
			// looks up "ballance-q1" and labels it "Report".
			ArrayAttach tmp = info.files.Get("ballance-" + parts.Get(0));
			// With no matching file or no label part, the inner text without the tag wrapper is
			// output as is.
			if (tmp.Size() >= 1  && parts.Size() >= 2) {
				sb.append("<div class=\"testimonialcontainer\">\n");
				sb.append("  <p><span >").append(parts.Get(1)).append("</span></p>\n");
				// Download URL is page name + attachment oldIndex + "." + file extension, like
				// photo links.
				sb.append("  <a href=\"").append(info.name).append(tmp.Get(0).oldIndex)
					.append(".").append(CTF.GetFileExtension(ext,tmp.Get(0).path)).append("\" download>Download</a>\n");
					sb.append("</div>\n");
			} else {
				sb.append(caller);
			}
		} else {
			// Input not shaped as "ballance{...}" passes through unchanged.
			sb.append(caller);
		}
		return sb.toString();
	}

	/**
	 * Renderizza l'oggetto ...
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @param lng
	 * @return
	 */
	@Override
	public String RenderObject(String projectPath, ArrayPage ext, PageInfo info,
			String caller, String lng) {
		ElementProduct product = new ElementProduct(ext,projectPath,caller,info);
		return product.HTML(ext,info);
	}

	/**
	 * Renderizza il comando di download.
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @param lng
	 * @return
	 */
	@Override
	public String RenderDownload(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		ElementDownload download = new ElementDownload(ext, caller, info);
		return download.HTML("w3-button w3-black w3-margin-bottom",lng);
	}

	/**
	 * Renderizza l'elemento della tabella all'interno della card.
	 * @param projectPath
	 * @param ext
	 * @param info
	 * @param caller
	 * @param lng
	 * @return
	 */
	@Override
	public String RenderTable(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		ElementTable table = new ElementTable(caller);
		return table.HTML(ext);
	}

	@Override
	public String RenderPaypal(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng) {
		ElementPaypal paypal = new ElementPaypal(ext, projectPath, info, caller);		
		return paypal.HTML(ext,"w3-button w3-black w3-margin-bottom",lng);
	}

}
