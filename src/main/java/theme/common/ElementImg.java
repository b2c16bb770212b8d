/*
 * Holds one picture block (image path, title, text, button label and link) and renders it as HTML
 * in a zigzag row or a full-width container, as AMP markup, or supplies the CSS those layouts use.
 * The fields come from one of the constructors: a copy of another block, a testimonial, an
 * ElementWcard, or a photo{...} token matched against the page's photo list. The InternalCommand
 * flags read from that token then steer HTML and AMP, so a block renders with the layout choices
 * its token made. CSS depends on no content, only on pageMaxWidth.
 */
package theme.common;

import gbase.ArrayString;

import seo.Schema;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class ElementImg extends Schema {
	private final String ClassName = "ElementImg";
	private final CommonThemesFunctions CTF = new CommonThemesFunctions();

	public String title = "";
	public String msg = "";
	public String imgPath = "";
	public String link = "";
	public String url = "";
	public boolean schemePerson = false;
	public int pageMaxWidth = 0;
	/**
	 * Default flags; among the constructors only the ArrayPage one replaces them with flags parsed
	 * from a token.
	 */
	InternalCommand cmds = new InternalCommand();

	public final boolean isAMP;

	public ElementImg(boolean fisAMP) {
		this.isAMP = fisAMP;
	}

	/**
	 * Copies the five text fields and isAMP only; schemePerson stays false, pageMaxWidth 0 and
	 * cmds a fresh default.
	 */
	public ElementImg(ElementImg ext) {
		this.title = ext.title;
		this.msg = ext.msg;
		this.imgPath = ext.imgPath;
		this.link = ext.link;
		this.url = ext.url;
		isAMP = ext.isAMP;
	}

	public ElementImg(int fpageMaxWidth, boolean fisAMP) {
		pageMaxWidth = fpageMaxWidth;
		isAMP = fisAMP;
	}

	public ElementImg(ElementTestimonial ext) {
		this.imgPath = ext.imgPath;
		// Title becomes name, a space, then title, e.g. name X and title Y give "X Y".
		this.title = ext.name + " " + ext.title;
		this.msg = ext.msg;
		isAMP = ext.isAMP;
	}

	public ElementImg(ElementWcard ext, String lng) {
		// Marks the block for Person microdata, which HTML adds to the zigzag row, its heading and
		// its link.
		schemePerson = true;
		this.imgPath = ext.imgPath;
		this.title = ext.name + " " + ext.title;
		this.msg = ext.msg;
		BasicTranslation basic = new BasicTranslation();
		// The button label is the text for key contact-wcard in language lng; the href comes from
		// the card's contact field.
		this.link = basic.Loc("contact-wcard", lng);
		this.url = ext.contact;
		isAMP = ext.isAMP;
	}

	public ElementImg(ArrayPage ext, String projectPath, String caller, PageInfo info, boolean fisAMP) {
		// Runs on every call, before the token check, even when caller is not a photo token.
		info.photos.SetPhotosFileName();
		isAMP = fisAMP;
		// Flags are read from the raw caller first; the caller is rewritten only afterwards, so
		// the photo{ test below sees the text without them.
		cmds = new InternalCommand(caller);
		caller = cmds.RemoveCommands(caller);
		if (caller.startsWith("photo{") && caller.endsWith("}")) {
			// Drops the 6 characters of "photo{" and then the closing brace, e.g. photo{sea->Hi}
			// leaves sea->Hi.
			caller = caller.substring(6);
			caller = caller.substring(0, (caller.length() - 1));
			// Both -newline- markers and real newlines become <br> so the text can be split into
			// lines; items 0 to 3 then give the photo key, the text, the button label and the link
			// target.
			ArrayString items = new ArrayString(caller.replaceAll("-newline-", "<br>").replaceAll("\n", "<br>"), "->",
					4);
			ArrayPhotos tmp = info.photos.Get("photo-" + items.Get(0));
			// With no photo under photo-<key> every text field stays empty, so all four Exist
			// checks report false.
			if (!tmp.IsEmpty()) {
				// The image path is page name, the photo's oldIndex, a dot and the file's
				// extension, e.g. page name about with oldIndex 2 gives about2. followed by the
				// extension.
				this.imgPath = info.name + tmp.Get(0).oldIndex + "."
						+ CTF.GetFileExtension(ext, tmp.Get(0).GetPath(projectPath));
				ArrayString lines = new ArrayString(items.Get(1), "<br>");
				// Several lines: the first is the title and the rest, rejoined with <br> and a
				// newline, the message; one line: title only; none: the raw text item becomes the
				// message.
				if (lines.Size() > 1) {
					this.title = lines.Get(0);
					lines.Kill(0);
					this.msg = lines.toString("<br>\n");
				} else if (lines.Size() == 1) {
					this.title = lines.Get(0);
				} else {
					this.msg = items.Get(1);
				}
				ArrayString needDescriptionWhite = new ArrayString();
				needDescriptionWhite.Add("Nimbus");
				String position = ext.resposiveImageText;
				// White spans are added only for themes in this one-entry list and when the
				// position is neither crossed nor zigzag, case ignored; they wrap title and msg
				// even when empty, which makes ExistTitle and ExistMsg true.
				if (needDescriptionWhite.Contain(ext.generalTheme) && position.compareToIgnoreCase("crossed") != 0
						&& position.compareToIgnoreCase("zigzag") != 0) {
					this.title = "<span style=\"color:white;\">" + title + "</span>";
					this.msg = "<span style=\"color:white;\">" + msg + "</span>";
				}
				// Item 3 is the href and item 2 the visible button text.
				this.url = items.Get(3);
				this.link = items.Get(2);
			}
		}
	}

	public boolean ExistLink() {
		// A link counts as present by url alone, so an empty label still yields an anchor.
		return (!url.isEmpty());
	}

	public boolean ExistImg() {
		return (!imgPath.isEmpty());
	}

	public boolean ExistTitle() {
		return (!title.isEmpty());
	}

	public boolean ExistMsg() {
		return (!msg.isEmpty());
	}

	/**
	 * Prints Java statements that rebuild the CSS() text line by line, each line trimmed and its
	 * double quotes escaped, e.g. content: ""; becomes content: \"\";.
	 */
	public static void main(String[] args) {
		final ElementImg D = new ElementImg(false);
		ArrayString lines = new ArrayString(D.CSS(), "\n");
		System.out.println("StringBuilder sb = new StringBuilder();");
		for (int i = 0; i < lines.Size(); i++) {
			System.out.println("sb.append(\"" + lines.Get(i).trim().replaceAll("\"", "\\\\\"") + "\\n\");");
		}
		System.out.println("return sb.toString();");
	}

	public boolean IsSpecialPosition(ArrayPage ext) {
		return IsSpecialPosition(ext.resposiveImageText);
	}

	/**
	 * Case-insensitive check for the four layouts other than the plain container.
	 */
	public boolean IsSpecialPosition(String position) {
		return (position.compareToIgnoreCase("left") == 0 || position.compareToIgnoreCase("right") == 0
				|| position.compareToIgnoreCase("crossed") == 0 || position.compareToIgnoreCase("zigzag") == 0);
	}

	public String AMP(ArrayPage ext, String buttonClassCss) {
		StringBuilder sb = new StringBuilder();
		sb.append("<section>\n");
		// The heading is skipped when the token set ampHideTitle or the title is empty; the
		// paragraph is written in every case, even for an empty message.
		if (!cmds.ampHideTitle && ExistTitle()) {
			sb.append("<h2 class=\"mb4\">").append(title).append("</h2>\n");
		}
		sb.append("<p class=\"mb4\">").append(msg).append("</p>\n");
		if (ExistLink()) {
			sb.append("<a href=\"").append(url).append("\" class=\"").append(buttonClassCss).append("\">").append(link)
					.append("</a>");
		}
		// The image needs both the token to allow it and the project to enable AMP images; the
		// fixed 1280 by 853 size sets the aspect ratio for the responsive layout, and the title
		// doubles as alt text.
		if (!cmds.ampHideImg && ext.useAMPwithImage) {
			sb.append("<amp-img src=\""
					+ imgPath + "\" width=\"1280\" height=\"853\" layout=\"responsive\" class=\"mb3\" alt=\"" + title + "\"></amp-img>");
		}
		sb.append("</section>\n");
		return sb.toString();
	}

	public String HTML(ArrayPage ext, String buttonClassCss) {
		// Uses the same button class for the zigzag and the plain layouts.
		return HTML(ext, buttonClassCss, buttonClassCss);
	}

	public String HTML(ArrayPage ext, String buttonClassCssOrdinary, String buttonClassCssZigZag) {
		String position = ext.resposiveImageText;
		// Crossed and zigzag are never passed on as they are when a message exists: they become
		// whatever Static().GetNewPosition() returns; with an empty message they reach the
		// container layout.
		if (!msg.isEmpty() && (position.compareToIgnoreCase("crossed") == 0 || position.compareToIgnoreCase("zigzag") == 0)) {
			position = new Static().GetNewPosition();
		}
		return HTML(position, buttonClassCssOrdinary, buttonClassCssZigZag, ext.radiusImage, ext.zigzagPercent,
				ext.specialCollomPadding, ext.capDualMaxWidth);
	}

	public String HTML(String position, String buttonClassCssOrdinary, String buttonClassCssZigZag, int radius,
			int zigzagpercent, int padding, int maxwidth) {
		// Negative values are corrected: padding -5 gives padding-left:0px, and maxwidth -1 gives
		// a 400px text box.
		if (padding < 0)
			padding = 0;
		String stylePaggingLeft = "padding-left:" + padding + "px;";
		String stylePaggingRight = "padding-right:" + padding + "px;";
		if (maxwidth < 0)
			maxwidth = 400;
		StringBuilder sb = new StringBuilder();
		// Left: both columns use columnz, which floats right on wide screens, so the text column
		// lands on the right and the image on its left; a zigzagpercent of 60 gives 60% text and
		// 40% image.
		if (!cmds.isNotZigZag && position.compareToIgnoreCase("left") == 0) {
			// With titleOnSeparateDiv the title is an h2 above the row instead of an h4 inside the
			// text column.
			if (cmds.titleOnSeparateDiv && ExistTitle()) {
				sb.append("<div class=\"content\">\n");
				sb.append("<h2 style=\"text-align: center;\">").append(title).append("</h2>\n");
				sb.append("</div>\n");
			}
			if (schemePerson) {
				sb.append("<div class=\"rowz\" itemscope itemtype=\"http://schema.org/Person\">\n");
			} else {
				sb.append("<div class=\"rowz\">\n");
			}
			sb.append("<div class=\"columnz\" style=\"width:" + zigzagpercent + "%\">\n");
			if (!cmds.titleOnSeparateDiv && ExistTitle()) {
				if (schemePerson) {
					sb.append("<h4 itemprop=\"name\" style=\"text-align: center;\">").append(title).append("</h4>\n");
				} else {
					sb.append("<h4 style=\"text-align: center;\">").append(title).append("</h4>\n");
				}
			}
			sb.append("<div style=\"margin: 0 auto;max-width:" + maxwidth + "px\">");
			sb.append(msg);
			if (ExistLink()) {
				if (schemePerson) {
					sb.append("<br><br><a href=\"").append(url).append("\" class=\"").append(buttonClassCssZigZag)
							.append("\" " + GetSchemaContact(url) + ">").append(link).append("</a>");
				} else {
					sb.append("<br><br><a href=\"").append(url).append("\" class=\"").append(buttonClassCssZigZag)
							.append("\">").append(link).append("</a>");
				}
			}
			sb.append("</div>\n");
			sb.append("</div>\n");
			sb.append("<div class=\"columnz\" style=\"width:" + (100 - zigzagpercent) + "%\">\n");
			// padding-right sits on the image side facing the text; without a separate title div
			// the image is also pushed down 70px.
			if (cmds.titleOnSeparateDiv) {
				sb.append("<img src=\"").append(imgPath).append(
						"\" style=\"width:100%; border-radius: " + radius + "%;" + stylePaggingRight + "\">\n");
			} else {
				sb.append("<img src=\"").append(imgPath).append("\" style=\"width:100%; padding-top: 70px; border-radius: "
						+ radius + "%;" + stylePaggingRight + "\">\n");
			}
			sb.append("</div>\n");
			sb.append("</div>\n");
		} else if (!cmds.isNotZigZag && position.compareToIgnoreCase("right") == 0) {
			if (cmds.titleOnSeparateDiv && ExistTitle()) {
				sb.append("<div class=\"content\">\n");
				sb.append("<h2 style=\"text-align: center;\">").append(title).append("</h2>\n");
				sb.append("</div>\n");
			}
			if (schemePerson) {
				sb.append("<div class=\"rowz\" itemscope itemtype=\"http://schema.org/Person\">\n");
			} else {
				sb.append("<div class=\"rowz\">\n");
			}
			sb.append("<div class=\"columnzz\" style=\"width:" + zigzagpercent + "%\">\n");
			if (!cmds.titleOnSeparateDiv && ExistTitle()) {
				if (schemePerson) {
					sb.append("<h4 itemprop=\"name\" style=\"text-align: center;\">").append(title).append("</h4>\n");
				} else {
					sb.append("<h4 style=\"text-align: center;\">").append(title).append("</h4>\n");
				}
			}
			sb.append("<div style=\"margin: 0 auto;max-width:" + maxwidth + "px\">");
			sb.append(msg);
			if (ExistLink()) {
				if (schemePerson) {
					sb.append("<br><br><a href=\"").append(url).append("\" class=\"").append(buttonClassCssZigZag)
							.append("\" " + GetSchemaContact(url) + ">").append(link).append("</a>");
				} else {
					sb.append("<br><br><a href=\"").append(url).append("\" class=\"").append(buttonClassCssZigZag)
							.append("\">").append(link).append("</a>");
				}
			}
			sb.append("</div>\n");
			sb.append("</div>\n");
			sb.append("<div class=\"columnz\" style=\"width:" + (100 - zigzagpercent) + "%\">\n");
			if (cmds.titleOnSeparateDiv) {
				sb.append("<img src=\"").append(imgPath).append(
						"\" style=\"width:100%; border-radius: " + radius + "%;" + stylePaggingLeft + "\">\n");
			} else {
				sb.append("<img src=\"").append(imgPath).append("\" style=\"width:100%; padding-top: 70px; border-radius: "
						+ radius + "%;" + stylePaggingLeft + "\">\n");
			}
			sb.append("</div>\n");
			sb.append("</div>\n");
		} else {
			sb.append("<div class=\"container\">\n");
			if (cmds.titleOnTop && ExistTitle()) {
				sb.append("<h1 style=\"text-align: center;\">").append(title).append("</h1>\n");
			}
			sb.append("<img src=\"").append(imgPath).append("\" style=\"width:100%;\">\n");
			if (!cmds.titleOnTop && cmds.titleInsideImg && ExistTitle()) {
				sb.append("<div class=\"content\">\n");
				sb.append("<h1 style=\"text-align: center;\">").append(title).append("</h1>\n");
				sb.append("</div>\n");
			}
			sb.append("</div> ");
			if (!cmds.titleOnTop && !cmds.titleInsideImg && ExistTitle()) {
				sb.append("<h1 style=\"text-align: center;\">").append(title).append("</h1>\n");
			}
			sb.append("<p>").append(msg).append("</p>\n");
			if (ExistLink()) {
				// Uses the ordinary class, not the zigzag one.
				sb.append("<a href=\"").append(url).append("\" class=\"").append(buttonClassCssOrdinary).append("\">")
						.append(link).append("</a>");
			}
		}
		return sb.toString();
	}

	public String CSS() {
		// 800px unless pageMaxWidth is positive, which among the constructors only the (int,
		// boolean) one sets.
		int maxWidth = 800;
		if (pageMaxWidth > 0) {
			maxWidth = pageMaxWidth;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("@media screen {\n");
		// At 600px and wider the two column classes float to opposite sides; below that they are
		// centered and stack.
		sb.append("@media only screen and (min-width: 600px) {");
		sb.append(".columnz {min-width:322px;float: right;width: 50%;padding: 5px;}\n");
		sb.append(".columnzz {min-width:322px;float: left;width: 50%;padding: 5px;}\n");
		sb.append("}");
		sb.append("@media only screen and (max-width: 599px) {");
		sb.append(".columnz {min-width:322px;margin: 0 auto;}");
		sb.append(".columnzz {min-width:322px;margin: 0 auto;}");
		sb.append("}");
		// Clear floats after the columnz
		sb.append(".rowz::after {content: \"\";clear: both;display: table;}\n");
		sb.append("}\n");
		// Print keeps the side-by-side floats with a smaller minimum width.
		sb.append("@media print {\n");
		sb.append(".columnz {min-width:200px;float: right;width: 50%;padding: 5px;}\n");
		sb.append(".columnzz {min-width:200px;float: left;width: 50%;padding: 5px;}\n");
		sb.append(".rowz::after {content: \"\";clear: both;display: table;}\n");
		sb.append("}\n");
		// .content is placed absolutely at the bottom of the relative .container, which puts
		// titleInsideImg text over the image.
		sb.append(".container {\n" + "    position: relative;\n" + "    max-width: " + maxWidth
				+ "px; /* Maximum width */\n" + "    margin: 0 auto; /* Center it */\n" + "}\n" + "\n"
				+ ".container .content {\n" + "    position: absolute; /* Position the background text */\n"
				+ "    bottom: 0; /* At the bottom. Use top:0 to append it to the top */\n"
				+ "    background: rgba(0, 0, 0, 0.5); /* Black background with 0.5 opacity */\n"
				+ "    color: #f1f1f1; /* Grey text */\n" + "    width: 100%; /* Full width */\n"
				+ "    padding: 20px; /* Some padding */\n" + "}");
		return sb.toString();
	}
}
