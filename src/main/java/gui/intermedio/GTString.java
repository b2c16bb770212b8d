/*
 * Keeps per-language text for a set of Swing widgets. Text areas, text fields and tables are
 * registered with a note and each gets a TString holding one value per language. When the language
 * combo changes, AddComboClick stores what the widgets show under the previous language and then
 * loads the new language into them. The set of site languages comes from one static JList shared
 * by every instance, and toString writes that set in the tag form the XML constructor reads back.
 * GuiAdd for the combo must come before GuiShowAdd, AddComboClick or AddButtonSave.
 */
package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.InfoRetInt;
import gbase.MatrixString;
import gbase.Report;
import gbase.XML;

import ggui.GuiMatrixString;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import semantic.Translator;

public class GTString{
   
   private final String ClassName="GTString";
   /**
    * Languages accepted when loading from XML: the translator's list in lower case plus "it" and
    * "en".
    */
   public ArrayString programmaticLng=new ArrayString(); 
   
   /**
    * The language combo; it stays null until GuiAdd(JComboBox) succeeds.
    */
   private JComboBox addlng;
   
   /**
    * Each widget kind uses three parallel lists where index i pairs a widget, its note and its
    * TString; the GuiAdd methods append to all three together.
    */
   private ArrayList < JTextArea > addtx = new ArrayList < JTextArea >();
   private ArrayString addtxNote = new ArrayString();
   private ArrayList < TString > addtxS = new ArrayList < TString >();
   
   private ArrayList < JTextField > addlb = new ArrayList < JTextField >();
   private ArrayString addlbNote = new ArrayString();
   private ArrayList < TString > addlbS = new ArrayList < TString >();
   
   private ArrayList < JTable > addtab = new ArrayList < JTable >();
   private ArrayString addtabNote = new ArrayString();
   private ArrayList < TString > addtabS = new ArrayList < TString >();
   
   /**
    * Static, so GuiHome in any instance sets the language list that every instance reads through
    * aviableLng.
    */
   private static JList < String > lngUsed;
   
   
   /**
    * Language whose values the widgets currently show; AddComboClick saves screen text under it
    * before switching.
    */
   private String lastLanguageSelected="";   
   
   
   public ArrayString AviableLanguages(){
      
      Translator base=new Translator ();
      ArrayString languages = base.LanguageList();
      languages.toLowerChars();
      return languages;
      
   }
   
   public void PopulateLanguage(){
      programmaticLng.Clear(); 
      programmaticLng.Add( AviableLanguages() );
      programmaticLng.Add( "it" );
      programmaticLng.Add( "en" );
   }
   
   
   public GTString(){
      PopulateLanguage();
   }
   
   /**
    * Only languages found in programmaticLng are kept, and the result replaces the contents of the
    * shared list, affecting every instance.
    */
   public GTString(XML xml){
      PopulateLanguage();
      
      xml=xml.Sub("gtstring");
      // A missing or unreadable totlngs entry makes the whole load a reported bug, and the shared
      // list is left as it was.
      InfoRetInt tot=xml.Sub("totlngs").toRetInt();
      if(tot.noFault()){
         ArrayString found=new ArrayString();
         for(int i=0;i<tot.retVar;i++){
            String tmp=xml.Sub("lng-"+i).toString();
            if(programmaticLng.Contain( tmp )){
               found.Add( tmp );  
            } 
         }
         found.KillDuplicies();
         found.KillEmptyOrSpace();
         if(lngUsed!=null){
            lngUsed.removeAll();
            lngUsed.setListData( found.toArray() );
         }
         else{
            System.out.println("Error: The GTString has no language selected");
         } 
      }
      else{
         new Report().Bug( "GTString","GTString", "Unable to find essential xml items" );  
      }
      
   }
      
   
   /**
    * Fails with an InfoRet when the shared list has no usable language; on success the combo is
    * stored but not filled, which GuiShowAdd does, and the first language becomes the one shown.
    */
   public InfoRet GuiAdd(JComboBox ln){
      if(aviableLng().IsEmpty()){
         return new InfoRet(ClassName,"GuiAdd", "No language was add to the library", true);
      }
      addlng=ln; 
      
      lastLanguageSelected=aviableLng().Get(0);
      return new InfoRet();
   }
    
    
   
