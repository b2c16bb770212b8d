/*
 * Links the Swing widgets of a help page to the page's attached file list, turning button presses
 * into repository and package edits on chome.files and then redrawing both lists. Repositories are
 * kept as categories of that list, while packages are attachments whose path ends in .deb or .rpm.
 * The add buttons open dialogs that call back into one of the two Stage2Package methods with a
 * note ("repo" or "package") that picks the action. The page title is kept per language in a
 * GTString bound to the title field and the language combo.
 */
package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.MAC;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import servicepackages.PackageRepoNewInfo;

import theme.InfoAttach;
import theme.PageInfo;

public class HelpRepository implements EventAddPackage,EventAddRepo
    {
    private final String ClassName="HelpRepository";
    PageInfo chome;
    JList crepos;
    JButton cmenuAdd;
    JButton cmenuKill;
    JList cpackage;
    JButton cpackageAdd;
    JButton cpackageKill;
    private final JComboBox ccontentLng;
    private final JTextField ctitlePage;
    private final GTString contentGT;

    /**
     * Keeps the widgets and registers the combo and the title field with contentGT under the
     * "title" key that GetTitle and SetTitle later read and write.
     */
    public HelpRepository(PageInfo home,JTextField titlePage,JComboBox contentLng,JList menuList,JButton menuAdd,JButton  menuKill,JList packageList,JButton packageAdd,JButton  packageKill)
        {
        chome=home;
        ctitlePage=titlePage;
        crepos=menuList;
        cmenuAdd=menuAdd;
        cmenuKill=menuKill;
        cpackage=packageList;
        cpackageAdd=packageAdd;
        cpackageKill=packageKill;
        ccontentLng=contentLng;
        contentGT=new GTString();
        contentGT.GuiAdd(contentLng);
        contentGT.GuiAdd(ctitlePage,"title");
        };

    public TString GetTitle()                                {return(contentGT.toTString("title"));};
    public void SetTitle(TString tstring)                    {contentGT.Set("title",tstring);contentGT.AddComboClick(true);};
    public void ListLangSelect() {contentGT.EventLanguageCombo();};
    public InfoRet ButtonMenuAdd(MAC mac)
        {
        // The "repo" note must come back in Stage2Package(int,String,PackageRepoNewInfo), which
        // ignores any other note.
        GuiAddRepo gui=new GuiAddRepo(mac,this,"repo" );
        gui.setVisible(true);
        return(new InfoRet());
        };
    public InfoRet ButtonMenuKill()
        {
        // With no repository selected, JList.getSelectedValue returns null and that null is passed
        // to CategoryKill.
        chome.files.CategoryKill((String) crepos.getSelectedValue());
        Refresh();
        return(new InfoRet());
        };
    public InfoRet ButtonPackageAdd()
        {
        GuiAddPackage gui=new GuiAddPackage(this,"package",chome.files.CategoryList());
        gui.setVisible(true);
        return(new InfoRet());
        };
    public InfoRet ButtonPackageKill() 
        {
        // Walks backward so that removing an entry with Kill does not shift the indices still to
        // be visited; for example "pool/main/x.deb" is removed when "pool/main" is selected.
        for(int i=chome.files.Size()-1;i>=0;i--)
            {
            String path=chome.files.Get(i).path;
            ArrayString note=chome.files.Get(i).notes;
            int last=path.lastIndexOf("/");
            // Paths with no slash never match and are kept.
            if(last!=-1)
                { if(path.substring(0,last).equals(cpackage.getSelectedValue())) chome.files.Kill(path); };
            System.out.println("#HelpRepositoryButtonPackageKill: note per ["+path+"] "+note.toString(","));
            };
            Refresh();
        return(new InfoRet());
        };
    public InfoRet Refresh()
        {
        crepos.removeAll();
            crepos.setListData(chome.files.CategoryGetArray().toArray());
        cpackage.removeAll();
        ArrayString toShow=new ArrayString();
        for(int i=0;i<chome.files.Size();i++)
            {
            String path=chome.files.Get(i).path;
            ArrayString note=chome.files.Get(i).notes;
            int last=path.lastIndexOf("/");
            // The package list shows each path up to its last slash, so "pool/main/x.deb" is
            // listed as "pool/main"; paths with no slash are left out.
            if(last!=-1) toShow.Add(path.substring(0,last));
            System.out.println("#HelpRepositoryRefresh: note per ["+path+"] "+note.toString(","));
            };
            cpackage.setListData(toShow.toArray());
        contentGT.GuiShowAdd();
        return(new InfoRet());
        };
    @Override
    public InfoRet Stage2Package(int iCap,String note,String path,ArrayString category) 
        {        
        // The check ignores case, so "X.DEB" passes; other extensions return a failed InfoRet,
        // while a valid path with a note other than "package" is accepted but not added.
        if( path.toLowerCase().endsWith(".deb") || path.toLowerCase().endsWith(".rpm"))
            {
            if(note.compareToIgnoreCase("package")==0) 
                {
                InfoAttach I=new InfoAttach();
                I.path=path;
                I.category=new ArrayString(category);
                I.notes=new ArrayString();
                chome.files.Add(I);
                Refresh();
                };
            }
        else return( new InfoRet("HelpRepository","Stage2Package","Are accepted only deb,rpm format",false));           
        return(new InfoRet()); 
        };
    @Override
    public InfoRet Stage2Package(int iCap,String note,PackageRepoNewInfo info)
        {   
        if(note.compareToIgnoreCase("repo")==0)  
            {
            chome.files.CategoryAdd(info.toStringInit()); 
            Refresh();
            };
        return(new InfoRet()); 
        };
    
    public void ButtonPageUpdateTitle()
        {
        TString title=GetTitle();
        // Stores the field text under the language selected in the combo, keeping the other
        // languages of the title as they were.
        title.Set(ctitlePage.getText(),(String) ccontentLng.getSelectedItem());
        SetTitle(title);
        };
    
    };
