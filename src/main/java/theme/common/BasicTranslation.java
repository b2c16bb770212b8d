/*
 * Maps a translation key and a language name to display text for the generated pages. Every key
 * has an Italian text, returned when the language is exactly italian, and an English text for any
 * other language value. Keys are tested one after another in a fixed chain; a key that is not in
 * the chain is reported as an error and returned unchanged.
 */
package theme.common;

import gbase.Report;

public class BasicTranslation {

    /**
     * Passed to Report when a key is unknown, so the error message names this class as its source.
     */
    private final String ClassName = "BasicTranslation";

    public BasicTranslation()
    {
    }

    /**
     * Compares name against each known key in turn and returns on the first match. Both name and
     * lng are matched exactly and case-sensitively, so Italian or ITALIAN fall through to the
     * English text.
     */
    public String Loc(String name, String lng)
    {
        //general word
        if(name.compareTo("legalnote")==0)
        {
            // compareTo returning 0 means the strings are equal, so every test in this method is
            // an exact string match. Any lng other than italian, including an empty string, gets
            // the English text.
            if(lng.compareTo("italian") == 0)
                return "Il punto di consegna dei beni è da considerarsi la sede fisica che coincide con l'indirizzo indicato nella sezione di conttatto";
            else
                return "The place of delivery of the goods is the physical seat at the address given in the contact section";
        }
        if(name.compareTo("cookiesfreezone")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Questo sito non fa uso di cookies per proteggere realmente la privacy";
            else
                return "This web site is cookies free to real protect your privacy";
        }
        if(name.compareTo("bannergdpr")==0)
        {
            // The banner text carries raw HTML: line breaks, bold tags and a link to
            // gdprcookies.htm. BannerGdpr places it into the page as-is, so the markup here is
            // rendered as written.
            if(lng.compareTo("italian") == 0)
                return "Questo sito usa cookies.<br>Alcuni di questi cookie sono essenziali, mentre alcuni ci aiutano a migliorare la tua esperienza fornendoci approfondimenti su come il sito web viene utilizzato<br>Per maggiori informazioni sui cookies che noi usamo, perfavore guarda <a href=\"gdprcookies.htm\"><b>Privacy Policy</b></a><br>Cookie necessari<br>I \"Necesary Cookies\" abilitano le funzioni essenziali. La website non potrà funzionare correttamente senza questi cookie.<br>Gli \"Analytical cookies\" ci aiutano a migliorare il nostro sitoweb collezionando e riportando le informazioni sul suo utilizzo.<br>I \"Social Sharing Cookies\"<br>Noi usiamo i \"Social Sharing Cookies\" per permetterti di scambiare alcune informazioni della pagina del nostro sito web sui social media.<br>Questi plugins utilizzano cookies in modo tale che venga corettamente visaulizzato quante volte la pagina è stata letta";
            else
                return "This site uses cookies.<br>Some of these cookies are essential, while others help us to improve your experience by providing insights into how the site is begin used.<br>For more detailed information on the cookies we use, please check our <a href=\"gdprcookies.htm\"><b>Privacy Policy</b></a><br>Necesary Cookies<br>Necessary cookies enable core functionality. The website cannot function properly without these cookies.<br>Analytical cookies help us to improve our website by collecting and reporting information on its usage.<br>Social Sharing Cookies<br>We use some social sharing plugins, to allow you to share certain pages of our website on social media.<br>These plugins place cookies so that you can correctly view how many times a page has been readed";
        }
        // Labels the accept button in the banner built by BannerGdpr.RenderHTML.
        if(name.compareTo("accept")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Accetta";
            else
                return "Accept";
        }
        // gotop, more and contact are short button or link labels, each with one Italian and one
        // English form.
        if(name.compareTo("gotop")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Vai su";
            else
                return "To the top";
        }
        if(name.compareTo("more")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Approfondisci";
            else
                return "More";
        }
        if(name.compareTo("contact")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Contattaci";
            else
                return "Contact us";
        }
        if(name.compareTo("supportedby")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Sito web sviluppato da XXX con il supporto di YYY";
            else
                return "Web site developed by XXX with YYY support";
        }
        // Used as the button label in ElementDownload's HTML and AMP output.
        if(name.compareTo("download")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Scarica";
            else
                return "Download";
        }
        // Used as the label of the first filter button in ElementGallery.
        if(name.compareTo("showall")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Mostra tutti";
            else
                return "Show all";
        }

        //contact
        if(name.compareTo("mail")==0)
        {
            // Both branches return the same text, so this key gives the same label in every
            // language; skype below behaves the same way.
            if(lng.compareTo("italian") == 0)
                return "Mail";
            else
                return "Mail";
        }
        // Each -info key pairs with the key of the same prefix, as mail-info goes with mail, and
        // holds an explanatory sentence rather than a label.
        if(name.compareTo("mail-info")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Per poter usufruire della funzione deve essere configurato un client mail";
            else
                return "To use this function you should have a configurated email client on your PC";
        }
        if(name.compareTo("phone")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Telefono";
            else
                return "Phone";
        }
        if(name.compareTo("phone-info")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Per poter usufruire della funzione chiama è necessario cliccare da uno smartphone";
            else
                return "To use this function you have to click from a smartphone";
        }
        if(name.compareTo("skype")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Skype";
            else
                return "Skype";
        }
        if(name.compareTo("skype-info")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Per poter usufruire della funzione chiama è necessario installare skype";
            else
                return "To use this function you must have install Skype";
        }
        if(name.compareTo("address")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Indirizzo";
            else
                return "Address";
        }
        // address-start-nav labels the navigation action, and address-info says in both languages
        // that it starts automatically only on Android.
        if(name.compareTo("address-start-nav")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Avvia il navigatore";
            else
                return "Start the navigator";
        }
        if(name.compareTo("address-info")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Il navigatore dal sito è automaticamente avviabile solo su Android";
            else
                return "The naigation tag is usable only on Android devices";
        }

        //form
        if(name.compareTo("contact-invite")==0)
        {
            // The contact- keys return short prompts and field labels, such as Your name and
            // Message.
            if(lng.compareTo("italian") == 0)
                return "Può rimanere in contatto per qualunque sua esigenza";
            else
                return "Lets get in touch";
        }
        if(name.compareTo("contact-mailorphone")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "La sua e-mail o il suo recapito telefonico";
            else
                return "Your e-mail or phone number";
        }
        if(name.compareTo("contact-title")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Titolo del messaggio";
            else
                return "Title";
        }
        if(name.compareTo("contact-namesurname")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Il suo nome";
            else
                return "Your name";
        }
        if(name.compareTo("contact-message")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Il suo messaggio";
            else
                return "Message";
        }
        // contact-gdpr is the text for reading the privacy notice. contact-send is the send text,
        // which in both languages states that sending means accepting that notice.
        if(name.compareTo("contact-gdpr")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Leggi l'informativa privacy";
            else
                return "Read GDPR";
        }
        if(name.compareTo("contact-send")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Accetta informativa privacy e invia";
            else
                return "Espress consent the GDPR and send it";
        }
        if(name.compareTo("contact-wcard")==0)
        {
            if(lng.compareTo("italian") == 0)
                return "Contattami";
            else
                return "Contact me";
        }

        // Reached only when no key matched. It logs the unknown key through Report together with
        // the class and method names.
        new Report().Error(ClassName,"Loc","Unknow word to translate [" + name + "]");
        // Returning the key itself lets the page still render, with the raw key shown where text
        // was expected; for example Loc("cart", "italian") yields cart after the error is logged.
        return name;
    }

}