   /**
    * The note is the key for Set and toTString; a new TString starts empty for the widget.
    */
   public void GuiAdd(JTable tab, String note){
      addtab.add(tab);
      addtabNote.Add(note);
      addtabS.add(new TString());
   }
   
   public void GuiAdd(JTextArea txt, String note){
      addtx.add(txt);
      addtxNote.Add(note);
      addtxS.add(new TString());
   }
   
   public void GuiAdd(JTextField txt, String note){
      addlb.add(txt);
      addlbNote.Add(note);
      addlbS.add(new TString());
   }
   
   public void GuiHome(JList < String > flngUsed){
      lngUsed=flngUsed;
   }
     
   /**
    * Every widget whose note matches, ignoring case, gets the same TString object, across all
    * three kinds.
    */
   public void Set(String note, TString s){
      for(int i=0;i<addtxNote.Size();i++){
         if(addtxNote.Get(i).compareToIgnoreCase(note)==0){
            addtxS.set(i, s);
         }
      } 
      for(int i=0;i<addlbNote.Size();i++){
         if(addlbNote.Get(i).compareToIgnoreCase(note)==0){
            addlbS.set(i, s);
         }
      } 
      for(int i=0;i<addtabNote.Size();i++){
         if(addtabNote.Get(i).compareToIgnoreCase(note)==0){
            addtabS.set(i, s);
         }
      } 
   }
   
    
   /**
    * Builds a new list from the shared JList each time and passes it through KillDuplicies and
    * KillEmptyOrSpace; with no shared list set it prints an error and the result has no entries.
    */
   public ArrayString aviableLng(){
      ArrayString ret=new ArrayString();
      if(lngUsed!=null){
         for(int i=0;i<lngUsed.getModel().getSize();i++){
            ret.Add( lngUsed.getModel().getElementAt(i) );
         }
      }
      else{
         System.out.println("Error: The GTString has no language selected");
      }
      ret.KillDuplicies();
      ret.KillEmptyOrSpace();
      return ret;
   }
    
   public String toDebug(){
      StringBuilder sb=new StringBuilder ();
      ArrayString aviableLng=aviableLng();
      sb.append("Ci sono ").append(addtx.toArray().length).append(" Text Area [").append(addtxNote.toString(",")).append("]\n");
      sb.append("Ci sono ").append(addlb.toArray().length).append(" Label [").append(addlbNote.toString(",")).append("]\n");
      sb.append("Ci sono ").append(addtab.toArray().length).append(" Table [").append(addtabNote.toString(",")).append("]\n");
      sb.append("Ci sono ").append(aviableLng.Size()).append(" Lingue disponibili\n");
      return sb.toString();
   }
   
   /**
    * With languages "en" and "it" this yields gtstring holding totlngs 2, then lng-0 holding "en"
    * and lng-1 holding "it", each value on its own line between its tags.
    */
   @Override
   public String toString(){
      ArrayString aviableLng=aviableLng();
      
      StringBuilder sb=new StringBuilder ();
      sb.append("<gtstring>\n");
      sb.append("<totlngs>\n");
      sb.append(aviableLng.Size()).append("\n");
      sb.append("</totlngs>\n");
      for(int i=0;i<aviableLng.Size();i++){
         sb.append("<lng-").append(i).append(">\n");
         sb.append(aviableLng.Get(i)).append("\n");
         sb.append("</lng-").append(i).append(">\n");
      }
      sb.append("</gtstring>\n");
      return sb.toString();
   }
   
   
   /**
    * Text areas are searched first, then text fields, then tables, and the first note match wins;
    * no match is reported as an error and an empty TString is returned.
    */
   public TString toTString(String note){
      for(int i=0;i<addtxNote.Size();i++){
         if(addtxNote.Get(i).compareToIgnoreCase(note)==0){
            return new TString(addtxS.get(i));
         }
      } 
      for(int i=0;i<addlbNote.Size();i++){
         if(addlbNote.Get(i).compareToIgnoreCase(note)==0){
            return new TString(addlbS.get(i));
         }
      } 
      for(int i=0;i<addtabNote.Size();i++){
         if(addtabNote.Get(i).compareToIgnoreCase(note)==0){
            return new TString(addtabS.get(i));
         }
      } 
      new Report().Error(ClassName,"toTString", "Required a TString that not exist");
      return new TString();  
   }
   
   
   
