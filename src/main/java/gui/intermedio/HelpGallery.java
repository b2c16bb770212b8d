package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.MAC;

import ggui.MsgBox;

import graphic2d.Image;
import graphic2d.InfoImage;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import theme.InfoCap;
import theme.InfoPhoto;
import theme.PageInfo;

//Gestisce la gallery
public class HelpGallery implements EventAddGallery{
    private final String ClassName = "HelpGallery";
    //Info semplificata Istanza Programma
    PageInfo chome;
    //Controlli Menu categorie
    JList cmenu;
    JTextField cmenuName;
    JButton cmenuAdd;
    JButton cmenuMuveUp;
    JButton cmenuDown;
    JButton cmenuKill;
    //Controllo lista caps
    JList ccapsList;
    JButton ccapsAdd;
    JButton ccapsMuveUp;
    JButton ccapsDown;
    JButton ccapsKill;
    //Controlli Content
    JTextArea ccontentText;
    JButton ccontentSave;
    JButton ccontentView;
    JComboBox ccontentLng;
    //Titolo pagina
    private final JTextField ctitlePage;
    //Testo e titolo multilingue
    private final GTString contentGT;

    /*
     * Connette la finestra di gestione con un oggetto esterno */
    public HelpGallery(PageInfo home,JTextField titlePage,JTextField menuName,JList menuList,JButton menuAdd,JButton menuMuveUp,JButton menuDown,JButton menuKill,
                       JList capsList,JButton capsAdd,JButton capsMuveUp,JButton capsDown ,JButton capsKill,JComboBox contentLng,JTextArea contentText,JButton contentSave,JButton contentView ) {
        //Istanza del programma
        chome=home;
        //Titolo pagina
        ctitlePage=titlePage;
        //Menu titolo
        cmenuName=menuName;
        cmenu=menuList;
        cmenuAdd=menuAdd;
        cmenuMuveUp=menuMuveUp;
        cmenuDown=menuDown;
        cmenuKill=menuKill;
        //Caps
        ccapsList=capsList;
        ccapsAdd=capsAdd;
        ccapsMuveUp=capsMuveUp;
        ccapsDown=capsDown;
        ccapsKill=capsKill;
        //Content
        ccontentText=contentText;
        ccontentSave=contentSave;
        ccontentView=contentView;
        ccontentLng=contentLng;
        //TString
        contentGT=new GTString ();
        contentGT.GuiAdd(contentLng);
        contentGT.GuiAdd(contentText,"txt");
        contentGT.GuiAdd(ctitlePage,"title");


    }//End
    /*
     * Prende il titolo della pagina */
    public TString GetTitle() {
        // Title and text share one multilingual store, keyed "title" and "txt".
        return contentGT.toTString("title");
    }//End
    /*
     * Aggiorna il titolo in base al nuovo */
    public void SetTitle(TString tstring) {
        contentGT.Set("title",tstring);
        // Re-fires the language combo so the title field shows the new value for the chosen
        // language.
        contentGT.AddComboClick(true);
    }//End

    //ActionEvent
    /*
     * Aggiunge un menu */
    public InfoRet ButtonMenuAdd() {
        // An empty name is refused before CategoryAdd, so no blank category is created.
        if (cmenuName.getText().isEmpty()) {
            new MsgBox("Error","Choise a category name for the gallery");
            return new InfoRet(ClassName,"ButtonMenuAdd","Name empty",false);
        }
        chome.photos.CategoryAdd(cmenuName.getText());
        //Aggiorna i titoli
        Refresh();
        return new InfoRet();
    }//End
    /*
     * Sposta in alto il menu */
    public InfoRet ButtonMenuMoveUp() {
        // The selected index can be -1 when nothing is chosen; the value is passed on unchecked.
        chome.photos.CategoryMoveUp(cmenu.getSelectedIndex());
        //Aggiorna i titoli
        Refresh();
        return new InfoRet();
    }//End
    /*
     * Sposta in basso il menu */
    public InfoRet ButtonMenuMoveDown() {
        chome.photos.CategoryMoveDown(cmenu.getSelectedIndex());
        //Aggiorna i titoli
        Refresh();
        return new InfoRet();
    }//End
    /*
     * Elimina un elemento */
    public InfoRet ButtonMenuKill() {
        //Rimuove la categoria
        chome.photos.CategoryKill(cmenu.getSelectedIndex());
        //Aggiorna i titoli
        Refresh();
        return new InfoRet();
    }//End
    /*
     * Mostra Gui Aggiunta */
    public InfoRet ButtonCapsAdd() {
        //Crea la finestra di collocamento
        GuiAddGallery gui =new  GuiAddGallery(this,"gallery",chome.photos.CategoryGetArray());
        //Mostra la finestra
        gui.setVisible(true);
        return new InfoRet();
    }//End
    /*
     * Sposta le caps verso l'alto */
    public InfoRet ButtonCapsMoveUp() {
        // Caps and photos are moved at the same index so the two lists stay aligned one to one.
        chome.caps.MoveUp(ccapsList.getSelectedIndex());
        chome.photos.MoveUp(ccapsList.getSelectedIndex());
        //Refresh
        Refresh();
        return new InfoRet();
    }//End
    /*
     * Sposta le caps verso il basso */
    public InfoRet ButtonCapsMoveDown() {
        chome.caps.MoveDown(ccapsList.getSelectedIndex());
        chome.photos.MoveDown(ccapsList.getSelectedIndex());
        //Refresh
        Refresh();
        return new InfoRet();
    }//End
    /*
     * Rimuove la caps selezionata */
    public InfoRet ButtonCapsKill() {
        // Removing from both lists at once keeps caption i paired with photo i.
        chome.caps.Kill(ccapsList.getSelectedIndex());
        chome.photos.Kill(ccapsList.getSelectedIndex());
        //Refresh
        Refresh();
        return new InfoRet();
    }//End
    /*
     * Aggiorna contenuto*/
    public InfoRet ButtonContentSave() {
        //Prende l'indice
        int i=ccapsList.getSelectedIndex();
        //controllo
        if (i<0 || i>=chome.caps.Size()) new MsgBox("Seleziona un elemento prima con precisione");
        else {
            //Copia del cap
            InfoCap nc=new InfoCap(chome.caps.Get(i));
            //Aggiorna il cap
            nc.cap.Set(ccontentText.getText(),(String) ccontentLng.getSelectedItem());
            //Salva la nuova modifica
            chome.caps.Set(i,nc);
    }
        return new InfoRet();
    }//End

