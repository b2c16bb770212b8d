/*
 * Holds a site menu as three parallel lists: page names, per-language shown labels and the parent
 * name of each entry. Every add, swap, replace and removal touches all three at the same index, so
 * they keep one length. The menu can be reordered, split into submenus and written to or read from
 * XML.
 */
package theme;

import backend.ArrayTString;
import backend.TString;

import gbase.ArrayInt;
import gbase.ArrayString;
import gbase.InfoRet;
import gbase.XML;

public class Menu 
{
  private final String ClassName="Menu";
  private ArrayString names;
  private ArrayTString shows; // per language
  private ArrayString associated; // name of the parent menu, empty for top-level entries
  
  private final String sep=";";
	
  public Menu(final Menu menus)
  {
	names=new ArrayString(menus.names);
	shows=new ArrayTString(menus.shows);
	associated=new ArrayString(menus.associated);
  }
  
  public void Reorder()
  {
	//Order in this order if exist
	{
		 ArrayString preferred=new ArrayString();
		 preferred.Add("index");
		 preferred.Add("shock");		 
		 preferred.Add("products");
		 preferred.Add("blog");
		 preferred.Add("gallery");
		 preferred.Add("team");
		 preferred.Add("repository");
		 preferred.Add("planning");
		 preferred.Add("ballance");
		 preferred.Add("contact");
		 
		 // The list is filtered from the end so that Kill does not shift indexes still to be
		 // checked.
		 for(int i=preferred.Size()-1;i>=0;i--)
			 if(!names.Exist(preferred.Get(i)))
				 preferred.Kill(i);
		  
		 
		 // Each preferred name is swapped to its rank in the filtered list. With names [blog,
		 // contact, index] and preferred [index, blog, contact], i=2 first swaps index to 0,
		 // giving [index, contact, blog], then blog to 1, giving [index, blog, contact]. Names not
		 // in the list are never moved directly.
		 for(int i=0;i<names.Size();i++)
		 {
			for(int j=0;j<names.Size();j++) 
				for(int x=0;x<names.Size();x++) 
				{				
					int index=preferred.IndexOf(names.Get(i));
					if(index!=-1)
					{
						if(index<i)
						{
							Switch(i,index);		
						}
					}
				}
		 }
	}

  }
  
  public void Switch(int i,int j)
  {
	// All three lists are swapped together, keeping names, labels and parents aligned.
	String tmpname=names.Get(i);
    names.Set(i,names.Get(j));
    names.Set(j,tmpname);
    
    TString tmpshow=shows.Get(i);
    shows.Set(i,shows.Get(j));
    shows.Set(j,tmpshow);
    
    String tmpassociated=associated.Get(i);
    associated.Set(i,associated.Get(j));
    associated.Set(j,tmpassociated);
  }
  
  public Menu(XML xml)
  {
    names=new ArrayString(xml.Sub("names").toString(),sep);
    shows=new ArrayTString(xml.Sub("shows"));
    
    if(xml.SubExist("association"))
      associated=new ArrayString(xml.Sub("association").toString(),sep);
    else
      associated=new ArrayString();
    
    // Menus stored without associations get one empty parent per name, so every index has an
    // entry.
    if(names.Size()!=associated.Size())
    	for(int i=associated.Size();i<names.Size();i++)
    		associated.Add("");
  }

  public Menu()
  {
   names=new ArrayString();
   shows=new ArrayTString();
   associated=new ArrayString();
  }  
  
  public void Add(TString show,String name)
  {
	 // A name already present is ignored, so the label is not replaced.
	 if(!names.IsInVector(name)) 
	 {
		 names.Add(name);
		 shows.Add(show);		 
		 associated.Add("");
	 }
  }

  public InfoRet Add(TString show,String name,String association)
  {
	 if(!names.IsInVector(name))
	 { 
		 // A parent must already be in the menu; if not, nothing is added and an InfoRet carrying
		 // the message is returned.
		 if(!names.IsInVector(association))
			return new InfoRet(ClassName,"Add","The association is not possible because ["+association+"] do not exist in the menu ["+names.toString(",")+"]",true); 
		 
		 names.Add(name);
		 shows.Add(show);		 
		 associated.Add(association);
	 }
	 
	 return new InfoRet();
  }

  public TString GetShow(int i)
  {
	return shows.Get(i);
  }
  
  public void SetShow(int i,TString show)
  {
	shows.Set(i,show);
  }
  
