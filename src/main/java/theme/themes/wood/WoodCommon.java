/*
 * Turns a page's text block into HTML for the wood theme, using w3 CSS button classes. RenderCap
 * splits the block into lines. It sends each line whose trimmed text starts with a directive
 * prefix such as "photo{" or "table{" to the matching Render method, and ElementText renders every
 * other line as text. Most Render methods build the shared Element class for the directive and
 * call its HTML output with the wood class names, while RenderObject and RenderBallance write
 * their markup here. The rendered lines are then joined back with newlines.
 */
package theme.themes.wood;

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
import theme.themes.RenderType;

public class WoodCommon implements RenderType
{
	private final String ClassName="WoodCommon";
	
	/**
	 * Localised strings; RenderBallance looks up the "phone" key with the requested language to
	 * get the download link text.
	 */
	private final BasicTranslation local;
    /**
     * Shared helper; in this class only RenderBallance uses it, to take the file extension for the
     * attachment link.
     */
    private final CommonThemesFunctions CTF;

    private static boolean alreadyUsedImgComparasion;

    /**
     * The flag is static, so each new instance sets it back to false for every instance of the
     * class.
     */
    public WoodCommon()
    {
    	local=new BasicTranslation();
		CTF=new CommonThemesFunctions();
		
		alreadyUsedImgComparasion=false;
    }

    @Override
    public String RenderCap(String projectPath,ArrayPage pages,PageInfo info,String caller,String lng,int indexCap)
	{
		// Each newline becomes "<br>" plus a newline before the split, so every line but the last
		// ends in "<br>", but for a line that ends in a directive's closing brace. For example,
		// "a\nphoto{x}\nb" gives "a<br>", "photo{x}" and "b". Directives are matched only by
		// prefix, after trimming.
		caller=caller.replaceAll("(?<!\\})\n","<br>\n");
		ArrayString lines=new ArrayString(caller,"\n");

		for(int i=0;i<lines.Size();i++)
		{
			// Logs each trimmed line to standard output before it is rendered.
			System.out.println("pre finale [" + lines.Get(i).trim()+"]");

			// Dispatch is on the trimmed line's prefix, so spaces before a directive are allowed
			// and the renderer gets the trimmed text. No prefix in this chain starts another, so
			// at most one branch can match a line.
			if ( lines.Get(i).trim().startsWith("shock{") )
			{
				lines.Set(i,RenderImgCompare(projectPath,pages,info,lines.Get(i).trim()));	
			}else if ( lines.Get(i).trim().startsWith("photo{") )
			{
				lines.Set(i,RenderImg(projectPath,pages,info,lines.Get(i).trim()));	
			}else if ( lines.Get(i).trim().startsWith("video{") )
			{
				lines.Set(i,RenderVideo(projectPath,pages,info,lines.Get(i).trim()));	
			}else if ( lines.Get(i).trim().startsWith("wcard{") )
			{
				lines.Set(i,RenderWCard(projectPath,pages,info,lines.Get(i).trim(),lng));	
			}else if ( lines.Get(i).trim().startsWith("testimonial{") )
			{
				lines.Set(i,RenderTestimonial(projectPath,pages,info,lines.Get(i).trim()));	
			}else if ( lines.Get(i).trim().startsWith("object{") )
			{
				lines.Set(i,RenderObject(projectPath,pages,info,lines.Get(i).trim(),lng));	
			}else if ( lines.Get(i).trim().startsWith("ballance{") )
			{
				lines.Set(i,RenderBallance(projectPath,pages,info,lines.Get(i).trim(),lng));	
			}else if ( lines.Get(i).trim().startsWith("file{") )
			{
				lines.Set(i,RenderDownload(projectPath,pages,info,lines.Get(i).trim(),lng));	
			}else if ( lines.Get(i).trim().startsWith("table{") )
			{
				lines.Set(i,RenderTable(projectPath,pages,info,lines.Get(i).trim(),lng));
			}
			else if ( lines.Get(i).trim().startsWith("paypal{") )
			{
				lines.Set(i,RenderPaypal(projectPath,pages,info,lines.Get(i).trim(),lng));
			}
			else
			{
				// Plain lines pass untrimmed, with any "<br>" added above, and are rendered with
				// the wood black section button class.
				ElementText text=new ElementText(lines.Get(i));
				lines.Set(i,text.HTML(pages,"w3-button w3-black w3-section"));
			}	
		}

		// Rejoins the rendered lines with newlines; the trim drops whitespace only at the two ends
		// of the whole block.
		return lines.toString("\n").trim();
	}

    @Override
	public String RenderImgCompare(String projectPath, ArrayPage pages, PageInfo info, String caller)
	{
		// Unlike the other elements, ElementImgCompare takes no constructor arguments and gets all
		// its input in the HTML call.
		ElementImgCompare img=new ElementImgCompare();

        return img.HTML(pages, projectPath, info, caller);
	}

