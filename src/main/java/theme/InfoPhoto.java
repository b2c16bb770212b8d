/*
 * Describes one gallery photo: path, categories, previous index and a target width and height that
 * CommercialResize passes to CompressorImage. It is written to and read from XML tags, with
 * categories joined by ';'.
 */
package theme;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.InfoRetInt;
import gbase.MAC;
import gbase.VFS;
import gbase.XML;

import seo.CompressorImage;

public class InfoPhoto extends CompressorImage
{
  private String path="";
  public int oldIndex=0;
  private ArrayString categorie;
  private final String ClassName="InfoPhoto";
  private final String sep=";";
  
  /**
   * -1 means no size set; the XML constructor does not read these, so they stay -1 for loaded
   * photos.
   */
  public int w=-1;
  public int h=-1;
  
  public InfoPhoto()
  {
	 categorie=new ArrayString(); 
  }
  
  public InfoPhoto(final InfoPhoto ext)
  {
    path=ext.path;
    categorie=new ArrayString(ext.categorie);
    oldIndex=ext.oldIndex;
    
    h=ext.h;
    w=ext.w;
  }
  
  public InfoPhoto(XML xml)
  {
	categorie=new ArrayString(xml.Sub("subcategory").toString(),";");
	
	// oldIndex stays 0 when the tag is missing or cannot be read as a number.
	InfoRetInt tmpOldInt=xml.Sub("oldindex").toRetInt();
	if(tmpOldInt.noFault())
	  oldIndex=tmpOldInt.retVar;
	
	path=xml.Sub("subpath").toString();
  }
    
  public String toString()
  {
	StringBuilder sb=new StringBuilder();
	sb.append("<subcategory>\n");
	sb.append(categorie.toString(sep));
	sb.append("\n");
	sb.append("</subcategory>\n");

	sb.append("<oldindex>\n");
	sb.append(oldIndex);
	sb.append("\n");
	sb.append("</oldindex>\n");
	

	sb.append("<subpath>\n");
	sb.append(path);
	sb.append("\n");
	sb.append("</subpath>\n");

	// The base64 element is always written empty.
	sb.append("<base64>\n");
	sb.append("");
	sb.append("\n");
	sb.append("</base64>\n");

	return sb.toString();
  }

  public boolean ExistInCategory(String s)
  {
	for(int i=0;i<categorie.Size();i++)	  
	   if(categorie.StartWith(s))
		   return true;
	
	return false;
  }
  
  public ArrayString GetCategory()
  {
	return new ArrayString(categorie);  
  }
  
  public void SetCategory(ArrayString l)
  {
    categorie=new ArrayString(l);  
  }

	public String GetPath(String projectpath)
	{
		MAC mac=new MAC("webdev");
		VFS vfs=new VFS();
		
		// A path that does not exist as stored is resolved against the project folder, with a '/'
		// inserted when needed.
		if(vfs.FileExist(mac,path).retVar==false)
		{
			if(!projectpath.endsWith("/"))
				projectpath=projectpath+"/";
			return projectpath+path;
		}
		
		return path;
	}
		
	public String GetFileName()
	{
		VFS vfs=new VFS();
		return vfs.Extends.GetFileName(path,true);
	}
	
	public String GetCap()
	{
		return path;
	}
	
	public void SetPath(String s)
	{
		path=s;
	}	
	
	public InfoRet CommercialResize(MAC mac,String path)
	{
		// Resizes with this photo's own w and h; the path argument passes through unchanged.
		return CommercialResize(mac,path,w,h);
	}
}
