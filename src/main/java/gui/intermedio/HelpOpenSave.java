/*
 * Reads the recent-sites list kept in a "recent" file inside a "Web Maker" folder under the user's
 * home, creating the folder if needed. GetRecentFixed turns each entry into a site.gst path and
 * drops those whose file no longer exists.
 */
package gui.intermedio;

import gbase.ArrayString;
import gbase.ConfArray;
import gbase.MAC;
import gbase.ProfileInterface;
import gbase.VFS;

public class HelpOpenSave
{
	private final String ClassName = "HelpOpenSave";

	public ConfArray GetRecent(MAC mac,ProfileInterface P)
	{
		String path = System.getProperty("user.home");
		// Backslashes become slashes so the trailing-slash check also works on Windows paths.
		path = path.replace('\\','/');
		
		if (!path.endsWith("/"))
			path = path+"/";

		// LOG FILE OF RECENT FOLDERS //
		path = path+"Web Maker/";

        VFS vfs = new VFS();
        vfs.FolderMakeIfNotExist(mac,path);

        return new ConfArray(mac,P,path+"recent",new ArrayString());
	}

	public ArrayString GetRecentFixed(MAC mac,ProfileInterface P)
	{
		ConfArray ca = GetRecent(mac,P);

		VFS vfs = new VFS();		
		ArrayString tmp = ca.GetList();

		if (tmp.noFault())
		{
			// For example, "C:/a" and "C:/a/" both become "C:/a/site.gst".
			for (int i=0;i<tmp.Size();i++)
				if (!tmp.Get(i).endsWith("site.gst"))
				{
					if (tmp.Get(i).endsWith("/"))
						tmp.Set(i,tmp.Get(i)+"site.gst");
					else
						tmp.Set(i,tmp.Get(i)+"/site.gst");
				}

			// Removal runs backwards so Kill(i) does not skip entries.
			for (int i=tmp.Size()-1;i>=0;i--)
				if (!vfs.FileExist(mac,tmp.Get(i)).retVar)
					tmp.Kill(i);

			return tmp;
		}	

		return new ArrayString(ClassName,"GetRecentFixed",tmp);
	}
}
