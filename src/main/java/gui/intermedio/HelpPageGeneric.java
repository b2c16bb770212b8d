/*
 * Edits a help page made of an ordered list of caps, by tying the page model in chome to a caps
 * list, a language combo, a content text area and a title field. Button and list handlers read the
 * selected index of ccapsList, change chome.caps, and call Refresh to rebuild the list. Editor
 * dialogs are opened with this object and the note "caps", and report back through the Stage2*
 * callbacks. Each callback builds an InfoCap record with "->" separators, appends it or puts it at
 * iCap, and may register photos or files tagged with a shared random name. Text is shown and saved
 * for the language picked in ccontentLng, through the gtTeam binder.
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
 * 
 * 
 * Componenti per creare una pagina di info con una o più CAP
 * utilizzando una semplice intera classe con un axttore
 * 
 * 
 * 
*/
public class HelpPageGeneric implements EventAddPhoto, EventAdd, EventAddText,EventAddTable,EventAddTestimonial,EventAddWcard,EventAddProduct,EventAddPaypal, EventAddShock, EventAddGeneric
{
                /**
                 * Source tag passed to every Report().Log call in this class.
                 */
                private final String ClassName = "HelpPageGeneric";
   				/**
   				 * Page model being edited; the handlers change its caps, photos and files lists
   				 * and read them back through Refresh.
   				 */
   				PageInfo chome;
   				JList cslidesList;
   				JButton cslidesAdd;
   				JButton cslidesMuveUp;
   				JButton cslidesDown;
   				JButton cslidesKill;
    
   				/**
   				 * Its selected index is used directly as the position in chome.caps; Swing returns
   				 * -1 when nothing is selected.
   				 */
   				JList    ccapsList;
   				JButton ccapsAdd;
   				JButton ccapsMuveUp;
   				JButton ccapsDown;
   				JButton ccapsKill;
    
   				/**
   				 * Shows the text of a cap in the selected language, and is read back by
   				 * ButtonContentSave.
   				 */
   				JTextArea ccontentText;
   				JButton ccontentView;
                /**
                 * The selected item, cast to String, is the language key used in every cap Get and
                 * Set call.
                 */
                JComboBox ccontentLng;

                /**
                 * Final, and read only by ButtonPageUpdateTitle to take the new title text for the
                 * current language.
                 */
                private final JTextField ctitlePage;
				 
                /**
                 * Multilingual binder for the combo, the content area and the title field; the
                 * "title" key set up in the constructor is the one GetTitle and SetTitle use.
                 */
                GTString gtTeam;
                
			    // #######################################################
			    // ############### Costruttori
			    // #######################################################
	
			    public HelpPageGeneric(
			    	PageInfo home,
			    	JTextField titlePage,
			    	JList capsList,JButton capsAdd,JButton capsMuveUp,JButton capsDown,JButton capsKill,
			    	JComboBox contentLng, JTextArea contentText,JButton contentView)
			    {
			        // Stores the widgets passed in for the caps list, content area and title; the
			        // handlers below work on these references.
			        chome=home;
			        ctitlePage=titlePage;
			        ccapsList=capsList;
			        ccapsAdd=capsAdd;
			        ccapsMuveUp=capsMuveUp;
			        ccapsDown=capsDown;
			        ccapsKill=capsKill;
			        
                    ccontentText=contentText;
                    ccontentView=contentView;
                    ccontentLng=contentLng;
                    
                    // The combo is registered without a key, then the text area under "txt" and
                    // the title field under "title", so the binder can switch their text when the
                    // language changes.
                    gtTeam = new GTString();
                    gtTeam.GuiAdd(contentLng);
                    gtTeam.GuiAdd(contentText,"txt");
                    gtTeam.GuiAdd(titlePage,"title");
                    
			    }

                
                /**
                 * Reads the multilingual title from the binder under the same "title" key that
                 * SetTitle writes.
                 */
                public TString GetTitle() { return gtTeam.toTString("title");  }
                /**
                 * Stores the title under "title" and then calls AddComboClick(true) on the binder,
                 * so the new value is in place before that call runs.
                 */
                public void SetTitle(TString tstring) { gtTeam.Set("title",tstring); gtTeam.AddComboClick(true); }
                
