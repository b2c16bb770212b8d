/*
 * Holds one attachment: file path, categories, notes, previous index and a cached SHA-1 of the
 * file. Instances come from the XML tags that toString writes, where lists are stored joined with
 * ';'. The hash is computed lazily, from the file at path, when GetHashSHA1 finds none cached.
 */
package theme;

import encryption.SHA1;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.InfoRetInt;
import gbase.InfoRetString;
import gbase.MAC;
import gbase.VFS;
import gbase.XML;

public class InfoAttach 
{
	public String path;
	/**
	 * Empty until UpdateHash succeeds or a stored value is loaded from XML.
	 */
	private String sha1;
	public ArrayString category;
	public ArrayString notes;
	public int oldIndex=0;
		
	private final String ClassName="InfoAttach";
	
	public InfoAttach()
	{
		path="";
		sha1="";
		category=new ArrayString();
		notes=new ArrayString();
	}	
	
	public InfoAttach(final InfoAttach e)
	{
		path=e.path;		
		sha1=e.sha1;
		category=new ArrayString(e.category);
		notes=new ArrayString(e.notes);
		oldIndex=e.oldIndex;
	}
	
	public InfoAttach(final XML xml)
	{
		path=xml.Sub("path").toString();
		sha1=xml.Sub("sha1").toString();
		category=new ArrayString(xml.Sub("category").toString(),";");
		notes=new ArrayString(xml.Sub("notes").toString(),";");
		
		// oldIndex stays 0 when the tag is missing or is not a number.
		InfoRetInt tmpOldInt=xml.Sub("oldindex").toRetInt();
		if(tmpOldInt.noFault())
		  oldIndex=tmpOldInt.retVar;
	}

	public InfoRet UpdateHash(final MAC mac)
	{
		SHA1 hash=new SHA1();
		// The file at path is hashed as it stands now; on failure the old sha1 is kept and the
		// fault is wrapped.
		InfoRetString tmp=hash.HashFile(mac,path,false);
		if(tmp.noFault())
		{
			sha1=tmp.retVar;
		}else
			return new InfoRet(ClassName,"UpdateHash",tmp);
		return new InfoRet();
	}
	
	public InfoRetString GetHashSHA1(final MAC mac)
	{
		// A stored hash is returned as it is, even if the file has changed since; only an empty or
		// null value triggers hashing.
		if((sha1==null)||sha1.isEmpty())
		{
			InfoRet job=UpdateHash(mac);
			if(!job.noFault())
				return new InfoRetString(ClassName,"GetHashSHA1",job);
		}
		
		return new InfoRetString(sha1);
	}
	
	public String GetPath(String projectpath)
	{
		MAC mac=new MAC("webdev");
		VFS vfs=new VFS();
				
		// If path does not exist as given, it is treated as relative to the project folder: path
		// "a.pdf" and project "/p" give "/p/a.pdf".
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
		
	public String toString()
	{
		StringBuilder sb=new StringBuilder();
		
		sb.append("<category>\n");
		sb.append(category.toString(";"));
		sb.append("\n");
		sb.append("</category>\n");
		
		sb.append("<path>\n");
		sb.append(path);
		sb.append("\n");
		sb.append("</path>\n");

		sb.append("<sha1>\n");
		sb.append(sha1);
		sb.append("\n");
		sb.append("</sha1>\n");

		sb.append("<notes>\n");
		sb.append(notes.toString(";"));
		sb.append("\n");
		sb.append("</notes>\n");

		sb.append("<oldindex>\n");
		sb.append(oldIndex);
		sb.append("\n");
		sb.append("</oldindex>\n");
		
		return sb.toString();
	}
	
	public void SetCategory(ArrayString cat)
	{
		category=new ArrayString(cat);
	}
	
	public void SetPath(String fpath)
	{
		path=fpath;
	}
	
	public ArrayString GetCategory()
	{
		// Returns a copy, so changes to the result do not reach this attachment.
		return new ArrayString(category);
	}

}