  public String GetName(int i)
  {
	return names.Get(i);
  }
  
  public String GetHTMLa(int i,ArrayPage ext,String lng)
  {
	// With multiple languages the link is name_lng plus the extension: "blog" with "en" and
	// ".html" gives "blog_en.html".
	String link=ext.menus.GetName(i)+ext.GetPageExtension();
	if(ext.isMultiLanguage())
		link=ext.menus.GetName(i)+"_"+lng+ext.GetPageExtension();
	else
		link=ext.menus.GetName(i)+ext.GetPageExtension();
	
	return link;	
  }
  
  public boolean IsSubMenu(int i)
  {
	return (!GetAssociation(i).trim().isEmpty()); 	  
  }
  
  public boolean IsEmpty()
  {
	return names.IsEmpty();  
  }
  
  public boolean HasSubMenu(int i)
  {
	return !GetSubMenu(i).IsEmpty();  
  }
  
  public Menu GetSubMenu(int i)
  {
	Menu ret=new Menu();
    
    // Collects, in menu order, every entry whose parent equals the name at i; the entries in the
    // result have no parent themselves.
    for(int x=0;x<this.associated.Size();x++)
	   if(associated.Get(x).compareTo(GetName(i))==0)
		   ret.Add(shows.Get(x),names.Get(x));
    
	return ret;
  }
  
  public String GetAssociation(int i)
  {
	return associated.Get(i);  
  }

  public int Size()
  {
	return names.Size();
  }
  
  public String toDebug()
  {
    StringBuilder sb=new StringBuilder();
    sb.append("Size name [").append(names.Size()).append("] Size show [").append(shows.Size()).append("] Size associated [").append(associated.Size()).append("]\n");
    
    for(int i=0;i<names.Size();i++)
    {
      sb.append("*************").append(i).append("***********\n");
      sb.append(names.Get(i)).append("\n");
      if(shows.Get(i).LanguageAviable().IsEmpty())
      {
        sb.append("no language aviable\n");
        sb.append(shows.Get(i).toString());
      }else
        sb.append(shows.Get(i).Get(shows.Get(i).LanguageAviable().Get(0))).append("\n");
      sb.append(associated.Get(i)).append("\n");
      sb.append("*************").append(i).append("***********\n");
    }
    
    return sb.toString();
  }
  
  public String toString()
  {
    StringBuilder sb =new StringBuilder();
    
    sb.append("<names>\n");
    sb.append(names.toString(sep));
    sb.append("\n</names>\n");
    
    sb.append("<shows>\n");
    sb.append(shows.toXML());
    sb.append("</shows>\n");
    
    sb.append("<association>\n");
    sb.append(associated.toString(sep));
    sb.append("\n</association>\n");
    
    return sb.toString();
  }
  
  public int IndexOf(String name)
  {
	return names.IndexOf(name);  
  }
  
  public void AddOrReplaceAll(final Menu menus)
  {
	// A name already present is overwritten in place, keeping its position; new names are appended
	// at the end.
	for(int i=0;i<menus.Size();i++)
	{
	  int j=IndexOf(menus.GetName(i));
	  if(j==-1)
	  {
        names.Add(menus.names.Get(i));
        shows.Add(menus.shows.Get(i));
        associated.Add(menus.associated.Get(i));
        		   
	  }else 
	  {
		names.Set(j,menus.names.Get(i));
        shows.Set(j,menus.shows.Get(i));
        associated.Set(j,menus.associated.Get(i));
	  }
	}
  }

  public void Kill(ArrayString fnames)
  {
	for(int i=0;i<fnames.Size();i++)
	{
	  int j=IndexOf(fnames.Get(i));
	  if(j!=-1)		 
	  {
        names.Kill(j);
    	shows.Kill(j);
    	associated.Kill(j);
	  }
	}
  }
 
  /**
   * Sums the label lengths for each language found on the first entry and returns the largest
   * total: "Home" and "Blog" in one language give 8.
   */
  public int MaxStringLength()
  {
	if(IsEmpty())
		return 0;
	
	ArrayInt rets=new ArrayInt();
	
	ArrayString lngs=GetShow(0).LanguageAviable();
	
	for(int l=0;l<lngs.Size();l++)
	{
		int ret=0;
		for(int i=0;i<Size();i++)
			ret+=GetShow(i).Get(lngs.Get(l)).length();
	    rets.Add(ret);
	}

	return rets.GetMax();
  } 
}