   /**
    * Does nothing until a combo is registered; otherwise the combo's items are replaced by the
    * current languages.
    */
   public void GuiShowAdd(){
      ArrayString aviableLng=aviableLng();
      if(addlng!=null){
         addlng.removeAllItems();
         for(int i=0;i<aviableLng.Size();i++){
            addlng.addItem(aviableLng.Get(i));
         } 
      }
   }
   
   public void GuiShowHome(){ 
      
   }
   
   /**
    * Loads the widgets from the selected language without saving what they showed.
    */
   public void GuiShowEdit(){
      AddComboClick(true); 
   }
  
   /**
    * Saves the screen text under the previous language, then loads the newly selected one.
    */
   public void EventLanguageCombo(){
      AddComboClick(false);
   }
   
   /**
    * With "en" shown and "it" selected, each widget's text is first stored under "en", then the
    * widget is set to its "it" value, or emptied when it has none.
    */
   public void AddComboClick(boolean onlysettext){
      ArrayString aviableLng=aviableLng();
      if(addlng!=null){
         String tmp=(String) addlng.getSelectedItem();
         
         if(tmp!=null){
            // If the selection is not among the current languages, nothing is saved, but the
            // switch and the reload below still happen.
            if (aviableLng.IsInVector(tmp) && !onlysettext ){
               for(int i=0;i<addtx.size();i++){
                  String get=addtx.get(i).getText();
                  addtxS.get(i).Set( get , lastLanguageSelected);
               } 
               for(int i=0;i<addlb.size();i++){
                  String get=addlb.get(i).getText();
                  addlbS.get(i).Set( get , lastLanguageSelected);
               } 
               // Tables are stored as text using ";;;;" and ",,,," as separators, the same pair
               // used to read them back below.
               for(int i=0;i<addtab.size();i++){
                  String get=  
                     new GuiMatrixString ( addtab.get(i) ).toMatrixString().toString(";;;;",",,,,")
                  ;
                  addtabS.get(i).Set( get , lastLanguageSelected); 
               }
            } 
            // Set before loading so the next switch saves under the language now shown.
            lastLanguageSelected=tmp; 
            
            for(int i=0;i<addtx.size();i++){
               if(addtxS.get(i).Exist(tmp)){
                  addtx.get(i).setText( addtxS.get(i).Get(tmp));
               }
               else{
                  addtx.get(i).setText("");
               }
            } 
            for(int i=0;i<addlb.size();i++){
               if(addlbS.get(i).Exist(tmp)){
                  addlb.get(i).setText(addlbS.get(i).Get(tmp));
               }
               else{
                  addlb.get(i).setText("");
               }
            } 
            for(int i=0;i<addtab.size();i++){
               if(addtabS.get(i).Exist(tmp)){
                  GuiMatrixString matrixgui = new GuiMatrixString( addtab.get(i));
                  MatrixString matrix = new MatrixString( addtabS.get(i).Get(tmp),";;;;",",,,,");
                  matrixgui.SetMode( matrix );
               }
               else{
                  GuiMatrixString matrixgui = new GuiMatrixString( addtab.get(i));
                  matrixgui.Clean();
                  
               }
            }
         } 
      }    
   }
   
   
   /**
    * Stores each widget's text under the language selected in the combo, without switching; the
    * combo must be registered, since it is read directly.
    */
   public void AddButtonSave(){
      for(int i=0;i<addtx.size();i++){
         String get=addtx.get(i).getText();
         addtxS.get(i).Set( get , (String) addlng.getSelectedItem() );
      } 
      for(int i=0;i<addlb.size();i++){
         String get=addlb.get(i).getText();
         addlbS.get(i).Set( get , (String) addlng.getSelectedItem() );
      }
      for(int i=0;i<addtab.size();i++){
         String get=
            new GuiMatrixString ( addtab.get(i) ).toMatrixString().toString(";;;;",",,,,");
         addtabS.get(i).Set( get , (String) addlng.getSelectedItem()); 
      }
   }
   
}