                /**
                 * Passes a language change to the binder; Refresh also calls this after rebuilding
                 * the list.
                 */
                public void ComboLanguage()
                {
                	gtTeam.EventLanguageCombo();
                }
                
                
		   		/**
		   		 * Only opens the add dialog, tagged "caps"; the new cap reaches chome.caps later,
		   		 * when the dialog calls one of the Stage2* methods with that note.
		   		 */
		   		public InfoRet ButtonCapsAdd()
		   		{
		         GuiAdd gui = new GuiAdd(this,"caps");
		         gui.setVisible(true);
                 new Report().Log(ClassName,"Add item");
		         return new InfoRet();
		   		}

		   	    public InfoRet ButtonCapsMoveUp()
                {
                // The selected index is passed on unchecked, so a -1 from an empty selection goes
                // to MoveUp as it is.
                int ID=ccapsList.getSelectedIndex();
                chome.caps.MoveUp(ID);
                // Rebuilds the visible list so it shows the new order of chome.caps.
                Refresh();
                new Report().Log(ClassName, "Move up item");
                return new InfoRet();
                }

		   	    public InfoRet ButtonCapsMoveDown()
                {
                // Same flow as move up: the selected position goes straight to MoveDown, and the
                // list is then rebuilt.
                int ID=ccapsList.getSelectedIndex();
                chome.caps.MoveDown(ID);
                Refresh();
                new Report().Log(ClassName, "Move down item");
		    	return new InfoRet();
                }

		   	    public InfoRet ButtonCapsKill()
                {
                // Removes the cap at the selected position; Refresh then redraws the list without
                // it.
                int ID=ccapsList.getSelectedIndex();
		        chome.caps.Kill(ID);
		        Refresh();
		        new Report().Log(ClassName, "Remove item");
		        return new InfoRet();
                }


		   	    public InfoRet ButtonContentSave()
                {
		   		// The binder's save step runs first and is not affected by the index check below,
		   		// so it runs even when no cap is selected.
		   		gtTeam.AddButtonSave();
		   		int iCap = ccapsList.getSelectedIndex();
		   		// The range check turns a -1 selection, or an index past the end, into no change
		   		// to the caps.
		   		if(iCap >=0 && iCap<chome.caps.Size())
		        {
		   		// Builds an InfoCap from the stored entry, replaces its text for the selected
		   		// language only, and writes it back at the same position with Set.
		   		InfoCap cap = new InfoCap(chome.caps.Get(iCap));	
		        cap.cap.Set(ccontentText.getText(),(String)ccontentLng.getSelectedItem());
		        chome.caps.Set(iCap, cap);
		        }		        
		    	return new InfoRet();
                }


		  	    public InfoRet ButtonContentView()
		  	    {
		  	    	// The overload with no category passes an empty ArrayString; of the editors,
		  	    	// only the PayPal one takes a category.
		  	    	return ButtonContentView(new ArrayString());
		  	    }
		        public InfoRet ButtonContentView(ArrayString category)
		        {
		   		// Nothing opens unless the selection is a valid cap index.
		   		int iCap = ccapsList.getSelectedIndex();
		   		if(iCap >=0 && iCap<chome.caps.Size())
		        { 
		        InfoCap cap= new InfoCap(chome.caps.Get(iCap));
		        // Picks the editor by the kind of cap, testing in order: plain cap, table,
		        // testimonial, wcard, product, paypal. The first test that matches wins, and
		        // anything else goes to the generic editor.
		        if(cap.isCap())
		        {
                  GuiEditText edit = new GuiEditText(this,"caps");
                  // The editor gets iCap so a save can overwrite this position instead of
                  // appending.
                  edit.Show(cap.cap,iCap);
		        }
		       else
		        if(cap.isTab())
		        {
                  GuiEditTable edit = new GuiEditTable(this,"caps");
                  edit.Show(cap.cap,iCap);
		        }
		       else
			   if(cap.isTestimonial())
			   {
	              GuiEditTestimonial edit = new GuiEditTestimonial(this,"caps");
	              edit.Show(cap.cap,iCap);
			   }
		       else
				if(cap.isWcard())
				{
		              GuiEditWcard edit = new GuiEditWcard(this,"caps");
		              edit.Show(cap.cap,iCap);
		        }
		       else
				if(cap.isProduct())
				{
		              GuiEditProduct edit = new GuiEditProduct(this,"caps");
		              edit.Show(cap.cap,iCap);
		        }
		       else
				if(cap.isPaypal())
				{
		              GuiEditPaypal edit = new GuiEditPaypal(this,"caps",category);
		              edit.Show(cap.cap,iCap);
		        }
		       else
		        {
                  // The generic editor gets only the text for the selected language, not the whole
                  // multilingual value; its save comes back through Stage2Generic.
                  GuiEditGeneric edit = new GuiEditGeneric(this,"caps");
                  edit.Show(cap.cap.Get((String)ccontentLng.getSelectedItem()),iCap);
		        }
		        } 
			   return new InfoRet();
		        }

		        
		        public InfoRet ListCapsSelect()
                {
                // Shows a rendered preview of the selected cap in the current language; when the
                // index is out of range the text area is left as it was.
                Preview P = new Preview();
		        int iItem = ccapsList.getSelectedIndex();
                if(iItem >=0 && iItem<chome.caps.Size()) 
                ccontentText.setText(P.Preview(chome.caps.Get(iItem),(String)ccontentLng.getSelectedItem()));

                // The index is logged even when it is -1.
                new Report().Log(ClassName, "Clciked item on list [" + iItem+"]");
                return new InfoRet();
                }
		        
                

