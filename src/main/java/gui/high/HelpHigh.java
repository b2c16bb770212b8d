/*
 * Edits the help pages of a theme. Pages whose name is in a fixed white list act as hosts and are
 * offered in a combo box; every other page is a sub page, shown in a list and edited through its
 * own HelpPageGeneric. The help list holds one editor per entry of pages, in the same order, and
 * ButtonPageAdd and ButtonPageKill change both together, so an index into pages is also an index
 * into help. Handlers turn the selected sub page into that index and pass the event to its editor,
 * while gtTeam keeps the title and text typed for a page not yet added.
 */
package gui.high;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;

import ggui.MsgBox;

import gui.intermedio.GTString;
import gui.intermedio.HelpPageGeneric;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import theme.ArrayPage;
import theme.PageInfo;

public class HelpHigh{
   private final String ClassName = "HelpHigh"; 
   
   /**
    * Replaced in the constructor by the caller's ArrayPage, so pages added or removed here change
    * that same object.
    */
   private ArrayPage pages = new ArrayPage(); 
   /**
    * Parallel to pages: help.get(i) edits pages.Get(i), and nothing else reorders either list.
    */
   private ArrayList < HelpPageGeneric > help = new ArrayList < HelpPageGeneric >(); 
   private final JList pagesList;
   
   private final JComboBox ccontentPageHosterLink;
   private final JComboBox ccontentLng;
   private final JTextField ctitlePage;
   private final JList ccapsList;
   private final JButton ccapsAdd;
   private final JButton ccapsMuveUp;
   private final JButton ccapsDown;
   private final JButton ccapsKill;
   private final JTextArea ccontentText;
   private final JButton ccontentSave;
   private final JButton ccontentView;
   /**
    * Theme name stamped on each page that ButtonPageAdd creates; SetTheme changes it for later
    * additions only.
    */
   private String theme="";
   /**
    * Holds the multilingual title and text of the page being added, kept apart from the editors of
    * existing pages.
    */
   private final GTString gtTeam;
   
   public HelpHigh( String ftheme, ArrayPage fpages,
       JList fpagesList, JComboBox contentPageHosterLink, JTextField titlePage, JList capsList, JButton capsAdd,  
       JButton capsMuveUp, JButton capsDown, JButton capsKill, JComboBox contentLng, JTextArea contentText,  
       JButton contentSave, JButton contentView 
   ){
      pages = fpages;
      ccontentLng = contentLng;
      ccontentPageHosterLink = contentPageHosterLink;
      
      // Every editor gets the same shared widgets; only the PageInfo differs, so the editor of the
      // selected page decides what they show.
      for(int i=0;i<pages.Size();i++){
         HelpPageGeneric act=new HelpPageGeneric ( pages.Get(i), 
            titlePage, capsList, capsAdd, capsMuveUp, capsDown, capsKill, contentLng, contentText, contentView
         );
         help.add(act);
      }
      
      theme=ftheme;
      pagesList=fpagesList; 
      gtTeam=new GTString();
      // The language combo is registered before GuiShowAdd, which fills only a combo that is
      // already registered.
      gtTeam.GuiAdd(contentLng);
      gtTeam.GuiAdd(contentText,"txt");
      // The "title" note is the key that ButtonPageAdd later reads back through toTString.
      gtTeam.GuiAdd(titlePage,"title");
      gtTeam.GuiShowAdd();
      ctitlePage=titlePage;  
      ccapsList=capsList;
      ccapsAdd=capsAdd ;
      ccapsMuveUp=capsMuveUp;
      ccapsDown=capsDown;
      ccapsKill=capsKill;
      ccontentText=contentText;
      ccontentSave=contentSave;
      ccontentView=contentView; 
   }
   
   public void SetTheme( String ftheme ){
      theme=ftheme;
   }
    
   /**
    * A new list is built on each call; a page is a host exactly when its name equals one of these
    * ten entries.
    */
   public ArrayString WhiteList(){
      ArrayString ret=new ArrayString();
      ret.Add("index");
      ret.Add("contact");
      ret.Add("team");
      ret.Add("blog");
      ret.Add("products");
      ret.Add("gallery");
      ret.Add("repository");
      ret.Add("shock");
      ret.Add("ballance");
      ret.Add("planning");
      return ret;
   }
   
   /**
    * Keeps the order of pages, so the host combo lists hosts in the order they were stored.
    */
   private ArrayString HostPageList(){ 
      ArrayString ret=new ArrayString(); 
      for(int i=0;i<pages.Size();i++){
         if(WhiteList().IsInVector(pages.Get(i).name)){
            ret.Add(pages.Get(i).name);
         }
      }
      return ret; 
   }
   
   /**
    * Complement of HostPageList in pages order; its positions are the rows of pagesList, which
    * GetIndex relies on.
    */
   private ArrayString SubPageList(){
      ArrayString subpages=new ArrayString();
      for(int i=0;i<pages.Size();i++){
         if(!WhiteList().IsInVector(pages.Get(i).name)){
            subpages.Add(pages.Get(i).name);
         }
      }  
      return subpages; 
   }
   
   /**
    * The sub page list and the host combo are both rebuilt from scratch, so calling this after
    * every add or remove keeps them in step with pages.
    */
   public void Render(){
      pagesList.removeAll();
      pagesList.setListData(SubPageList().toArray());
      ccontentPageHosterLink.removeAllItems();
      ArrayString hostPage = HostPageList();
      for(int i=0;i<hostPage.Size();i++){
         ccontentPageHosterLink.addItem(hostPage.Get(i));
      }
   }
   
