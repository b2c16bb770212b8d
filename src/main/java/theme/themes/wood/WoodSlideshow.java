/*
 * Builds an HTML photo grid of two w3-half columns from one page's photo group, where each image
 * calls onClick(this) when clicked. The first GetHTML uses the "slides" group of every page named
 * index, home or main; the second takes the page name and group name as arguments. Both walk all
 * pages and prepare each matching page's photo file names. They then put even positions in the
 * left column and odd ones in the right, appending one grid per matching page.
 */
package theme.themes.wood;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class WoodSlideshow
{
	/**
	 * Gives the file extension of each photo path, used to build the image names.
	 */
	private final CommonThemesFunctions CTF;

	public WoodSlideshow()
	{
		CTF=new CommonThemesFunctions();
	}

	public String GetHTML(ArrayPage pages,String lng)
	{
		StringBuilder sb=new StringBuilder();

		for(int p=0;p<pages.Size();p++)
		{
			PageInfo info=pages.Get(p);

			// Matches any page named index, home or main in any letter case, e.g. "Home". Each
			// match appends its own grid, and with no match the result is an empty string.
			if ( info.name.compareToIgnoreCase("index")==0 || info.name.compareToIgnoreCase("home")==0 || info.name.compareToIgnoreCase("main")==0 )
			{
				// Called on each match, before the "slides" group is fetched.
				info.photos.SetPhotosFileName();
				ArrayPhotos slides=info.photos.Get("slides");

				sb.append("  <!-- Photo grid (modal) -->\n");
                sb.append("  <div class=\"w3-row-padding\">\n");

				// two columns: even-indexed photos in the first, odd-indexed in the second

				StringBuilder sbA=new StringBuilder();
				StringBuilder sbB=new StringBuilder();

                sbA.append("    <div class=\"w3-half\">\n");

				for(int p2=0;p2<slides.Size();p2+=2)
				{
					// The image name is the page name plus the photo's place in the page's whole
					// photo list (oldIndex, as SavePage names the copies), then the extension of
					// its path, e.g. "./home2.jpg" for a jpg.
					sbA.append("      <img src=\"./" + info.name + slides.Get(p2).oldIndex + "." + CTF.GetFileExtension(pages,slides.Get(p2).GetPath(pages.pathProjecy)) + "\" style=\"width:100%\" onclick=\"onClick(this)\" alt=\"\">\n");
				}

				sbA.append("    </div>\n");

				sbB.append("    <div class=\"w3-half\">\n");

				// Odd positions go to the right column. With five slides, the left column holds 0,
				// 2 and 4 and the right holds 1 and 3, so the left column is never shorter.
				for(int p2=1;p2<slides.Size();p2+=2)
				{
					sbB.append("      <img src=\"./" + info.name + slides.Get(p2).oldIndex + "." + CTF.GetFileExtension(pages,slides.Get(p2).GetPath(pages.pathProjecy)) + "\" style=\"width:100%\" onclick=\"onClick(this)\" alt=\"\">\n");
				}

				sbB.append("    </div>\n");

				sb.append(sbA);
				sb.append(sbB);

                sb.append("  </div>\n");
			}
		}

		return sb.toString();
	}

	/**
	 * Same grid as the other GetHTML, but for pages named pageName in any letter case and the
	 * photo group infoPhotosName; a name that matches no page gives an empty string.
	 */
	public String GetHTML(ArrayPage pages,String lng,String pageName,String infoPhotosName)
	{
		StringBuilder sb=new StringBuilder();

		for(int p=0;p<pages.Size();p++)
		{
			PageInfo info=pages.Get(p);

			// Every page with this name is rendered, so duplicate names give one grid each.
			if ( info.name.compareToIgnoreCase(pageName)==0 )
			{
				info.photos.SetPhotosFileName();
				ArrayPhotos slides=info.photos.Get(infoPhotosName);

				sb.append("  <!-- Photo grid (modal) -->\n");
                sb.append("  <div class=\"w3-row-padding\">\n");

				// two columns: even-indexed photos in the first, odd-indexed in the second

				StringBuilder sbA=new StringBuilder();
				StringBuilder sbB=new StringBuilder();

                sbA.append("    <div class=\"w3-half\">\n");

				for(int p2=0;p2<slides.Size();p2+=2)
				{
					sbA.append("      <img src=\"./" + info.name + slides.Get(p2).oldIndex + "." + CTF.GetFileExtension(pages,slides.Get(p2).GetPath(pages.pathProjecy)) + "\" style=\"width:100%\" onclick=\"onClick(this)\" alt=\"\">\n");
				}

				sbA.append("    </div>\n");

				sbB.append("    <div class=\"w3-half\">\n");

				for(int p2=1;p2<slides.Size();p2+=2)
				{
					sbB.append("      <img src=\"./" + info.name + slides.Get(p2).oldIndex + "." + CTF.GetFileExtension(pages,slides.Get(p2).GetPath(pages.pathProjecy)) + "\" style=\"width:100%\" onclick=\"onClick(this)\" alt=\"\">\n");
				}

				sbB.append("    </div>\n");

				sb.append(sbA);
				sb.append(sbB);

                sb.append("  </div>\n");
			}
		}

		return sb.toString();
	}
}
