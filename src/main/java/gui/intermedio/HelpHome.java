/*
 * Connects the widgets of a page-editing form to one PageInfo model, whose photos, caps and files
 * collections the methods change in place. The slide and caption buttons move or remove the entry
 * at the list's selected index and then call Refresh, which reloads both lists from the model. The
 * add and view buttons open editor dialogs and pass them this object, and the Stage2 methods and
 * FileSelected are the handlers that take the user's input. Most of those handlers check the file
 * extension, may open a photo editor, build a caption string with fields separated by "->", and
 * store any linked photo or file under a category made from the same random name. A GTString
 * helper holds the multilingual content text and page title, keyed by the language combo.
 */
package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.GString;
import gbase.InfoRet;
import gbase.MAC;
import gbase.Report;

import ggui.MsgBox;

import graphic2d.Image;
import graphic2d.InfoImage;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import theme.InfoAttach;
import theme.InfoCap;
import theme.InfoPhoto;
import theme.PageInfo;

/**
 * Implements all ten listener interfaces, so a single instance can be handed to every editor
 * dialog opened below as its receiver.
 */
public class HelpHome implements	EventAddPhoto,EventAdd,EventAddText,EventAddTable,
									EventAddTestimonial,EventAddWcard,EventAddProduct,EventAddPaypal,
									EventAddShock,EventAddGeneric
{
	/**
	 * Tag used in Report log lines and in the failed InfoRet results returned by the Stage2
	 * methods.
	 */
	private final String ClassName="HelpHome";
	/**
	 * Page model shared with the caller; every button and Stage2 handler changes it directly
	 * rather than working on a copy.
	 */
	private final PageInfo chome;
	private final JList    cslidesList;
	private final JButton  cslidesAdd;
	private final JButton  cslidesMuveUp;
	private final JButton  cslidesDown;
	private final JButton  cslidesKill;
	private final JList    ccapsList;
	private final JButton  ccapsAdd;
	private final JButton  ccapsMuveUp;
	private final JButton  ccapsDown;
	private final JButton  ccapsKill;
	private final JTextArea ccontentText;
	private final JButton ccontentView;
	private final JComboBox ccontentLng;
	private final JTextField ctitlePage;
	/**
	 * Binds the language combo, the content text area (key "txt") and the title field (key
	 * "title"), so text can be held per language and swapped when the combo changes.
	 */
	private final GTString contentGT;	
	public HelpHome(PageInfo home,
					JTextField titlePage,
					JList slidesList,JButton slidesAdd,JButton slidesMuveUp,JButton slidesDown,JButton slidesKill,
					JList capsList,JButton capsAdd,JButton capsMuveUp,JButton capsDown,JButton capsKill,
					JComboBox contentLng,JTextArea contentText,JButton contentView
					)
	{
		this.chome=home;
		this.ctitlePage=titlePage;
		this.cslidesList=slidesList;
		this.cslidesAdd=slidesAdd;
		this.cslidesMuveUp=slidesMuveUp;
		this.cslidesDown=slidesDown;
		this.cslidesKill=slidesKill;
		this.ccapsList=capsList;
		this.ccapsAdd=capsAdd;
		this.ccapsMuveUp=capsMuveUp;
		this.ccapsDown=capsDown;
		this.ccapsKill=capsKill;
		this.ccontentText=contentText;
		this.ccontentView=contentView;
		this.ccontentLng=contentLng;

		this.contentGT=new GTString();
		this.contentGT.GuiAdd(contentLng);
		this.contentGT.GuiAdd(contentText,"txt");
		// The "title" key registered here is the one GetTitle and SetTitle read and write.
		this.contentGT.GuiAdd(titlePage,"title");
	}
	public InfoRet ButtonSlidesAdd()
	{
		// The "slides" note is the only one FileSelected acts on, which makes the chosen file a
		// slide photo.
		GuiEditPhoto gui=new GuiEditPhoto(this,"slides");
		gui.setVisible(true);
		return new InfoRet();
	}
	public InfoRet    ButtonSlidesMoveUp()
	{
		// getSelectedIndex gives -1 when nothing is selected, and that value goes to MoveUp
		// unchecked; the list index is used as the model index.
		this.chome.photos.MoveUp(this.cslidesList.getSelectedIndex());
		Refresh();
		return new InfoRet();
	}
	public InfoRet  ButtonSlidesMoveDown()
	{
		this.chome.photos.MoveDown(this.cslidesList.getSelectedIndex());
		Refresh();
		return new InfoRet();
	}
	public InfoRet     ButtonSlidesKill()
	{
		this.chome.photos.Kill(this.cslidesList.getSelectedIndex());
		Refresh();
		return new InfoRet();
	}
	public InfoRet       ButtonCapsAdd()
	{
		// The "caps" note is what every Stage2 handler checks, ignoring case, before it changes
		// the model.
		GuiAdd gui=new GuiAdd(this,"caps");
		gui.setVisible(true);
		(new Report()).Log(ClassName,"Add item");
		return new InfoRet();
	}
	public InfoRet    ButtonCapsMoveUp()
	{
		this.chome.caps.MoveUp(this.ccapsList.getSelectedIndex());
		Refresh();
		(new Report()).Log(ClassName,"Move up item");
		return new InfoRet();
	}
	public InfoRet ButtonCapsMoveDown()
	{
		this.chome.caps.MoveDown(this.ccapsList.getSelectedIndex());
		Refresh();
		(new Report()).Log(ClassName,"Move down item");
		return new InfoRet();
	}
	public InfoRet      ButtonCapsKill()
	{
		this.chome.caps.Kill(this.ccapsList.getSelectedIndex());
		Refresh();
		(new Report()).Log(ClassName,"Remove item");
		return new InfoRet();
	}
	public InfoRet       ButtonContentSave()
	{
		// The helper saves first, and the selected caption is updated only for an index within
		// range, so with no selection (-1) only the helper's text is saved.
		this.contentGT.AddButtonSave();
		int index=this.ccapsList.getSelectedIndex();
		if(index>=0&&index<chome.caps.Size())
		{
			// Works on a copy built from the stored entry and writes it back with Set, storing the
			// text area under the currently selected language.
			InfoCap cap=new InfoCap(this.chome.caps.Get(index));
			cap.cap.Set(this.ccontentText.getText(),(String)this.ccontentLng.getSelectedItem());
			this.chome.caps.Set(index,cap);
		}
		return new InfoRet();
	}
	public InfoRet       ButtonContentView()
	{
		// Passes an empty category list; of all the editors, only the PayPal one is given a
		// category.
		return ButtonContentView(new ArrayString());
	}
	public InfoRet       ButtonContentView(ArrayString category)
	{
		int index=this.ccapsList.getSelectedIndex();
		if(index>=0&&index<this.chome.caps.Size())
		{
			InfoCap cap=new InfoCap(this.chome.caps.Get(index));
			// Type checks run in this order and the first match picks the editor; any other kind
			// falls to the generic editor.
			if(cap.isCap())
			{
				GuiEditText edit=new GuiEditText(this,"caps");
				edit.Show(cap.cap,index);               
			}
			else if(cap.isTab())
			{
				GuiEditTable edit=new GuiEditTable(this,"caps");
				edit.Show(cap.cap,index);               
			}
			else if(cap.isTestimonial())
			{
				GuiEditTestimonial edit=new GuiEditTestimonial(this,"caps");
				edit.Show(cap.cap,index);               
			}
			else if(cap.isWcard())
			{
				GuiEditWcard edit=new GuiEditWcard(this,"caps");
				edit.Show(cap.cap,index);               
			}
			else if(cap.isProduct())
			{
				GuiEditProduct edit=new GuiEditProduct(this,"caps");
				edit.Show(cap.cap,index);               
			}
			else if(cap.isPaypal())
			{
				GuiEditPaypal edit=new GuiEditPaypal(this,"caps",category);
				edit.Show(cap.cap,index);               
			}
			else
			{
				GuiEditGeneric edit=new GuiEditGeneric(this,"caps");
				// The generic editor gets only the selected language's text, not the whole
				// multilingual value; Stage2Generic later stores its result under the language
				// selected at that time.
				edit.Show(cap.cap.Get((String)this.ccontentLng.getSelectedItem()),index);                  
			}
		}
		return new InfoRet();  
	}
	public InfoRet   ListCapsSelect()
	{
		// Fills the text area with a preview of the selected caption in the current language, or
		// shows a message box when the index is out of range.
		Preview P=new Preview();
		int index=this.ccapsList.getSelectedIndex();
		if(index>=0&&index<this.chome.caps.Size())
		{
			this.ccontentText.setText(P.Preview(this.chome.caps.Get(index),(String)this.ccontentLng.getSelectedItem()));
		}
		else
		{
			new MsgBox("Seleziona un elemento prima con precisione");
		}
		return new InfoRet();  
	}
	public void  ListLangSelect()
	{
		this.contentGT.EventLanguageCombo();
	}
	
	public InfoRet Refresh()
	{
		// setListData replaces the shown items with the model's titles; the buttons above read the
		// selected index as the model index, so titles must come back in model order.
		this.cslidesList.removeAll();
		this.cslidesList.setListData(this.chome.photos.GetCapsTitle());
		this.ccapsList.removeAll();
		this.ccapsList.setListData(this.chome.caps.GetCapsTitle());
		// Redisplays the helper's text after the lists are rebuilt.
		this.contentGT.GuiShowAdd();
		return new InfoRet();
	}
	public TString GetTitle()
	{
		// The page title is not stored in the model here; it is read from the helper under
		// "title".
		return this.contentGT.toTString("title");
	}
	public void SetTitle(TString tstring)
	{
		this.contentGT.Set("title",tstring);
		this.contentGT.AddComboClick(true);
	}
	public InfoRet FileSelected(int iCap,String note,String path)
	{
		// The path is lowercased first, so "A.JPG" passes while "a.gif" returns a failed InfoRet
		// before anything is changed.
		if((!(path.toLowerCase().endsWith((".jpg"))))&&
			(!(path.toLowerCase().endsWith((".jpeg"))))&&
			(!(path.toLowerCase().endsWith((".png"))))&&
			(!(path.toLowerCase().endsWith((".svg")))))
		{
			return new InfoRet(ClassName,"FileSelected","Are accepted only jpg,png,svg format",false);
		}
		if(note.compareToIgnoreCase("slides")==0)
		{   
			ArrayString cat=new ArrayString();
			cat.Add("slides");
			InfoPhoto photo=new InfoPhoto();
			photo.SetPath(path);
			photo.SetCategory(cat);
			this.chome.photos.Add(photo);
			Refresh();
		}
		return new InfoRet();  
	} 
	public InfoRet Stage2Cap(int iCap,String note,String scheme,TString text,TString link,TString url)
	{
		if(note.compareToIgnoreCase("caps")==0)
		{  
			// The plain caption has no kind prefix or braces: its pieces are appended in the order
			// text->link->url->scheme.
			InfoCap cap=new InfoCap();
			cap.cap.Append(text);
			cap.cap.Append("->");
			cap.cap.Append(link);
			cap.cap.Append("->");
			cap.cap.Append(url);
			cap.cap.Append("->");
			cap.cap.Append(scheme);
			// An iCap of -1 means a new entry is appended; any other value replaces the entry at
			// that index.
			if(iCap==-1)
			{
				this.chome.caps.Add(cap);
			}
			else
			{
				this.chome.caps.Set(iCap,cap);
			}
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	}
	public InfoRet  Stage2Testimonial(int iCap,String note,String name,TString title,TString testimonial,String path)
	{
		// Validation runs before the image check and any model change, so a rejected path leaves
		// the page untouched.
		if((!(path.toLowerCase().endsWith((".jpg"))))&&
			(!(path.toLowerCase().endsWith((".jpeg"))))&&
			(!(path.toLowerCase().endsWith((".png"))))&&
			(!(path.toLowerCase().endsWith((".svg")))))
		{
			return new InfoRet(ClassName,"Stage2Testimonial","Are accepted only jpg,png,svg format ["+
			path+"]",false);
		}
		Image img=new Image();
		// If GetInfo reports a fault, the editor step is skipped and the entry is still stored
		// below; otherwise a failed aspect-ratio check opens the editor, and WaitUserChoise is
		// called before the caption is built.
		InfoImage info=img.GetInfo(new MAC("siteofiste.helppage"),path);
		if(info.noFault())
		{
			if(info.ImageIsPerfectAspectRatio())
			{
			}
			else
			{
				PhotoEditorCaller P=new PhotoEditorCaller(path,true,false);
				P.WaitUserChoise();
			}
		}
		if(note.compareToIgnoreCase("caps")==0)
		{  
			// The random name ties the caption to its photo: with name r, the caption begins
			// "testimonial{r->" and the photo's category is "testimonial-r".
			String rndName=(new GString()).Random(10);
			ArrayString cat=new ArrayString();
			cat.Add("testimonial-"+rndName);
			InfoCap cap=new InfoCap();
			cap.cap.Append("testimonial{"+rndName+"->"+name+"->");
			cap.cap.Append(title);
			cap.cap.Append("->");
			cap.cap.Append(testimonial);
			cap.cap.Append("}");
			// An iCap of -1 appends; any other value replaces the caption at that index, while the
			// photo below is added in both cases.
			if(iCap==-1) this.chome.caps.Add(cap); else this.chome.caps.Set(iCap,cap);       
			InfoPhoto photo=new InfoPhoto();
			photo.SetCategory(cat);
			photo.SetPath(path);
			this.chome.photos.Add(photo);
			// Shows the new caption in the text area in the current language before the lists are
			// rebuilt.
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	}
	public InfoRet Stage2Photo(int iCap,String note,String path,TString text,TString link,TString url)
	{
		if((!(path.toLowerCase().endsWith((".jpg"))))&&
			(!(path.toLowerCase().endsWith((".jpeg"))))&&
			(!(path.toLowerCase().endsWith((".png"))))&&
			(!(path.toLowerCase().endsWith((".svg")))))
		{
			return new InfoRet(ClassName,"Stage2Photo","Are accepted only jpg,png,svg format\n["+
			path+"]",false);
		}
		Image img=new Image();
		InfoImage info=img.GetInfo(new MAC("siteofiste.helppage"),path);
		if(info.noFault())
		{
			if(info.ImageIsPerfectAspectRatio())
			{
			}
			else
			{
				PhotoEditorCaller P=new PhotoEditorCaller(path,true,false);
				P.WaitUserChoise();
			}
		}
		// Line breaks in the text become "-newline-", so the stored caption contains no raw
		// newline.
		text=text.replaceAll("\n","-newline-");
		if(note.compareToIgnoreCase("caps")==0)
		{  
			String rndName=(new GString()).Random(10);
			InfoCap cap=new InfoCap();
			cap.cap.Append("photo{"+rndName+"->");
			cap.cap.Append(text);
			cap.cap.Append("->");
			cap.cap.Append(link);
			cap.cap.Append("->");
			cap.cap.Append(url);
			cap.cap.Append("}");
			// This handler always appends a new caption, whatever iCap holds.
			this.chome.caps.Add(cap);       
			ArrayString cat=new ArrayString();
			cat.Add("photo-"+rndName);
			InfoPhoto photo=new InfoPhoto();
			photo.SetCategory(cat);
			photo.SetPath(path);
			this.chome.photos.Add(photo);
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	}
	public InfoRet Stage2Video(int iCap,String note,String path,TString text,TString link,TString url)
	{
		// Only ".mp4" is accepted, again case-insensitively, and no image check follows; the video
		// path is still stored among the photos, under a "video-" category.
		if((!(path.toLowerCase().endsWith((".mp4")))))
		{
			return new InfoRet(ClassName,"Stage2Video","Are accepted only jmp4",false);
		}
		text=text.replaceAll("\n","-newline-");
		if(note.compareToIgnoreCase("caps")==0)
		{  
			String rndName=(new GString()).Random(10);
			ArrayString cat=new ArrayString();
			cat.Add("video-"+rndName);
			InfoCap cap=new InfoCap();
			cap.cap.Append("video{"+rndName+"->");
			cap.cap.Append(text);
			cap.cap.Append("->");
			cap.cap.Append(link);
			cap.cap.Append("->");
			cap.cap.Append(url);
			cap.cap.Append("}");
			this.chome.caps.Add(cap);       
			InfoPhoto photo=new InfoPhoto();
			photo.SetCategory(cat);
			photo.SetPath(path);
			this.chome.photos.Add(photo);
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	}
	public InfoRet Stage2Shock(int iCap,String note,String path1,String path2)
	{
		//path1
		if((!(path1.toLowerCase().endsWith((".jpg"))))&&
			(!(path1.toLowerCase().endsWith((".jpeg"))))&&
			(!(path1.toLowerCase().endsWith((".png"))))&&
			(!(path1.toLowerCase().endsWith((".svg")))))
		{
			return new InfoRet(ClassName,"Stage2Shock","Are accepted only jpg,png,svg format",false);
		}
		if((!(path2.toLowerCase().endsWith((".jpg"))))&&
			(!(path2.toLowerCase().endsWith((".jpeg"))))&&
			(!(path2.toLowerCase().endsWith((".png"))))&&
			(!(path2.toLowerCase().endsWith((".svg")))))
		{
			return new InfoRet(ClassName,"Stage2Shock","Are accepted only jpg,png,svg format",false);
		}
		Image img=new Image();
		InfoImage info=img.GetInfo(new MAC("siteofiste.helppage"),path1);
		if(info.noFault())
		{
			if(info.ImageIsPerfectAspectRatio())
			{
			}
			else
			{
				PhotoEditorCaller P=new PhotoEditorCaller(path1,true,false);
				P.WaitUserChoise();
			}
		}
		img=new Image();
		info=img.GetInfo(new MAC("siteofiste.helppage"),path2);
		if(info.noFault())
		{
			if(info.ImageIsPerfectAspectRatio())
			{
			}
			else
			{
				PhotoEditorCaller P=new PhotoEditorCaller(path2,true,false);
				P.WaitUserChoise();
			}
		}
		if(note.compareToIgnoreCase("caps")==0)
		{     
			String rndName=(new GString()).Random(10);
			ArrayString cat=new ArrayString();
			cat.Add("shock-"+rndName);
			InfoCap cap=new InfoCap();
			// The caption holds only the random name; both images share the category "shock-" plus
			// that name, and that shared category is what links them to it.
			cap.cap.Append("shock{"+rndName+"->}");
			this.chome.caps.Add(cap);           
			InfoPhoto photo=new InfoPhoto();
			photo.SetCategory(cat);
			photo.SetPath(path1);
			this.chome.photos.Add(photo);

			InfoPhoto photo2=new InfoPhoto();
			photo2.SetCategory(cat);
			photo2.SetPath(path2);
			this.chome.photos.Add(photo2);
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	}
	public InfoRet  Stage2Download(int iCap,String note,InfoAttach info,TString title,TString version,TString text)
	{
		System.out.println("DOWNLOAD DOWNLOAD");
		// Newlines in the description text are escaped the same way as for photos; the title and
		// version are stored as given.
		text=text.replaceAll("\n","-newline-");
		if(note.compareToIgnoreCase("caps")==0)
		{  
			String rndName=(new GString()).Random(10);
			ArrayString cat=new ArrayString();
			cat.Add("file-"+rndName);
			InfoCap cap=new InfoCap();
			cap.cap.Append("file{");
			cap.cap.Append(rndName);
			cap.cap.Append("->");
			cap.cap.Append(title);
			cap.cap.Append("->");
			cap.cap.Append(version);
			cap.cap.Append("->");
			cap.cap.Append(text);
			cap.cap.Append("}");
			this.chome.caps.Add(cap);       
			// The InfoAttach passed in is itself given the category and goes into the files
			// collection, not photos.
			info.SetCategory(cat);
			this.chome.files.Add(info);
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	}
	public InfoRet   Stage2WCard(int iCap,String note,String name,TString title,TString message,String contact,String path)
	{
		if((!(path.toLowerCase().endsWith((".jpg"))))&&
			(!(path.toLowerCase().endsWith((".jpeg"))))&&
			(!(path.toLowerCase().endsWith((".png"))))&&
			(!(path.toLowerCase().endsWith((".svg")))))
		{
			return new InfoRet(ClassName,"Stage2WCard","Are accepted only jpg,png,svg format",false);
		}
		Image img=new Image();
		InfoImage info=img.GetInfo(new MAC("siteofiste.helppage"),path);
		if(info.noFault())
		{
			if(info.ImageIsPerfectAspectRatio())
			{
			}
			else
			{
				PhotoEditorCaller P=new PhotoEditorCaller(path,true,false);
				P.WaitUserChoise();
			}
		}
		if(note.compareToIgnoreCase("caps")==0)
		{  
			String rndName=(new GString()).Random(10);
			ArrayString cat=new ArrayString();
			cat.Add("wcard-"+rndName);
			InfoCap cap=new InfoCap();
			// Name and contact are plain strings joined into the caption text, while title and
			// message are appended as multilingual values.
			cap.cap.Append("wcard{"+rndName+"->"+name+"->");
			cap.cap.Append(title);
			cap.cap.Append("->");
			cap.cap.Append(message);
			cap.cap.Append("->");
			cap.cap.Append(contact);
			cap.cap.Append("}");
			if(iCap==-1) this.chome.caps.Add(cap); else this.chome.caps.Set(iCap,cap);       
			InfoPhoto photo=new InfoPhoto();
			photo.SetCategory(cat);
			photo.SetPath(path);
			this.chome.photos.Add(photo);
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	}
	public InfoRet    Stage2Object(int iCap,String note,TString title,TString desc,TString price,String path,TString link,TString url)
	{
		if((!(path.toLowerCase().endsWith((".jpg"))))&&
			(!(path.toLowerCase().endsWith((".jpeg"))))&&
			(!(path.toLowerCase().endsWith((".png"))))&&
			(!(path.toLowerCase().endsWith((".svg")))))
		{
			return new InfoRet(ClassName,"Stage2Object","Are accepted only jpg,png,svg format",false);
		}
		Image img=new Image();
		InfoImage info=img.GetInfo(new MAC("siteofiste.helppage"),path);
		if(info.noFault())
		{
			if(info.ImageIsPerfectAspectRatio())
			{
			}
			else
			{
				PhotoEditorCaller P=new PhotoEditorCaller(path,true,false);
				P.WaitUserChoise();
			}
		}
		// Only the description has its newlines escaped; title, price, link and url are appended
		// unchanged.
		desc=desc.replaceAll("\n","-newline-");
		if(note.compareToIgnoreCase("caps")==0)
		{  
			String rndName=(new GString()).Random(10);
			ArrayString cat=new ArrayString();
			cat.Add("object-"+rndName);
			InfoCap cap=new InfoCap();
			cap.cap.Append("object{"+rndName+"->");
			cap.cap.Append(title);
			cap.cap.Append("->");
			cap.cap.Append(desc);
			cap.cap.Append("->");
			cap.cap.Append(price);
			cap.cap.Append("->");
			cap.cap.Append(link);
			cap.cap.Append("->");
			cap.cap.Append(url);
			cap.cap.Append("}");
			if(iCap==-1) this.chome.caps.Add(cap); else this.chome.caps.Set(iCap,cap);       
			InfoPhoto photo=new InfoPhoto();
			photo.SetCategory(cat);
			photo.SetPath(path);
			this.chome.photos.Add(photo);
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	}
	public InfoRet  Stage2Matrix(int iCap,String note,String scheme,TString matrix,TString title,TString desc,TString link,TString url)
	{
		if(note.compareToIgnoreCase("caps")==0)
		{  
			InfoCap cap=new InfoCap();
			// A table caption has no random name and no linked photo, so nothing in photos needs
			// to match it.
			cap.cap.Append("table{");
			cap.cap.Append(matrix);
			cap.cap.Append("->");
			cap.cap.Append(title);
			cap.cap.Append("->");
			cap.cap.Append(desc);
			cap.cap.Append("->");
			cap.cap.Append(link);
			cap.cap.Append("->");
			cap.cap.Append(url);
			cap.cap.Append("->");
			cap.cap.Append(scheme);
			cap.cap.Append("}");
			if(iCap==-1)
			{
				this.chome.caps.Add(cap);  
			}
			else
			{
				this.chome.caps.Set(iCap,cap);  
			}
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	} 
	public InfoRet  Stage2PayPal(
		int iCap,String note,
		TString title,TString code,
		TString money,TString text,
		String path,ArrayString category,
		TString url,TString ebay,TString amazon,TString wish
	)
	{
		if((!(path.toLowerCase().endsWith((".jpg"))))&&
			(!(path.toLowerCase().endsWith((".jpeg"))))&&
			(!(path.toLowerCase().endsWith((".png"))))&&
			(!(path.toLowerCase().endsWith((".svg")))))
		{
			return new InfoRet(ClassName,"Stage2PayPal","Are accepted only jpg,png,svg format",false);
		}
		Image img=new Image();
		InfoImage info=img.GetInfo(new MAC("siteofiste.helppage"),path);
		if(info.noFault())
		{
			if(info.ImageIsPerfectAspectRatio())
			{
			}
			else
			{
				PhotoEditorCaller P=new PhotoEditorCaller(path,true,false);
				P.WaitUserChoise();
			}
		}
		if(note.compareToIgnoreCase("caps")==0)
		{  
			String rndName=(new GString()).Random(10);
			ArrayString cat=new ArrayString();
			cat.Add("paypal-"+rndName);
			InfoCap cap=new InfoCap();
			cap.cap.Append("paypal{"+rndName+"->");
			cap.cap.Append(title);
			cap.cap.Append("->");
			cap.cap.Append(code);
			cap.cap.Append("->");
			cap.cap.Append(money);
			cap.cap.Append("->");
			cap.cap.Append(text);
			cap.cap.Append("->");
			// The category list is flattened into one comma-joined field of the caption.
			cap.cap.Append(category.toString(","));
			cap.cap.Append("->");
			cap.cap.Append(url);
			cap.cap.Append("->");
			cap.cap.Append(ebay);
			cap.cap.Append("->");
			cap.cap.Append(amazon);
			cap.cap.Append("->");
			cap.cap.Append(wish);
			cap.cap.Append("}");
			if(iCap==-1) this.chome.caps.Add(cap); else this.chome.caps.Set(iCap,cap);
			InfoPhoto photo=new InfoPhoto();
			photo.SetCategory(cat);
			photo.SetPath(path);
			this.chome.photos.Add(photo);
			this.ccontentText.setText(cap.cap.Get((String)this.ccontentLng.getSelectedItem()));
			Refresh();
		}
		return new InfoRet();
	}
	public InfoRet  Stage2Generic(int iCap,String note,String s)
	{
		// Needs a valid existing index; the edited text replaces only the selected language's
		// entry of a copy that is then written back.
		if(iCap>=0&&iCap<chome.caps.Size())
		{
			InfoCap cap=new InfoCap(chome.caps.Get(iCap));
			cap.cap.Set(s,(String)this.ccontentLng.getSelectedItem());
			this.chome.caps.Set(iCap,cap);
		}
		else
		{
			new MsgBox("Seleziona un elemento prima con precisione");
		}
		return new InfoRet();
	}
	public void     ButtonPageUpdateTitle()	
	{
		// Only the selected language's title changes: with language "it" and field text "Casa",
		// the "it" entry becomes "Casa" and other languages keep their text.
		TString title=GetTitle();
		title.Set(ctitlePage.getText(),(String)this.ccontentLng.getSelectedItem());
		SetTitle(title);
	}
}
