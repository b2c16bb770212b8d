/*
 * Keeps the list of languages chosen for the site next to a combo of every language the translator
 * knows. Render fills the combo from the translator and the list from GTString's shared language
 * list, then copies the list into each combo registered with AddComboLanguage. EventAdd and
 * EventRemove rebuild the list with one language more or less and then call Render. A combo
 * registered after the last Render stays empty until the next one.
 */
package gui.high;

import gbase.ArrayString;

import gui.intermedio.GTString;

import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JList;

public class HelpLanguage{
   
   private JList < String > list;
   private JComboBox  menu;
   private ArrayList < JComboBox > comboLanguages = new ArrayList < JComboBox > (); 
   
   
   public HelpLanguage(JList < String > flist , JComboBox fmenu){
      list=flist;
      menu=fmenu;
      // Runs before any combo can be registered, so this first pass fills only the list and menu.
      Render();
   }
   
   /**
    * Seeds the list with the machine's own language, named in English and lower case, such as
    * "italian" on an Italian locale, and preselects "english" in the menu, ignoring any failure to
    * do so.
    */
   public void FirstStart(){
      ArrayString tmp=new ArrayString();
      tmp.Add( Locale.getDefault().getDisplayLanguage( Locale.ENGLISH ).toLowerCase() );
      list.setListData(tmp.toArray());
      try{
         menu.setSelectedItem("english");
      }
      catch(Exception e){
         
      }
   }
   
   public void AddComboLanguage(JComboBox combo ){
      comboLanguages.add(combo);
   }
   
   /**
    * Combo entries come from Translator in lower case, while the list shows exactly the lngs
    * passed in.
    */
   public void Render(ArrayString lngs){
      GTString gtalllng=new GTString ();
      ArrayString alllng=gtalllng.AviableLanguages();
      
      menu.removeAllItems();
      for(int i=0;i<alllng.Size();i++){
         menu.addItem(alllng.Get(i));
      }
      
      list.setListData(lngs.toArray());
      
   }
   
   public void Render(){
      GTString gtalllng=new GTString ();
      Render(gtalllng.aviableLng());
      RenderPageCombo();
   }
   
   /**
    * Copies the list's entries into an ArrayString, drops the selected value, sets the result and
    * then re-renders from GTString's shared list.
    */
   public void EventRemove(){
      String s = list.getSelectedValue();
      
      ArrayString now=new ArrayString();
      for(int i=0;i<list.getModel().getSize();i++){
         now.Add( list.getModel().getElementAt(i)) ;
      }
      now.Kill(s);
      list.setListData(now.toArray());
      Render();
   }

   public void EventAdd(){
      String s = (String) menu.getSelectedItem();
      
      ArrayString now=new ArrayString();
      for(int i=0;i<list.getModel().getSize();i++){
         now.Add( list.getModel().getElementAt(i)) ;
      }
      now.Add(s);
      list.setListData(now.toArray());
      Render();
   }
   
   private void RenderPageCombo(){
      for(int j=0;j<comboLanguages.size();j++){   
         comboLanguages.get(j).removeAllItems();
         for(int i=0;i<list.getModel().getSize();i++){
            comboLanguages.get(j).addItem( list.getModel().getElementAt(i));
         }
      }
   }
   
   
   /**
    * Reads GTString's shared list rather than this class's own list.
    */
   public ArrayString LanguageSelected(){
      GTString gtalllng=new GTString ();
      return gtalllng.aviableLng();
   }
   
}