    @Override
    public String RenderPaypal(String projectPath,ArrayPage pages,PageInfo info,String caller,String lng)
    {
        // Paypal output gets two class sets, the light-grey block button and the black section
        // button, the same pair RenderWCard passes.
        ElementPaypal paypal=new ElementPaypal(pages,projectPath,info,caller);
        return paypal.HTML(pages,"w3-button w3-light-grey w3-block","w3-button w3-black w3-section",lng);
    }

	@Override
	public String RenderObject(String projectPath, ArrayPage pages, PageInfo info, String caller, String lng)
	{
        ElementProduct product=new ElementProduct(pages,projectPath,caller,info);

		// The product markup is written here: a centred image with the title as a heading, then a
		// paragraph of message and price, plus a black button to product.url in a new tab only
		// when ExistLink holds.
		StringBuilder sb=new StringBuilder();

		sb.append("<div class=\"container\">\n");
		sb.append("  <img src=\""+product.imgPath+"\" alt=\"Notebook\" style=\"max-width:100%;display: block;margin-left: auto;margin-right: auto;\">\n");
		sb.append("  <div class=\"content\">\n");
		sb.append("    <h1>"+product.title+"</h1>\n");
		sb.append("  </div>\n");
		sb.append("</div>\n");

		sb.append("<p>\n");
		sb.append(product.msg+"<br>"+product.price);
		if ( product.ExistLink() ) sb.append("<br><a href=\"" + product.url + "\" class=\"w3-button w3-black w3-section\" target=\"_blank\">" + product.link + "</a>");
		sb.append("</p>\n");
		
		return sb.toString();
	}

	@Override
	public String RenderImg(String projectPath, ArrayPage pages, PageInfo info, String caller)
	{
		ElementImg img=new ElementImg(pages,projectPath,caller,info,false);

		return img.HTML(pages,"w3-button w3-black w3-section");
	}
	
	@Override
	public String RenderVideo(String projectPath, ArrayPage pages, PageInfo info, String caller) 
	{
		ElementVideo video=new ElementVideo(projectPath,caller,info);

		return video.HTML(pages,info,"w3-button w3-black w3-section");
	}

	@Override
	public String RenderTestimonial(String projectPath, ArrayPage pages, PageInfo info, String caller)
	{
		ElementTestimonial testimonial=new ElementTestimonial(pages,projectPath,caller,info,false);

		return testimonial.HTML(pages,"w3-button w3-light-grey w3-block");
	}

	@Override
	public String RenderWCard(String projectPath, ArrayPage pages, PageInfo info, String caller,String lng)
	{
		ElementWcard wcard=new ElementWcard(pages,projectPath,caller,info,false);

		return wcard.HTML(pages,"w3-button w3-light-grey w3-block","w3-button w3-black w3-section",lng);
	}

	@Override
	public String RenderBallance(String projectPath, ArrayPage pages, PageInfo info, String caller, String lng)
	{
		// Runs on every call, before the attachments are looked up by name.
		info.files.SetAttachsFileName();

		StringBuilder sb=new StringBuilder();
		
		// A trimmed line from RenderCap that does not end in "}" still carries its added "<br>",
		// fails this test and is returned as it is.
		if ( caller.startsWith("ballance{") && caller.endsWith("}") ) 
		{
			// strip the "ballance{" prefix and the closing brace
			caller=caller.substring(9);
			caller=caller.substring(0,caller.length()-1);

			// Example: "ballance{x->Price list}" leaves "x->Price list", split into "x" and "Price
			// list", so the attachment group looked up is "ballance-x".
			ArrayString parts=new ArrayString(caller,"->");
			ArrayAttach tmp=info.files.Get("ballance-"+parts.Get(0));

			// Needs at least one attachment and a label after "->"; otherwise the stripped text is
			// emitted instead, e.g. "x" for "ballance{x}".
			if ( tmp.Size()>=1 && parts.Size()>=2 )
			{
				sb.append("<div class=\"w3-col l3 m6 w3-margin-bottom\">\n");
				sb.append("  <p class=\"w3-opacity\">" + parts.Get(1) + "</p>\n");
				// Only the first attachment is linked. Its href joins the page name, the
				// attachment's oldIndex and its extension, e.g. "home3.pdf" for page "home", index
				// 3 and a path ending in .pdf.
				sb.append("  <a href=\""+ info.name + tmp.Get(0).oldIndex +"." + CTF.GetFileExtension(pages,tmp.Get(0).path) + "\" download>" + local.Loc("phone",lng) + "</a>\n");
				sb.append("</div>\n");
			}
			else sb.append(caller);
		}
		else sb.append(caller);
		
		return sb.toString();
	}

	@Override
	public String RenderDownload(String projectPath, ArrayPage pages, PageInfo info, String caller, String lng) 
	{
		// Download output uses only the light-grey block button class, and projectPath is not
		// passed on.
		ElementDownload download=new ElementDownload(pages,caller,info);

		return download.HTML("w3-button w3-light-grey w3-block",lng);
	}

	@Override
	public String RenderTable(String projectPath,ArrayPage pages,PageInfo info,String caller,String lng)
	{
		// ElementTable is built from the directive text alone; the page list is given only when
		// rendering.
		ElementTable table=new ElementTable(caller);

		return table.HTML(pages);
	}
}