                public InfoRet Refresh()
                {
                // Clears the list, then reloads it from the cap titles, so the list always matches
                // chome.caps after any change.
                ccapsList.removeAll();
                ccapsList.setListData(chome.caps.GetCapsTitle());
                
                // Brings the language-bound widgets back in sync after the list reload.
                gtTeam.GuiShowAdd();
                ComboLanguage();
		    	return new InfoRet();
		    	}
	

				public String toString()
				{
					// The caps in order, joined with ";".
					return chome.caps.toString(";");
				}
				
				
										// ############################################################################
										// ############### CAP TRANSMISSION
										// ############################################################################

				public InfoRet Stage2Cap(int iCap,String note,String scheme, TString text, TString link,TString url)
				{				
				 // Every Stage2* callback compares its note with "caps" ignoring case, for example
				 // "CAPS" matches; any other note leaves the page unchanged and still returns a
				 // plain InfoRet.
				 if(note.compareToIgnoreCase("caps") == 0)
				 {
		    	// Plain cap layout: text->link->url->scheme, with no braces. An iCap of -1 appends
		    	// it to the end, while any other value replaces the cap at that position.
		    	InfoCap cap = new InfoCap();
		    	cap.cap.Append(text);
		    	cap.cap.Append("->");
		    	cap.cap.Append(link);
		    	cap.cap.Append("->");
		    	cap.cap.Append(url);
		    	cap.cap.Append("->");
		    	cap.cap.Append(scheme);
		    	if(iCap ==-1)
		    	chome.caps.Add(cap);
		    	else
				chome.caps.Set(iCap, cap);
			    
			    // inserisci caps
		    	ccontentText.setText(cap.cap.Get((String)ccontentLng.getSelectedItem()));
		    	// Rebuilds the list so the added or replaced cap shows at once.
		    	Refresh();
				 }
				 
				  return new InfoRet();
				 
				}


										// ############################################################################
										// ############### TESTIMONIAL TRANSMISSION
										// ############################################################################