   public InfoRet  ClickMenuSelect(){
      int index=GetIndex();
      if(index!=-1){
         // the menu label of the page, in every language, is what its title field edits
         int menu=pages.menus.IndexOf(pages.Get(index).name);
         if(menu!=-1) help.get(index).SetTitle(pages.menus.GetShow(menu));
         help.get(index).Refresh();  
      }
      else{
         // Nothing is refreshed when no sub page is selected; the returned InfoRet is empty either
         // way.
         new MsgBox ("Seleziona un elemento prima con precisione");
      } 
      return new InfoRet (); 
   }
   
   /**
    * Maps a row of pagesList to a position in pages and help; with pages [index, about, contact,
    * faq] the list shows [about, faq], so row 1 gives "faq" and returns 3. Row -1 (no selection)
    * or a row past the sub page count gives -1.
    */
   private int GetIndex(){
      int index = pagesList.getSelectedIndex();
      if(index<0 || index >=SubPageList().Size()){
         return -1;
      }
      return pages.IndexOf(SubPageList().Get(index)); 
   }
   
   /**
    * i is a position in pages and help, as GetIndex returns, not a row of pagesList.
    */
   public TString GetTitle(int i){
      return help.get(i).GetTitle(); 
   }
   
   public void SetTitle(TString tstring , int i){
      help.get(i).SetTitle(tstring);
   }
   
   public void ComboLanguage(){ 
      int index = GetIndex();
      if(index!=-1){
         help.get(index).ComboLanguage(); 
      }
      else{
         // no sub page selected: the change is for the title and text of the page to add
         gtTeam.EventLanguageCombo();
      }
   }
   
   public void ButtonPageUpdateTitle(){ 
      int index = GetIndex();
      // A page with no menu entry is left untouched; otherwise the editor runs its update first,
      // and its title is then written into the menu entry.
      int menu = index!=-1 ? pages.menus.IndexOf(pages.Get(index).name) : -1;
      if(menu!=-1){
         help.get(index).ButtonPageUpdateTitle();
         pages.menus.SetShow(menu, help.get(index).GetTitle());
      }
   }
      
   /**
    * This and the handlers down to Refresh use the same pattern: act on the selected page's
    * editor, or return an empty InfoRet when nothing is selected.
    */
   public InfoRet ButtonCapsAdd(){ 
      int index = GetIndex();
      if(index!=-1){
         return help.get(index).ButtonCapsAdd();  
      }
      return new InfoRet(); 
   }
   
   public InfoRet ButtonCapsMoveUp(){ 
      int index = GetIndex();
      if(index!=-1){
         return help.get(index).ButtonCapsMoveUp();  
      }
      return new InfoRet(); 
   }
   
   public InfoRet ButtonCapsMoveDown(){ 
      int index = GetIndex();
      if(index!=-1){
         return help.get(index).ButtonCapsMoveDown(); 
      }
      return new InfoRet(); 
   }
   
   public InfoRet ButtonCapsKill(){ 
      int index = GetIndex();
      if(index!=-1){
         return help.get(index).ButtonCapsKill(); 
      }
      return new InfoRet(); 
   }
   
   public InfoRet ButtonContentSave(){ 
      int index = GetIndex();
      if(index!=-1){
         return help.get(index).ButtonContentSave();  
      }
      return new InfoRet(); 
   }
    
   
   public InfoRet ButtonContentView(){ 
      int index = GetIndex();
      if(index!=-1){
         return help.get(index).ButtonContentView();  
      }
      return new InfoRet(); 
   }
   
   public InfoRet ListCapsSelect(){ 
      int index = GetIndex();
      if(index!=-1){
         return help.get(index).ListCapsSelect();  
      }
      return new InfoRet(); 
   }
   
   public InfoRet Refresh(){ 
      int index = GetIndex();
      if(index!=-1){
         return help.get(index).Refresh();  
      }
      return new InfoRet(); 
   }
   
   /**
    * Builds the page, its menu entry and its editor in that order, then rebuilds the lists so the
    * new sub page shows up.
    */
   public void ButtonPageAdd(String pageName,String link){ 
      
      PageInfo page=new PageInfo ();
      page.name=pageName;
      page.theme=theme;
      pages.Add(page);
      
      // Stores what is on screen under the selected language before the title is read, so the last
      // edits are not lost.
      gtTeam.AddButtonSave(); 
      pages.menus.Add(gtTeam.toTString("title"),pageName,link); 
      // The page just added is the last in pages, so its editor is appended at the matching last
      // position of help.
      help.add(new HelpPageGeneric ( pages.Get(pages.Size()-1), 
        ctitlePage, ccapsList, ccapsAdd, ccapsMuveUp, ccapsDown, 
        ccapsKill, ccontentLng, ccontentText, ccontentView
        )
      );
      Render(); 
      
   }  
   
   /**
    * The page is removed from pages by name and its editor by position, keeping both lists aligned
    * before the lists are rebuilt.
    */
   public void ButtonPageKill(){
      int index = GetIndex();
      if(index!=-1){
         ArrayString name=new ArrayString();
         name.Add(pages.Get(index).name);
         pages.Kill(name);
         help.remove(index);
         Render();
      }
   }
   
   
   
}
