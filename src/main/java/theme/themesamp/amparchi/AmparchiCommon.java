/*
 * Turns a page's text block into AMP markup for the amparchi theme. RenderCap splits the block
 * into lines the same way as the wood theme and sends each directive line, matched by its trimmed
 * prefix, to its Render method; other lines go through ElementText. Each Render method builds the
 * shared Element class and calls its AMP output, mostly with the ampstart secondary button
 * classes. The class holds no state, and ballance directives produce no output here.
 */
package theme.themesamp.amparchi;

import gbase.ArrayString;

import theme.ArrayPage;
import theme.PageInfo;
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

public class AmparchiCommon implements RenderType
{
    @Override
    public String RenderCap(String projectPath,ArrayPage pages,PageInfo info,String caller,String lng,int indexCap)
	{
		// After this split, every line but the last ends in "<br>", but for a line that ends in a
		// directive's closing brace. Directives are still matched by their trimmed prefix.
		caller=caller.replaceAll("(?<!\\})\n","<br>\n");
		// The "<br>" insertion happens before the split, so each directive is matched on its own
		// line.
		ArrayString lines=new ArrayString(caller,"\n");

		for(int i=0;i<lines.Size();i++)
		{
			// Same prefixes as the wood theme. Here paypal is tested before ballance, which
			// changes nothing because no prefix starts another.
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
			}else if ( lines.Get(i).trim().startsWith("paypal{") )
			{
				lines.Set(i,RenderPaypal(projectPath,pages,info,lines.Get(i).trim(),lng));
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
			else
			{
				// Plain lines keep their leading spaces and any added "<br>", and are rendered
				// with the AMP secondary button class.
				ElementText text=new ElementText(lines.Get(i));
				lines.Set(i,text.AMP(pages,"ampstart-btn mb3 ampstart-btn-secondary"));
			}	
		}

		// Lines replaced by empty output, such as ballance lines, stay as empty lines; the trim
		// removes whitespace only at the ends of the block.
		return lines.toString("\n").trim();
	}

    @Override
	public String RenderImgCompare(String projectPath, ArrayPage pages, PageInfo info, String caller)
	{
		ElementImgCompare img=new ElementImgCompare();

		// Same ElementImgCompare as the wood theme, but through its AMP output.
		return img.AMP(pages,projectPath,info,caller);
	}

    @Override
	public String RenderObject(String projectPath, ArrayPage pages, PageInfo info, String caller, String lng)
	{
		ElementProduct product=new ElementProduct(pages,projectPath,caller,info);

		// The wood theme writes the product markup itself, while here ElementProduct produces the
		// AMP output.
		return product.AMP(pages,"ampstart-btn mb3 ampstart-btn-secondary");
	}

	@Override
    public String RenderPaypal(String projectPath,ArrayPage pages,PageInfo info,String caller,String lng)
    {
        ElementPaypal paypal=new ElementPaypal(pages,projectPath,info,caller);

        return paypal.AMP(pages,"ampstart-btn mb3 ampstart-btn-secondary",lng);
    }
    
	@Override
	public String RenderImg(String projectPath, ArrayPage pages, PageInfo info, String caller)
	{
		// Passes true as the last constructor argument where the wood theme passes false; the same
		// holds for testimonials and wcards.
		ElementImg img=new ElementImg(pages,projectPath,caller,info,true);

		return img.AMP(pages,"ampstart-btn mb3 ampstart-btn-secondary");
	}
	
	@Override
	public String RenderVideo(String projectPath, ArrayPage pages, PageInfo info, String caller) 
	{
		ElementVideo video=new ElementVideo(projectPath,caller,info);

		// AMP video output takes only the button class, without the page list or page info.
		return video.AMP("ampstart-btn mb3 ampstart-btn-secondary");
	}

	@Override
	public String RenderTestimonial(String projectPath, ArrayPage pages, PageInfo info, String caller)
	{
		ElementTestimonial testimonial=new ElementTestimonial(pages,projectPath,caller,info,true);

		// AMP testimonial output gets no button class.
		return testimonial.AMP(pages);
	}

	@Override
	public String RenderWCard(String projectPath, ArrayPage pages, PageInfo info, String caller,String lng)
	{
		ElementWcard wcard=new ElementWcard(pages,projectPath,caller,info,true);

		return wcard.AMP(pages,"ampstart-btn mb3 ampstart-btn-secondary",lng);
	}

	@Override
	public String RenderBallance(String projectPath, ArrayPage pages, PageInfo info, String caller, String lng)
	{
		// Every ballance directive renders as empty text in this theme, so its line is blank in
		// the output of RenderCap.
		return "";
	}

	@Override
	public String RenderDownload(String projectPath, ArrayPage pages, PageInfo info, String caller, String lng) 
	{
		ElementDownload download=new ElementDownload(pages,caller,info);

		// Same single button class as every other AMP element here, with the language used by the
		// download element.
		return download.AMP("ampstart-btn mb3 ampstart-btn-secondary",lng);
	}

	@Override
	public String RenderTable(String projectPath,ArrayPage pages,PageInfo info,String caller,String lng) 
	{
		ElementTable table=new ElementTable(caller);

		// The table is built from the directive text alone, as in the wood theme; only the output
		// call differs.
		return table.AMP(pages);
	}
}