				public InfoRet Stage2Testimonial(int iCap,String note,String name, TString title, TString testimonial,String path)
				{				
		      // The check runs on the lowercased suffix only, so "Face.JPG" passes and "face.gif"
		      // returns a failed InfoRet with the format message. Nothing is stored before this
		      // check.
		      String lowercase= path.toLowerCase();	
		      if(!lowercase.endsWith(".jpg") && !lowercase.endsWith(".jpeg") && !lowercase.endsWith(".png") && !lowercase.endsWith(".svg"))  return new InfoRet("HelpPageGeneric", "Stage2Testimonial", "Are accepted only jpg,png,svg format" ,false);

		      Image img = new Image();
		      // The image is read before anything is stored. If it reads without fault and does
		      // not have a perfect aspect ratio, the photo editor opens and WaitUserChoise blocks
		      // until the user decides. A read fault skips the editor and goes on.
		      InfoImage info= img.GetInfo(new MAC("siteofiste.helppage"), path);
		      if(info.noFault())
		      {
			  if(!info.ImageIsPerfectAspectRatio())
			  {
				  PhotoEditorCaller P = new PhotoEditorCaller(path , true, false);
			  	  P.WaitUserChoise();
			  }
		      }

			  if(note.compareToIgnoreCase("caps") == 0)
			  {
				 // Ten-character random name that ties the cap record to its photo through the
				 // category "testimonial-<name>".
				 String rndName= new GString().Random(10);

			     ArrayString cat= new ArrayString();
			     cat.Add("testimonial-"+rndName);
				 
			   	 InfoCap cap = new InfoCap();
			   	 // Layout: testimonial{<name>->person name->title->testimonial}; the person name
			   	 // is a plain string, the same in every language.
			   	 cap.cap.Append("testimonial{"+rndName+"->"+name+"->");
			   	 cap.cap.Append(title);
			   	 cap.cap.Append("->");
			   	 cap.cap.Append(testimonial);
			   	 cap.cap.Append("}");
			   	 if(iCap==-1) chome.caps.Add(cap); else chome.caps.Set(iCap,cap);
				 
				 // A new photo entry is added to chome.photos on each call, including when iCap
				 // replaces an existing cap.
				 InfoPhoto photo= new InfoPhoto();
			     photo.SetCategory(cat);
			     photo.SetPath(path);
			     chome.photos.Add(photo);
			     
			     
			     ccontentText.setText(cap.cap.Get((String)ccontentLng.getSelectedItem()));
			   	 Refresh();
			 }
				 
				 return new InfoRet();
			}

		  public void ListLangSelect()
		  {
			  // Same binder call as ComboLanguage, reached from the language list.
			  gtTeam.EventLanguageCombo();
		  }
				  
		  
					// ############################################################################
					// ############### PHOTO TRANSMISSION
					// ############################################################################

					public InfoRet Stage2Photo(int iCap,String note,String path,TString text,TString link,TString url)
					{				
					      // Same format check and aspect-ratio step as the other image callbacks,
					      // here on the photo path.
					      String lowercase= path.toLowerCase();	
					      if(!lowercase.endsWith(".jpg") && !lowercase.endsWith(".jpeg") && !lowercase.endsWith(".png") && !lowercase.endsWith(".svg"))  return new InfoRet("HelpPageGeneric", "Stage2Photo", "Are accepted only jpg,png,svg format" ,false);

					      Image img = new Image();
					      InfoImage info= img.GetInfo(new MAC("siteofiste.helppage"), path);
					      if(info.noFault())
					      {
						  if(!info.ImageIsPerfectAspectRatio())
						  {
						  PhotoEditorCaller P = new PhotoEditorCaller(path , true, false);
					      P.WaitUserChoise();
						  }
					      }

					      // Every line break in the caption becomes the "-newline-" marker before
					      // it goes into the record, so the stored record holds no raw line
					      // breaks. This runs before the note check.
					      text = text.replaceAll("\n","-newline-");
				      
					 if(note.compareToIgnoreCase("caps") == 0)
					 {
						 String rndName= new GString().Random(10);
						 
				    	InfoCap cap = new InfoCap();
				    	// Layout: photo{<name>->text->link->url}. The cap is appended to the end
				    	// of the list, and its photo is tagged "photo-<name>".
				    	cap.cap.Append("photo{"+rndName+"->");
				    	cap.cap.Append(text);
				    	cap.cap.Append("->");
				    	cap.cap.Append(link);
				    	cap.cap.Append("->");
				    	cap.cap.Append(url);
				    	cap.cap.Append("}");
				    	chome.caps.Add(cap);
					   
					     ArrayString cat= new ArrayString();
					     cat.Add("photo-"+rndName);
					     
				    	InfoPhoto photo= new InfoPhoto();
					    photo.SetCategory(cat);
				    	photo.SetPath(path);
					    chome.photos.Add(photo);
					    
				 	    ccontentText.setText(cap.cap.Get((String)ccontentLng.getSelectedItem()));
				    	Refresh();
					 }
					 
					  return new InfoRet();
					 
					}