    public InfoRet ButtonContentView() {
        return new InfoRet();
    }//End

    //EventListSelection
    public InfoRet ListCatsSelect() {
        return new InfoRet();
    }

    public InfoRet ListCapsSelect() {
        //prende l'indice
        int i=ccapsList.getSelectedIndex();
        //Controllo
        if (i<0 || i>=chome.caps.Size()) new MsgBox("Seleziona un elemento prima con precisione");
        else {
            // The text shown is the caption in the language currently chosen in the combo.
            ccontentText.setText(chome.caps.Get(i).cap.Get((String) ccontentLng.getSelectedItem()));
        }
        return new InfoRet();
    }

    /*
     * Cambia linguaggio */
    public void ListLangSelect() {
        //Evento
        contentGT.EventLanguageCombo();
    }
    //End

    //gestione interna
    /*
     * Rinfresca tutte le liste e i dati */
    public InfoRet Refresh() {
        //Menu - categorie
        cmenu.removeAll();
        // The category list is rebuilt in full from the photo store after every change.
        cmenu.setListData(chome.photos.CategoryGetArray().toArray());
        //Caps - Item rappresentati con il titolo
        ccapsList.removeAll();
        // Caps are listed by title, in the same order as the photo store.
        ccapsList.setListData(chome.photos.GetCapsTitle());
        //Aggiorna l'etichetta del linguaggio
        contentGT.GuiShowAdd();
        return new InfoRet();
    }//End
    /*
     * Aggiunge una foto con content
     * int iCap - indice del cap
     * String note - destinazione della foto
     * String path - percorso immagine
     * TString cap - testo della caption
     * ArrayString category - categorie della foto */
    @Override
    public InfoRet Stage2Photo(int iCap,String note,String path,TString cap,ArrayString category) {
        //Controllo estensione immagine
        if (!(path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".jpeg") || path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".svg"))) {
            // The extension check ignores case, so ".JPG" or ".Png" is accepted.
            return new InfoRet(ClassName,"Stage2Photo","Are accepted only jpg,png,svg format",false);
        }
        //Prende informazioni sull'immagine
        Image img=new Image();
        // Reads the image info so the aspect ratio can be checked before the photo is stored.
        InfoImage info=img.GetInfo(new MAC("siteofiste.helppage"), path);
        //Controllo proporzioni
        if (info.noFault()) {
            // A photo whose ratio is off opens the editor and blocks until the user decides; a
            // failed info read skips this.
            if (!info.ImageIsPerfectAspectRatio()) {
                //Crea una sessione di modifica
                PhotoEditorCaller P=new PhotoEditorCaller(path,true,false);
                //Attende la scelta dell'utente
                P.WaitUserChoise();
            }
        }
        // Only a "gallery" note stores the photo; any other note returns success without adding
        // anything.
        if (note.compareToIgnoreCase("gallery")==0){
            //INFO istante
            InfoPhoto gallery =new InfoPhoto();
            //Percorso immagine
            gallery.SetPath(path);
            //Categorie
            gallery.SetCategory(category);
            //Aggiunge al contenitore di foto
            chome.photos.Add(gallery);
            //istante del cap
            InfoCap cInfo=new InfoCap();
            //Caption
            cInfo.cap =cap;
            //Aggiunge al contenitore caps
            chome.caps.Add(cInfo);
            //Stampa il testo
            ccontentText.setText(cInfo.cap.Get((String) ccontentLng.getSelectedItem()));
            //Aggiorna la gui piccola
            Refresh();
        }
        return new InfoRet();
    }//end
    //Aggiorna il titolo
    public void ButtonPageUpdateTitle() {
        //prende il titolo
        TString title=GetTitle();
        //Cambia il testo
        title.Set(ctitlePage.getText(),(String) ccontentLng.getSelectedItem());
        //Set
        SetTitle(title);
    }
}
