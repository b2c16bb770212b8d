/*
 * Turns one encoded text entry into a schema-tagged HTML or AMP block. The string constructor
 * parses the entry into title, message, link text, url and scheme. The HTML overloads then resolve
 * the page's image-text position and choose either a two-column layout or a single stacked div,
 * while AMP always uses the stacked form. The no-argument constructor leaves every field empty and
 * isCmdTitle false, so the public fields can be filled directly.
 */
package theme.common;

import gbase.ArrayString;

import seo.Schema;

import theme.ArrayPage;
import theme.CommonThemesFunctions;

public class ElementText extends Schema {
	private final String ClassName = "ElementText";
	private final CommonThemesFunctions CTF = new CommonThemesFunctions();
	
	public String title; 
	public String msg;
	public String link;
	public String url;
	public String scheme;
	public boolean isCmdTitle;
	
	public ElementText() {
		this.title = "";
		this.msg = "";
		this.link = "";
		this.url = "";
		this.scheme = "";
		this.isCmdTitle=false;
	}
	
	public ElementText(final String caller) {
		this.title = ""; 
		this.msg = "";
		this.link = "";
		this.url = "";
		this.scheme = "";
		String temp = caller;
		InternalCommand cmd = new InternalCommand();
		// The title flag is read before RemoveCommands runs, because the stripped text no longer
		// carries the command.
		isCmdTitle=cmd.IsNewTitle(temp); 
		temp = cmd.RemoveCommands(temp);
		
		// Example: "About-newline-We build->More->/about->Organization" gives the items
		// "About<br>We build", "More", "/about" and "Organization". The first item is then split
		// on "<br>" below.
		final ArrayString items = new ArrayString(temp.replaceAll("-newline-","<br>"), "->",4);
		final ArrayString partsMsg = new ArrayString(items.Get(0).trim(), "<br>"); // h3 title 
		// With two or more lines, the first becomes the title and the rest are rejoined as msg, so
		// "About<br>We build" gives title "About" and msg "We build". A single line stays as msg
		// and the title remains empty.
		if (partsMsg.Size()>1) {
		  this.title = partsMsg.Get(0);
		  partsMsg.Kill(0);
		  this.msg=partsMsg.toString("<br>");  
		}
		else {
			this.msg=partsMsg.toString("<br>");
		}
		this.link = items.Get(1);
		this.url = items.Get(2);
		this.scheme = items.Get(3);
	}

	public boolean ExistScheme(){return !scheme.isEmpty();}
	/**
	 * A link is reported from the url alone, so link text without a url is never rendered.
	 */
	public boolean ExistLink(){return !url.isEmpty();}
	public boolean ExistTitle(){return !title.isEmpty();}
	
