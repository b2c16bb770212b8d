/*
 * Builds a sitemaps.org urlset XML document from the pages of an ArrayPage and writes it through
 * gbase's VFS. Save fixes up the target path, asks GetStimeMap for the text, and wraps any fault
 * from either step with this class's name and "Save".
 */
package seo;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.InfoRetString;
import gbase.MAC;
import gbase.Time;
import gbase.VFS;

import theme.ArrayPage;

public class Sitemap {
	private final String ClassName="Sitemap";
	
	/**
	 * Prints the same timestamp shape used for lastmod: date and time joined by T, followed by a
	 * fixed +00:00 offset.
	 */
	public static void main(String[] args) {
		Time T=new Time();
		System.out.println(T.GetTime("yyyy-MM-dd;HH:mm:ss").replace(';','T')+"+00:00");
	}
	public InfoRet Save(MAC mac,ArrayPage info,String path){
		VFS vfs=new VFS();
		// A directory path gets the file name appended, so "/site" and "/site/" both become
		// "/site/sitemap.xml". A path already ending in /sitemap.xml is kept as it is.
		if(path.endsWith("/sitemap.xml")==false){
			if(path.endsWith("/")==false)path+="/";
			path+="sitemap.xml";
		}
		InfoRetString xml=GetStimeMap(info);
		if(xml.noFault()==true){
			InfoRet job=vfs.FileSet(mac, path, xml.retVar);
			if(job.noFault()==true)return new InfoRet();
			else return new InfoRet(ClassName,"Save",job);
		}
		else return new InfoRet(ClassName,"Save",xml);
	}
	public InfoRetString GetStimeMap(ArrayPage info) {
		ArrayString lngs = new ArrayString(info.langsActivated);
		StringBuilder sb=new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<urlset\n");
		sb.append(" xmlns=\"http://www.sitemaps.org/schemas/sitemap/0.9\"\n");
		sb.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
		sb.append(" xsi:schemaLocation=\"http://www.sitemaps.org/schemas/sitemap/0.9\n");
		sb.append(" http://www.sitemaps.org/schemas/sitemap/0.9/sitemap.xsd\">\n");
		sb.append("\t\t<!-- Acme Studio sitemap generator www.acmestudio.example -->\n\n");
		// One url entry is written per page for each activated language, so 3 pages and 2
		// languages give 6 entries.
		for (int l = 0; l < lngs.Size(); l++) {
			for (int i = 0; i < info.Size(); i++) {
				sb.append("<url>\n");
				if(info.isMultiPageSite==true){
					String fileName;
					if (info.isMultiLanguage()==true) fileName = info.Get(i).name
							+ "_" + lngs.Get(l)
							+ info.GetPageExtension();
					else fileName = info.Get(i).name
							+ info.GetPageExtension();
					// Multi-page sites link each page's file: name_lang plus GetPageExtension when
					// multi-language, otherwise name plus the extension.
					sb.append("\t<loc>" + info.url
							+ "/" + fileName
							+ "</loc>\n");
				}
				else{
					String fileName;
					if (info.isMultiLanguage()) fileName = info.Get(i).name
							+ "_" + lngs.Get(l)
							+ info.GetPageExtension();
					else fileName = info.Get(i).name
							+ info.GetPageExtension();
					// A single-page site points at an anchor named after the page on the site URL,
					// and that anchor is the same for every language.
					sb.append("\t<loc>" + info.url
							+ "#" + info.Get(i).name
							+ "</loc>\n");
				}
				Time T = info.Get(i).GetLastEdit();
				sb.append("\t<lastmod>"
						+ T.GetTime("yyyy-MM-dd;HH:mm:ss").replace(';','T')
						+ "+00:00"
						+ "</lastmod>\n");
				// Pages whose theme is "main", in any letter case, get priority 1.00; every other
				// page gets 0.80.
				if (info.Get(i).theme.compareToIgnoreCase("main") == 0) sb.append("\t<priority>1.00</priority>\n");
				else sb.append("\t<priority>0.80</priority>\n");
				sb.append("</url>\n");
			}
		}
		sb.append("</urlset>\n");
		return new InfoRetString(sb.toString());
	}
}