							// ############################################################################
							// ############### VIDEO TRANSMISSION
							// ############################################################################

					public InfoRet Stage2Video(int iCap,String note,String path,TString text,TString link,TString url)
							{				
							      String lowercase= path.toLowerCase();	
							      // Only a ".mp4" suffix is accepted, checked on the lowercased
							      // path; no image inspection or editor step follows.
							      if(!lowercase.endsWith(".mp4"))  return new InfoRet("HelpPageGeneric", "Stage2Video", "Are accepted only mp4 format" ,false);
							      text = text.replaceAll("\n","-newline-");
						      
							 if(note.compareToIgnoreCase("caps") == 0)
							 {
								 String rndName= new GString().Random(10);
								 
							     ArrayString cat= new ArrayString();
							     cat.Add("video-"+rndName);
							     
							    	InfoCap cap = new InfoCap();
							    	// Layout: video{<name>->text->link->url}. The video path is
							    	// stored in chome.photos under the category "video-<name>".
							    	cap.cap.Append("video{"+rndName+"->");
							    	cap.cap.Append(text);
							    	cap.cap.Append("->");
							    	cap.cap.Append(link);
							    	cap.cap.Append("->");
							    	cap.cap.Append(url);
							    	cap.cap.Append("}");
							    	chome.caps.Add(cap);
								   
								    InfoPhoto photo= new InfoPhoto();
								    photo.SetCategory(cat);
							    	photo.SetPath(path);
								    chome.photos.Add(photo);
								    
							 	    ccontentText.setText(cap.cap.Get((String)ccontentLng.getSelectedItem()));
							    	Refresh();
							 }
							 
							  return new InfoRet();
							 
							}


										// ############################################################################
										// ############### SHOCK TRANSMISSION
										// ############################################################################

						public InfoRet Stage2Shock(int iCap,String note,String path1,String path2)
						{				
						      String lowercase= path1.toLowerCase();	
						      // Both paths must pass the format check before either image is
						      // inspected, so a bad second path returns early without opening any
						      // editor.
						      if(!lowercase.endsWith(".jpg") && !lowercase.endsWith(".jpeg") && !lowercase.endsWith(".png") && !lowercase.endsWith(".svg"))  return new InfoRet("HelpPageGeneric", "Stage2Shock", "Are accepted only jpg,png,svg format" ,false);
						      lowercase= path2.toLowerCase();	
						      if(!lowercase.endsWith(".jpg") && !lowercase.endsWith(".jpeg") && !lowercase.endsWith(".png") && !lowercase.endsWith(".svg"))  return new InfoRet("HelpPageGeneric", "Stage2Shock", "Are accepted only jpg,png,svg format" ,false);

						      Image img = new Image();
						      InfoImage info= img.GetInfo(new MAC("siteofiste.helppage"), path1);
						      if(info.noFault())
						      {
							  if(!info.ImageIsPerfectAspectRatio())
							  {
							  PhotoEditorCaller P = new PhotoEditorCaller(path1 , true, false);
						      P.WaitUserChoise();
							  }
						      }
						      
						      // The second image is read and, if needed, edited on its own, after
						      // the first image's editor has returned.
						      img = new Image();
						      info= img.GetInfo(new MAC("siteofiste.helppage"), path2);
						      if(info.noFault())
						      {
							  if(!info.ImageIsPerfectAspectRatio())
							  {
							  PhotoEditorCaller P = new PhotoEditorCaller(path2 , true, false);
						      P.WaitUserChoise();
							  }
						      }
					      
						 if(note.compareToIgnoreCase("caps") == 0)
						 {
							 String rndName= new GString().Random(10);
							 
					     ArrayString cat= new ArrayString();
					     cat.Add("shock-"+rndName);
					   
					     
					     InfoCap cap = new InfoCap();
					     // The record holds only the name, as shock{<name>->}. The two images are
					     // found through the category "shock-<name>", which both photo entries
					     // share.
					     cap.cap.Append("shock{"+rndName+"->}");
					     chome.caps.Add(cap);
						   
						 // The photos are added first path, then second path, so their order in
						 // chome.photos follows the arguments.
						 InfoPhoto photoFirst= new InfoPhoto();
						 photoFirst.SetCategory(cat);
						 photoFirst.SetPath(path1);
						 chome.photos.Add(photoFirst);
	
					     InfoPhoto photoSecond= new InfoPhoto();
						 photoSecond.SetCategory(cat);
						 photoSecond.SetPath(path2);
						 chome.photos.Add(photoSecond);
						    
					 	    ccontentText.setText(cap.cap.Get((String)ccontentLng.getSelectedItem()));
					    	Refresh();
						 }
						 
						  return new InfoRet();
						 
						}

