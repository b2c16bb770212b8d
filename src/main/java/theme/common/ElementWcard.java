/*
 * Builds a person card from an encoded "wcard{...}" entry and renders it as HTML or AMP. The
 * constructor resolves the card's image through the page photos and gives the contact a mailto,
 * tel or skype scheme. HTML hands left and right positions to ElementImg and otherwise writes a w3
 * grid cell with Person schema markup. The static externalCss is shared by all cards and is set
 * whenever the left or right path runs. CSS returns it, so CSS is non-empty only after such an
 * HTML call on some card.
 */
package theme.common;

import gbase.ArrayString;

import seo.Schema;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class ElementWcard extends Schema {
	private final String ClassName = "ElementWcard";
	private final CommonThemesFunctions CTF = new CommonThemesFunctions();
	
	public String title,msg,imgPath,name,contact;
	public static String externalCss = "";
	public final boolean isAMP; 
	
	public ElementWcard(final boolean fisAMP) {
		this.title = "";
		this.msg = "";
		this.imgPath="";
		this.name = "";
		this.contact = "";
		isAMP=fisAMP;
	}
	public ElementWcard(final ArrayPage ext,final String projectPath,final String caller,final PageInfo info,final boolean fisAMP) {
		info.photos.SetPhotosFileName();
		// The same 320 by 240 size is written on the amp-img in AMP.
		info.photos.SetPhotosSize(320, 240);
		this.title = "";
		this.msg = "";
		this.imgPath="";
		this.name = "";
		this.contact = "";
		isAMP=fisAMP;
		if (caller.startsWith("wcard{") && caller.endsWith("}")) { 
			String temp = caller.substring(6);
			temp = temp.substring(0, temp.length() - 1);
			// The five items are photo key, name, title, message and contact. "wcard{" is six
			// characters, so "wcard{ann->Ann->CEO->Hi->+123}" yields those five.
			final ArrayString items = new ArrayString(temp.replaceAll("-newline-","<br>"),"->",5);
			final ArrayPhotos tmp = info.photos.Get("wcard-"+items.Get(0)); 
			if (!tmp.IsEmpty())
			  this.imgPath = info.name + tmp.Get(0).oldIndex + "."+CTF.GetFileExtension(ext, tmp.Get(0).GetPath(projectPath));
			// With fewer than five items, only the image can be set; name, title, message and
			// contact stay empty.
			if (items.Size()>=5) {
				this.name = items.Get(1);
				this.title = items.Get(2);
				this.msg = items.Get(3);
				this.contact = items.Get(4);
				// An "@" anywhere wins over a leading "+", and anything else, including an empty
				// item, gets the skype scheme. For example, "+123" becomes "tel:+123".
				if (contact.indexOf("@")!=-1) 
					this.contact = "mailto:"+this.contact;
				else if (contact.startsWith("+"))
					this.contact = "tel:"+this.contact;
				else 
					this.contact = "skype:"+this.contact; 
			}
		}
	}
	public boolean ExistImg(){return !imgPath.isEmpty();}
	public boolean ExistName(){return !name.isEmpty();}
	public boolean ExistMsg(){return !msg.isEmpty();}
	public boolean ExistContact(){return !contact.isEmpty();}
	
	public boolean IsSpecialPosition(final ArrayPage ext) {
		return IsSpecialPosition(ext.resposiveImageText);
	}
	public boolean IsSpecialPosition(final String position) {
		return position.compareToIgnoreCase("left")==0 || position.compareToIgnoreCase("right")==0 ||
				position.compareToIgnoreCase("crossed")==0 || position.compareToIgnoreCase("zigzag")==0;
	}
	public String HTML(final ArrayPage ext,final String buttonClassCss,final String lng) {
		return HTML(ext, buttonClassCss, buttonClassCss,lng);
	}
	public String HTML(final ArrayPage ext,final String buttonClassCssOrdinary,final String buttonClassCssZigZag,final String lng) {
		String position = ext.resposiveImageText;		
		if (position.compareToIgnoreCase("crossed")==0 || position.compareToIgnoreCase("zigzag")==0)
			position =  new Static().GetNewPosition();	
		return HTML(ext,position,buttonClassCssOrdinary,buttonClassCssZigZag,lng);
	}
	public String HTML(final ArrayPage ext,final String position,final String buttonClassCssOrdinary,final String buttonClassCssZigZag,final String lng) {
		final BasicTranslation basic = new BasicTranslation();
		final StringBuilder sb = new StringBuilder();
		if (position.compareToIgnoreCase("left")==0 || position.compareToIgnoreCase("right")==0) {
			// ElementImg receives this card and renders it, and its CSS is copied into the shared
			// externalCss for CSS() to return.
			final ElementImg img = new ElementImg(this,lng);
			ElementWcard.externalCss = img.CSS();
			return img.HTML(position,buttonClassCssOrdinary,buttonClassCssZigZag,ext.radiusImage,ext.zigzagPercent,ext.specialCollomPadding,ext.capDualMaxWidth);
		}
		else {
			String style="width:100%;";
			final ArrayString incompatibleWithMaxwidth = new ArrayString();
			incompatibleWithMaxwidth.Add("Nimbus");
			// Nimbus pages skip the 320px cap. Archi pages drop the inline style entirely, and
			// because that check runs last it overrides both.
			if (ext.isHorizontalCap() && !incompatibleWithMaxwidth.Contain(ext.generalTheme))
				style=style+" max-width:320px;";
			final ArrayString incompatibleWithStyle = new ArrayString();
			incompatibleWithStyle.Add("Archi");
			if (incompatibleWithStyle.IsInVector(ext.generalTheme)) 
				style="";
			sb.append("<div class=\"w3-col l3 m6 w3-margin-bottom\" style=\""+style+"\" "+GetSchemaDiv("Person")+"\">\n");
	        sb.append("  <img src=\""+this.imgPath+"\" alt=\"Team\" style=\"width:100%\" itemprop=\"image\">\n");
	        sb.append("  <p class=\"w3-opacity\">"+this.name+"</p>\n");
	        if (!this.title.isEmpty()) 
	          sb.append("  <h3 itemprop=\"jobTitle\">"+this.title+"</h3>\n");
		    if (!this.msg.isEmpty()) 
		      sb.append("  <p itemprop=\"disambiguatingDescription\">"+this.msg+"</p>\n");
		    // The contact already carries its scheme (mailto:, tel:, skype:) from the constructor.
		    sb.append("  <p><a href=\""+contact+"\" "+GetSchemaContact(contact.substring(contact.indexOf(":")+1))+">");
		    // The button label is looked up by the key "contact-wcard" in the page language.
		    sb.append("<button class=\"w3-button w3-block\">"+basic.Loc("contact-wcard",lng)+"</button></a></p>\n");
	        sb.append("</div>\n");	
			return sb.toString(); 
		}
	}
	public String AMP(final ArrayPage ext,final String buttonClassCss,final String lng) {
		final StringBuilder sb = new StringBuilder();
		sb.append("<section>\n");
		// The image appears in AMP only when the page enables images for AMP and the card has one.
		if (ext.useAMPwithImage && ExistImg())
			sb.append("<amp-img src=\""+this.imgPath+"\" width=\"320\" height=\"240\" layout=\"responsive\" alt=\""+this.name+"\" class=\"mb3\"></amp-img>\n");
		sb.append("<p>"+this.name+"</p>\n");
		if (!this.title.isEmpty())
			sb.append("<h3>"+this.title+"</h3>\n");
		if (ExistMsg())
			sb.append("<p>"+this.msg+"</p>\n");
		if (ExistContact())
			sb.append("<a href=\""+contact+"\" class=\""+buttonClassCss+"\">"+new BasicTranslation().Loc("contact-wcard",lng)+"</a>\n");
		sb.append("</section>\n");
		return sb.toString();
	}
	public String CSS() {	
		if (!ElementWcard.externalCss.isEmpty()) return ElementWcard.externalCss;
		return "";
	}
}
