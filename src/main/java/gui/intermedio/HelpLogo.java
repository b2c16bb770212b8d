/*
 * Lets the user choose a logo or icon image and stores it in the shared photo array, keeping at
 * most one photo per kind. The two button methods open a GuiEditPhoto dialog, passing this object
 * as its EventAddPhoto listener and "logo" or "icon" as the note. FileSelected, the listener
 * method, receives that note with the chosen path, clears the old photos of that kind and adds the
 * new one.
 */
package gui.intermedio;

import gbase.ArrayString;
import gbase.GString;
import gbase.InfoRet;

import theme.ArrayPhotos;
import theme.InfoPhoto;

public class HelpLogo implements EventAddPhoto
{
	private final String ClassName = "HelpLogo";
	private final ArrayPhotos home;
	
	public HelpLogo(ArrayPhotos home)
	{this.home = home;}
	
	public InfoRet ButtonLogoAdd()
	{
		GuiEditPhoto editGui = new GuiEditPhoto(this,"logo");
		editGui.setVisible(true);
		return new InfoRet();
	}
	
	public InfoRet ButtonIconAdd()
	{
		GuiEditPhoto editGui = new GuiEditPhoto(this,"icon");
		editGui.setVisible(true);
		return new InfoRet();
	}	
	
	////////////////////////////
	//// IMPLEMENT INTERFACE
	////////////////////////////
	
	@Override
	public InfoRet FileSelected(int iCap,String note,String path)
	{
	    // The extension test ignores case, so "A.PNG" passes; any other type returns a failed
	    // InfoRet before the array is touched.
	    if (!path.toLowerCase().endsWith(".jpg") && !path.toLowerCase().endsWith(".jpeg")
	    									   && !path.toLowerCase().endsWith(".png")
	    									   && !path.toLowerCase().endsWith(".svg"))
	    	return new InfoRet(ClassName,"FileSelected","Are accepted only jpg,png,svg format",false);

	    String rndName = new GString().Random(10);
	    ArrayString cat = new ArrayString();
	  
	    if (note.compareTo("logo") == 0)
        {
			// Walking from the end keeps Kill(i) from shifting entries not yet checked.
			for (int i=home.Size()-1;i>=0;i--)
				if (home.Get(i).ExistInCategory("logo"))
					home.Kill(i);

			// The random suffix makes each new category distinct, for example "logo-" plus ten
			// random characters.
			cat.Add("logo-"+rndName);
        }
        else if (note.compareTo("icon") == 0)
        {
        	for (int i=home.Size()-1;i>=0;i--)
				if (home.Get(i).ExistInCategory("icon"))
					home.Kill(i);

			cat.Add("icon-"+rndName);        	
        }
	  
	    InfoPhoto photo = new InfoPhoto();
	    photo.SetCategory(cat);
	    photo.SetPath(path);

	    home.Add(photo);		
	    return new InfoRet();
	}
}