										// ############################################################################
										// ############### DOWNLOAD TRANSMISSION
										// ############################################################################
			
						public InfoRet Stage2Download(int iCap,String note,InfoAttach info, TString title, TString version, TString text)
						{
						System.out.println("DOWNLOAD DOWNLOAD");
						// The attachment path gets no format check; only the description's line
						// breaks are turned into the "-newline-" marker.
						text = text.replaceAll("\n", "-newline-");
					      if(note.compareToIgnoreCase("caps") == 0)
					      {
					    	  String rndName = new GString().Random(10);
					    	  
					    	  ArrayString cat = new ArrayString();
					    	  cat.Add("file-"+rndName);	
					    	  
						   	  InfoCap cap = new InfoCap();
						   	  // Layout: file{<name>->title->version->text}, appended to the end of
						   	  // the list.
						   	  cap.cap.Append("file{");
						   	  cap.cap.Append(rndName);
						   	  cap.cap.Append("->");
						   	  cap.cap.Append(title);
						   	  cap.cap.Append("->");
						   	  cap.cap.Append(version);
						   	  cap.cap.Append("->");
						   	  cap.cap.Append(text);
						   	  cap.cap.Append("}");
						   	  chome.caps.Add(cap);
						   	  
						   	  // The attachment takes the category "file-<name>" and goes into
						   	  // chome.files, not chome.photos.
						   	  info.SetCategory(cat);
						   	  chome.files.Add(info);
						   	  
						   	  ccontentText.setText(cap.cap.Get((String) ccontentLng.getSelectedItem()));
						   	  Refresh();
					      }
					    											   	
						  return new InfoRet();
						}

						  
										// ############################################################################
										// ############### Wconmmercial CARD TRANSMISSION
										// ############################################################################

						public InfoRet Stage2WCard(int iCap,String note,String name, TString title, TString message,String contact,String path)
						{				
						      // Same image format check and aspect-ratio step as the testimonial,
						      // on the card image path.
						      String lowercase= path.toLowerCase();	
						      if(!lowercase.endsWith(".jpg") && !lowercase.endsWith(".jpeg") && !lowercase.endsWith(".png") && !lowercase.endsWith(".svg"))  return new InfoRet("HelpPageGeneric", "Stage2WCard", "Are accepted only jpg,png,svg format" ,false);

						      Image img = new Image();
						      InfoImage info= img.GetInfo(new MAC("siteofiste.helppage"), path);
						      if(info.noFault())
						      {
							  if(!info.ImageIsPerfectAspectRatio()) 
							  {
							  PhotoEditorCaller P = new PhotoEditorCaller(path , true, false);
						      P.WaitUserChoise();
							  }
						      }
						      
				
						      
						 if(note.compareToIgnoreCase("caps") == 0)
						 {
							 String rndName= new GString().Random(10);
							 
						     ArrayString cat= new ArrayString();
						     cat.Add("wcard-"+rndName);
						     
				    	 InfoCap cap = new InfoCap();
				    	 // Layout: wcard{<name>->name->title->message->contact}; name and
				    	 // contact are plain strings, the same in every language.
				    	 cap.cap.Append("wcard{"+rndName+"->"+name+"->");
				    	 cap.cap.Append(title);
				    	 cap.cap.Append("->");
				    	 cap.cap.Append(message);
				    	 cap.cap.Append("->");
				    	 cap.cap.Append(contact);
				    	 cap.cap.Append("}");
				    	 // An iCap of -1 appends, and any other value replaces the cap at that
				    	 // index; a photo entry is added in both cases.
				    	 if(iCap==-1) chome.caps.Add(cap); else chome.caps.Set(iCap,cap);
					   
					     InfoPhoto photo= new InfoPhoto();
					     photo.SetCategory(cat);
					     photo.SetPath(path);
					     chome.photos.Add(photo);
					     
					     
					     ccontentText.setText(cap.cap.Get((String)ccontentLng.getSelectedItem()));
					   	 Refresh();
						 }
						 
						  return new InfoRet();
						 
						}

					
										// ############################################################################
										// ############### OBJECT TRANSMISSION
										// ############################################################################
								