	public boolean IsSpecialPosition(final ArrayPage ext) {
		return IsSpecialPosition(ext.resposiveImageText);
	}
	public boolean IsSpecialPosition(final String position) {
		return position.compareToIgnoreCase("left")==0 || position.compareToIgnoreCase("right")==0 ||
				position.compareToIgnoreCase("crossed")==0 || position.compareToIgnoreCase("zigzag")==0;
	}
	public String AMP(final ArrayPage ext,final String buttonClassCss) {
		final htmlA anchor = new htmlA();
		final StringBuilder sb = new StringBuilder();
		// GetSchemaDiv comes from Schema and receives the scheme parsed from the fourth item,
		// which may be empty.
		sb.append("<"+HtmlTagForTextDiv()+" "+GetSchemaDiv(scheme)+">");
		if (ExistTitle())
	      sb.append("  <h3 itemprop=\"name\">"+this.title+"</h3>\n");
		// Each replaceFirst tags only the first heading of that level with itemprop="name". The
		// "<h2" pattern has no closing bracket, so an <h2> that carries attributes also matches and
		// keeps them after itemprop.
		sb.append(msg.replaceFirst("<h3>", "<h3 itemprop=\"name\">").
					replaceFirst("<h4>", "<h4 itemprop=\"name\">").
					 replaceFirst("<h5>", "<h5 itemprop=\"name\">").
					 replaceFirst("<h2", "<h2 itemprop=\"name\"").
					 replaceFirst("<h1>", "<h1 itemprop=\"name\">"));
		if (ExistLink())
		  sb.append ("<br>"+anchor.A(url, link, buttonClassCss));
		sb.append("</"+HtmlTagForTextDiv()+">");
		return sb.toString(); 	
	}
	public String HTML(final ArrayPage ext,final String buttonClassCss) {
		return HTML(ext,buttonClassCss,buttonClassCss);
	}
	public String HTML(final ArrayPage ext,final String buttonClassCssOrdinary,final String buttonClassCssZigZag) {
		String position = ext.resposiveImageText;	
		// Crossed and zigzag are not layouts of their own here. They are replaced by the position
		// Static supplies, and that result picks the branch in the three-argument HTML.
		if (position.compareToIgnoreCase("crossed")==0 || position.compareToIgnoreCase("zigzag")==0)
			position =  new Static().GetNewPosition();
		return HTML(position,buttonClassCssOrdinary,buttonClassCssZigZag);
	}
	public String HTML(final String position,final String buttonCssOrdinary,final String buttonClassCssZigZag) {
		final htmlA anchor = new htmlA();
		// The two-column layouts are used only when htmlA.ExistASpecialLink accepts the url.
		// Otherwise left and right also fall through to the stacked block.
		final boolean shouldExistACell = anchor.ExistASpecialLink(this.url);
		final StringBuilder sb = new StringBuilder();
		if (shouldExistACell && position.compareToIgnoreCase("left")==0) {
			sb.append("<div class=\"rowz\" "+GetSchemaDiv(scheme)+">\n");
			sb.append("<div class=\"columnz\">\n");
			if (ExistTitle())
			  sb.append ("<h4>"+this.title+"</h4>\n");
			sb.append("<p>");
			sb.append(this.msg);
			sb.append ("</p>\n");
			sb.append("</div>\n");
			sb.append("<div class=\"columnz\">\n");
			sb.append (anchor.A(url, link, buttonCssOrdinary));
			sb.append("</div>\n");
			sb.append("</div>\n");
		}
		else if (shouldExistACell && position.compareToIgnoreCase("right")==0) {
			sb.append("<div class=\"rowz\" "+GetSchemaDiv(scheme)+">\n");
			// The right layout differs from the left only in the text column's class. The CSS in
			// ElementVideo floats columnz right and columnzz left.
			sb.append("<div class=\"columnzz\">\n");
			if (ExistTitle())
			  sb.append ("<h4>"+this.title+"</h4>\n");
			sb.append("<p>");
			sb.append(this.msg);
			sb.append ("</p>\n");
			sb.append("</div>\n");
			sb.append("<div class=\"columnz\">\n");
			sb.append (anchor.A(url, link, buttonCssOrdinary));
			sb.append("</div>\n");
			sb.append("</div>\n");
		}
		else { 
			sb.append("<"+HtmlTagForTextDiv()+" "+GetSchemaDiv(scheme)+">");
			if (ExistTitle())
		      sb.append("  <h3 itemprop=\"name\">"+this.title+"</h3>\n");
				// The centring wrapper is assigned back to msg, so every later HTML or AMP call on
				// this instance starts from the wrapped text.
				if (isCmdTitle) {
				    msg ="<div  style=\"width: 100%;text-align: center\">" + this.msg + "</div>";
				}			
				sb.append(msg.replaceFirst("<h3>", "<h3 itemprop=\"name\">").
							replaceFirst("<h4>", "<h4 itemprop=\"name\">").
							 replaceFirst("<h5>", "<h5 itemprop=\"name\">").
							 replaceFirst("<h2", "<h2 itemprop=\"name\"").
							 replaceFirst("<h1>", "<h1 itemprop=\"name\">"));
				if (ExistLink())
				  sb.append ("<br>"+anchor.A(url, link, buttonCssOrdinary));
			sb.append("</"+HtmlTagForTextDiv()+">");
		} 
		return sb.toString(); 
	}
	private String HtmlTagForTextDiv() {
		return "div";
	}
}