						public InfoRet Stage2Object(int iCap,String note,TString title, TString desc, TString price,String path,TString link,TString url)
						{			      
							 // The image is checked and possibly edited before the description's
							 // line breaks become the "-newline-" marker.
							 String lowercase= path.toLowerCase();	
						      if(!lowercase.endsWith(".jpg") && !lowercase.endsWith(".jpeg") && !lowercase.endsWith(".png") && !lowercase.endsWith(".svg"))  return new InfoRet("HelpPageGeneric", "Stage2Object", "Are accepted only jpg,png,svg format" ,false);

						      Image img = new Image();
						      InfoImage info= img.GetInfo(new MAC("siteofiste.helppage"), path);
						      if(info.noFault())
						      {
					          if(!info.ImageIsPerfectAspectRatio()) 
							  {
							  PhotoEditorCaller P = new PhotoEditorCaller(path , true, false);
						      P.WaitUserChoise();
							  }
						      }
							  
							  desc = desc.replaceAll("\n","-newline-");

						 if(note.compareToIgnoreCase("caps") == 0)
						 {
							 String rndName= new GString().Random(10);
							 
						     ArrayString cat= new ArrayString();
						     cat.Add("object-"+rndName);
						     
						   	 InfoCap cap = new InfoCap();
						   	 // Layout: object{<name>->title->desc->price->link->url}, with the
						   	 // photo tagged "object-<name>".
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
						   	 if(iCap==-1) chome.caps.Add(cap); else chome.caps.Set(iCap,cap);
						   	 

						   	 InfoPhoto photo= new InfoPhoto();
						     photo.SetCategory(cat);
						     photo.SetPath(path);
						     chome.photos.Add(photo);
							 
						     
						     ccontentText.setText(cap.cap.Get((String)ccontentLng.getSelectedItem()));
						   	 Refresh();
						 }
						 
						  return new InfoRet();
						 
						}

					 
										// ############################################################################
										// ############### MATRIX TRANSMISSION
										// ############################################################################

						public InfoRet Stage2Matrix(int iCap,String note,String scheme, TString matrix, TString title,TString desc,TString link,TString url)
						{				
						 // Table layout: table{matrix->title->desc->link->url->scheme}. No random
						 // name or photo is made; -1 appends, and other values replace at iCap.
						 if(note.compareToIgnoreCase("caps") == 0)
						 {
				    	InfoCap cap = new InfoCap();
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
				    	if(iCap ==-1)
				    	chome.caps.Add(cap);
				    	else
						chome.caps.Set(iCap, cap);
					    
					    // inserisci caps
				    	ccontentText.setText(cap.cap.Get((String)ccontentLng.getSelectedItem()));
				    	Refresh();
						 }
						 
						  return new InfoRet();
						 
						}
				
						
				
									// ################################################################################
									// ############## Per le Immagini della gallery
									// ################################################################################
						
									public InfoRet FileSelected(int iCap,String note, String path)
									{	  
								      // Gallery image entry: the same format check and
								      // aspect-ratio step as the cap callbacks, but it acts only
								      // on the note "slides".
								      String lowercase= path.toLowerCase();	
								      if(!lowercase.endsWith(".jpg") && !lowercase.endsWith(".jpeg") && !lowercase.endsWith(".png") && !lowercase.endsWith(".svg"))  return new InfoRet("HelpPageGeneric", "FileSelected", "Are accepted only jpg,png,svg format" ,false);
								      Image img = new Image();
								      InfoImage info= img.GetInfo(new MAC("siteofiste.helppage"), path);
								      if(info.noFault())
								      {
							          if(!info.ImageIsPerfectAspectRatio()) 
									  {
									  PhotoEditorCaller P = new PhotoEditorCaller(path , true, false);
								      P.WaitUserChoise();
									  }
								      }
								      
							    		if(note.compareToIgnoreCase("slides") == 0)
							    		{
									        // All slide photos share the one category "slides",
									        // with no random name, and no cap is created for them.
									        ArrayString cat= new ArrayString();
									        cat.Add("slides");
									     	InfoPhoto photo= new InfoPhoto();
									     	photo.SetPath(path);
									     	photo.SetCategory(cat);
									     	chome.photos.Add(photo);
									     	Refresh();
							    		}
										return new InfoRet();
						          
									}
							

									// ################################################################################
									// ############## PayPal
									// ################################################################################
						
									public InfoRet Stage2PayPal(int iCap,String note, TString title, TString code, TString money, TString text,String path, ArrayString category,TString url,TString ebay,TString amazon,TString wish)
									{	  
								      // Same image format check and aspect-ratio step as the other
								      // cap callbacks, on the product image path.
								      String lowercase= path.toLowerCase();	
								      if(!lowercase.endsWith(".jpg") && !lowercase.endsWith(".jpeg") && !lowercase.endsWith(".png") && !lowercase.endsWith(".svg"))  return new InfoRet("HelpPageGeneric", "Stage2PayPal", "Are accepted only jpg,png,svg format" ,false);
								      Image img = new Image();
								      InfoImage info= img.GetInfo(new MAC("siteofiste.helppage"), path);
								      if(info.noFault())
								      {
							          if(!info.ImageIsPerfectAspectRatio()) 
									  {
									  PhotoEditorCaller P = new PhotoEditorCaller(path , true, false);
								      P.WaitUserChoise();
									  }
								      }
							    	
									 if(note.compareToIgnoreCase("caps") == 0)
									 {
										 String rndName= new GString().Random(10);	
				
									     ArrayString cat= new ArrayString();
									     cat.Add("paypal-"+rndName);
										 
								    	InfoCap cap = new InfoCap();
								    	cap.cap.Append("paypal{"+rndName+"->");
								    	cap.cap.Append(title);
								    	cap.cap.Append("->");
								    	cap.cap.Append(code);
								    	cap.cap.Append("->");
								    	cap.cap.Append(money);
								    	cap.cap.Append("->");
								    	cap.cap.Append(text);
								    	cap.cap.Append("->");
								    	// The category list is joined with commas inside the
								    	// record; for example, the entries "a" and "b" are stored
								    	// as "a,b".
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
								    	// Layout:
								    	// paypal{<name>->title->code->money->text->categories->url->ebay->amazon->wish},
								    	// with photo category "paypal-<name>".
								    	if(iCap==-1) chome.caps.Add(cap); else chome.caps.Set(iCap,cap);
									   
								    	InfoPhoto photo= new InfoPhoto();
									    photo.SetCategory(cat);
								    	photo.SetPath(path);
									    chome.photos.Add(photo);
									    
								 	    ccontentText.setText(cap.cap.Get((String)ccontentLng.getSelectedItem()));
								    	Refresh();
									 }
									 
									  return new InfoRet();
						          
									}





									// ################################################################################
									// ############## Aggiorna il testo del cap selezionato nella lingua corrente
									// ################################################################################
						
						
									public InfoRet Stage2Generic(int iCap,String note,String s)
									{	  
									   // The target is the list's current selection, and the text
									   // goes in under the language selected when the callback
									   // runs.
									   int iItem = ccapsList.getSelectedIndex();
									   if(iItem >=0 && iItem<chome.caps.Size()) 
									   {
									    	InfoCap cap= new InfoCap(chome.caps.Get(iItem));
									      	cap.cap.Set(s,(String)ccontentLng.getSelectedItem());
									      	chome.caps.Set(iItem, cap);	
					
									   }
									   else
										new MsgBox("Seleziona un elemento prima con precisione");
											   
									   return new InfoRet();
									}

				 									// ################################################################################
									// ############## Update titolo
									// ################################################################################

									  public void ButtonPageUpdateTitle()
									  {
											// Reads the title, replaces only the text for the
											// selected language with the field's content, and
											// stores it back through SetTitle.
											TString title=GetTitle();
											title.Set(ctitlePage.getText(), (String)ccontentLng.getSelectedItem());
											SetTitle(title);
									  }
		




}
