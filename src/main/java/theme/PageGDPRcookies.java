/*
 * Builds a static HTML page holding an Italian privacy and cookie notice and returns it as one
 * string. Render appends a fixed head and a link back to the index page, then one of two blocks of
 * body text chosen by the lng argument, then the closing tags, all into a single StringBuilder.
 * The ArrayPage argument supplies three values spliced into the markup: the page extension for the
 * back link, and the title and url values quoted in the notice. Both branches emit Italian text
 * and differ only in a few newline characters. The main method renders the page once with a
 * default ArrayPage and prints it.
 */
package theme;

/**
 * The class holds no fields, so one instance can render any number of pages and calls do not
 * affect one another.
 */
public class PageGDPRcookies 
{
    /**
     * Returns the complete document from the opening html tag to the closing one and writes
     * nothing elsewhere. ext must be non-null because ext.GetPageExtension() runs before the
     * branch, and a null lng throws NullPointerException at the comparison.
     */
    public String Render(String lng, ArrayPage ext)
    {
        // This fixed Italian phrase follows the words about where the data controller is based, in
        // both branches. It refers readers to the site's contact section instead of giving a
        // location, and it is the only local text the two branches share.
        String sede = "come specificato nella sezione di contatti del sito";
        // Every fragment goes through this one builder in document order. The head must be
        // appended first and the closing tags last, because anything appended after the closing
        // tags would land outside the html element.
        StringBuilder ret = new StringBuilder();
        // Opens the document and adds the back link. Its href is "./index" followed by whatever
        // GetPageExtension returns, so a value of ".html" gives "./index.html". The link is
        // relative, so it resolves against the directory of the page that serves this output.
        ret.append("<html>\n"+
        "  <head>\n"+
        "    <title>GDPR</title>\n"+
        "  </head>\n"+
        "  <body>\n"+
        "    <p>\n"+
        "    GDPR informations<br>\n"+
        "    <a href=\"./index"+ext.GetPageExtension()+"\">Back to the home</a>.\n"+
        "    </p>\n"
        );
    // compareToIgnoreCase returns 0 only for an exact match that ignores case. "Italian" and
    // "ITALIAN" take this branch, while "it", "ita" or "italiano" fall through to the else branch.
    // main passes "en", so running main exercises only the else branch.
    if (lng.compareToIgnoreCase("italian")==0) 
    {
        // Heading plus the legal reference line, with an extra <br> that leaves a blank line
        // before the body text. The curly apostrophes and accented letters are non-ASCII, so they
        // display correctly only if the source is compiled with an encoding that matches the file.
        ret.append("<b>Privacy Policy</b><br>"+
        "(Informazioni, ai sensi dell’artt. 12, 13, 14 del Regolamento Privacy Europeo N. 2016/679 - Informativa ai sensi dell’art.13 - D.Lgs.196/2003)<br>"+
        "<br>");
            
        // From here on, each text append is a whole HTML paragraph ending in <br> with no newline.
        // The raw output of this branch is therefore a few very long lines, which does not change
        // what the browser shows.
        ret.append("In questa pagina si descrivono le privacy policy adottate da società  titolare del trattamento, in relazione ai trattamenti di dati personali effettuati, sia attraverso i siti internet istituzionali, sia nel corso della normale attività. Si ricorda che per dato personale si intende qualsiasi informazione relativa a persona fisica, identificata o identificabile.<br>");    
        ret.append("Qualora le informazioni fornite fossero ritenute non chiare o insufficienti è possibile contattare il Titolare del trattamento ai recapiti di seguito indicati;<br>");     
        ret.append("I dati personali dell'utente sono utilizzati da società che ne è titolare per il trattamento, nel rispetto dei principi di protezione dei dati personali stabiliti dal Regolamento GDPR 2016/679.<br>");  
        // Each section heading is bold text preceded by <br>. Combined with the trailing <br> of
        // the paragraph before it, this leaves one blank line above each heading.
        ret.append("<br><b>MODALITÀ E FINALITÀ DEL TRATTAMENTO DATI</b><br>");     
        // Splices ext.title into the sentence naming the data controller, followed directly by the
        // sede phrase. The value goes in as is, with no HTML escaping, so any markup characters in
        // it reach the page unchanged. If title is a null reference, string concatenation writes
        // the word null.
        ret.append("Il 'titolare' del trattamento è la ditta "+ext.title+" che ha sede "+sede+"<br>");
        // This paragraph, on how personal data supplied by users is used and when further consent
        // applies, interpolates nothing, so it stays the same whatever ext holds.
        ret.append("Tutte le informazioni personali da Voi forniteci sono il risultato di una vostra libera scelta; non disponiamo di mezzi illeciti per ottenere queste informazioni senza il Vostro consenso. Le informazioni che ci fornite attraverso l’invio di una e-mail e/o attraverso la compilazione del form di registrazione vengono utilizzate solo per rispondere alla Vostre domande o per soddisfare le Vostre richieste; solo previa manifestazione espressa del consenso da parte Vostra, la nostra organizzazione potrà utilizzare i Vostri dati personali per finalità quali invio di informazioni di carattere promozionale e commerciale, ovvero relative a nuove offerte di prodotti o servizi; infine, solo previa ulteriore manifestazione del proprio specifico consenso, i Vostri dati personali potranno essere messi a disposizione dei nostri partner commerciali in grado di trasmettere informazioni utili o di inviare materiale promozionale di Vostro interesse.<br>");
        // A standalone <br> separates the consent paragraph from the paragraph on data the servers
        // record automatically.
        ret.append("<br>");
        // This fixed paragraph covers request data such as IP addresses and response codes that
        // the site's systems collect while handling requests.
        ret.append("I sistemi informatici e le procedure software preposte al funzionamento di questo sito web acquisiscono, nel corso del loro normale esercizio, alcuni dati personali la cui trasmissione è implicita nell’uso dei protocolli di comunicazione di internet. Si tratta di informazioni che non sono raccolte per essere associate a interessati identificati, ma che per loro stessa natura potrebbero, attraverso elaborazioni ed associazioni con dati detenuti da terzi, permettere di identificare gli utenti. In questa categoria di dati rientrano gli indirizzi IP o i nomi a dominio dei computer utilizzati dagli utenti che si connettono al sito, gli indirizzi in notazione URI (Uniform Resource Identifier) delle risorse richieste, l’orario della richiesta, il metodo utilizzato nel sottoporre la richiesta al server, la dimensione del file ottenuto in risposta, il codice numerico indicante lo stato della risposta data dal server (buon fine, errore ..) ed altri parametri relativi al sistema operativo e all’ambiente informatico dell’utente. Questi dati vengono utilizzati al solo fine di ricavare informazioni statistiche anonime sull’uso del sito e per controllarne il corretto funzionamento e vengono cancellati immediatamente dopo l’elaborazione. I dati potrebbero essere utilizzati per l’accertamento di responsabilità in caso di ipotetici reati informatici ai danni del sito.<br>");    
            
        // Starts the cookie section. The <br> inside the bold element splits it into a main
        // heading and a sub-heading, both bold.
        ret.append("<br><b>COOKIES<br>Cosa sono i cookies</b><br>"); 
        ret.append("Un \"cookie\" è un file di testo salvato nel computer dell'utente nel momento in cui questo accede ad un sito web con lo scopo di fornire informazioni ogni volta che l'utente ritorna sullo stesso sito. E' una sorta di promemoria della pagina internet visitata. Con il cookie, il server web invia informazioni al browser dell'utente (Internet Explorer, Mozilla Firefox, Google Chrome, ecc.)  memorizzate sul computer di quest'ultimo, e saranno rilette ed aggiornate ogni qual volta l'utente ritornerà sul sito. In questo modo il sito Web può adattarsi automaticamente all'utente. Nel corso della navigazione l'utente potrebbe ricevere sul suo terminale anche cookie di siti diversi (cookies di \"terze parti\"), impostati direttamente da gestori di detti siti web e utilizzati per le finalità e secondo le modalità da questi definiti.<br>"); 
        ret.append("In funzione della loro durata, si distinguono in cookie di sessione (ossia quelli temporanei e cancellati automaticamente dal terminale al termine della sessione di navigazione, chiudendo il browser) ed in cookie persistenti (ossia quelli che restano memorizzati sul terminale fino alla loro scadenza o cancellazione da parte dell'utente).\u2028\u2028In base alla funzione e alla finalità di utilizzo, i cookie possono suddividersi in cookie tecnici e cookie di profilazione.<br>");
            
        // Three sub-sections follow, on technical, profiling and third-party cookies. Each has a
        // bold heading and one or two fixed paragraphs.
        ret.append("<br><b>Cookie tecnici</b><br>");  
        ret.append("Alcuni cookie sono usati per eseguire autenticazioni informatiche, monitoraggio di sessioni e memorizzazione di informazioni specifiche sugli utenti che accedono ad una pagina web. Questi cookie, cosiddetti tecnici, sono spesso utili per consentire di navigare in un sito web e utilizzarne tutte le funzionalità. I cookie tecnici sono quelli il cui utilizzo non richiede il consenso dell'utente.<br>");
        ret.append("A questa categoria appartengono anche gli analytics cookie. Si tratta di cookie che raccolgono informazioni circa l'utilizzo che un utente fa di un sito web e che consentono di migliorarne il funzionamento. Ad esempio gli analytics cookie mostrano quali sono le pagine più frequentemente visitate, consentono di verificare quali sono gli schemi ricorrenti d'utilizzo di un sito web e aiutano a comprendere ogni difficoltà che l'utente incontra nell'utilizzo.<br>");
            
        ret.append("<br><b>Cookie di profilazione</b><br>"); 
        // This paragraph states that profiling cookies need the user's prior informed consent.
        // Like the other explanatory paragraphs it depends on no input.
        ret.append("Altri cookie possono invece essere utilizzati per monitorare e profilare gli utenti durante la navigazione, studiare i loro movimenti e abitudini di consultazione del web o di consumo (cosa comprano, cosa leggono, ecc.), anche allo scopo di inviare pubblicità di servizi mirati e personalizzati. Si parla in questo caso di cookie di profilazione. L'utilizzo di detti cookie necessita dell'acquisizione preventiva del libero consenso informato dell'utente ai sensi dell'art. 7 del Regolamento UE 2016/679.<br>");
            
        ret.append("<br><b>Cookie di terze parti</b><br>"); 
        ret.append("Può accadere anche che una pagina web contenga cookie provenienti da altri siti e contenuti in vari elementi ospitati sulla pagina stessa, come ad esempio banner pubblicitari, immagini, video, mappe o specifici link a pagine web di altri domini che risiedono su server diversi da quello sul quale si trova la pagina richiesta. In altre parole, questi cookie sono impostati direttamente da gestori di siti web o server diversi da questo sito web. Parliamo, in questi casi, dei cosiddetti cookie terze parti, che di solito sono utilizzati a fini di profilazione. L'utilizzo di questi cookie necessita dell'acquisizione preventiva del libero consenso informato dell'utente.<br>");
            
        // Heading for the part describing the site's own and third-party cookies. The next
        // paragraph is the first in this section that depends on ext.
        ret.append("<br><b>Tipologie di cookie utilizzati dal nostro sito</b><br>"); 
        // Inserts ext.url, unescaped, into the sentence on the site's own cookies. The same value
        // appears again in the social plugin section, and these are the only two places the site's
        // address enters this branch.
        ret.append("Le funzioni principali dei cookies installati da "+ext.url+" sono tecniche, vengono utilizzati per migliorare costantemente il Servizio, per l'autenticazione, per fini statistici, come il conteggio delle visite al sito. L'utilizzo di cookies è dunque strettamente finalizzato a facilitare le funzioni del server di durante la navigazione del Servizio.<br>");
        ret.append("Il sito consente inoltre l'invio dei seguenti cookie di terze parti. Questi cookie non sono strumenti di nostra titolarità, per maggiori informazioni, pertanto, è possibile accedere all'informativa ed ai moduli di acquisizione del consenso delle terze parti, cliccando sui link riportati.<br>");
        // The next paragraphs name the outside analytics, sharing-widget, video and advertising
        // services that may set cookies. They are fixed text, so they must be edited by hand if
        // the site stops using a service.
        ret.append("Per migliorare il sito web e comprendere quali parti o elementi siano maggiormente apprezzati dagli utenti, sono utilizzati come strumento di analisi anonima e aggregata, i cookie di terza parte di Google Analytics. Questi cookie non sono strumenti di nostra titolarità, per maggiori informazioni, pertanto, è possibile consultare l'informativa fornita da Google.<br>");
        ret.append("Le pagine del sito web incorporano al loro interno alcuni widget e pulsanti di condivisione di Facebook e Linkedin, per permettere all'utente di condividere i contenuti del sito web sui propri canali social, e di interagire con i nostri canali. Questi cookie non sono strumenti di nostra titolarità, ma sono creati rispettivamente da Facebook e Linkedin nel momento in cui si utilizza il rispettivo widget o pulsante di condivisione. Per saperne di più visitare le seguenti pagine informative: Facebook e Linkedin.<br>");
        ret.append("Alcune pagine web incorporano al loro interno dei contenuti video di YouTube oppure di Vimeo. Visitando una pagina contenente un video, o facendo clic per visualizzare il video, potrebbero essere richiamati cookie provenienti da YouTube o Vimeo. Questi cookie non sono strumenti di nostra titolarità. Per saperne di più visitare la pagina informativa di Google o Vimeo.<br>");
        ret.append("Il sito internet potrebbe utilizzare i programmi di Facebook ADS gestito da Facebook Inc., Google Adwords e la tecnologia Google Remarketing, gestiti da Google Inc. Anche la funzione monitoraggio delle conversioni di Facebook ADS e AdWords utilizza i cookie per aiutarci a tenere traccia delle vendite e di altre conversioni.<br>");
            
        // Cookie management section, explaining how users can delete or block cookies through
        // their browser settings.
        ret.append("<br><b>Gestione dei cookie</b><br>"); 
        ret.append("L'utente può gestire le proprie preferenze relative ai cookie attraverso le funzionalità presenti nei comuni browser che consentono di cancellare/rimuovere i cookie (tutti o alcuni) o di cambiare le impostazioni del browser stesso in modo da bloccare l'invio dei cookie o di limitarlo a siti specifici (rispetto ad altri).<br>");
        // The only paragraph in the branch with inline anchors to browser help pages. They use
        // absolute addresses, so they resolve the same wherever this page is served.
        ret.append("Pertanto è possibile negare l'utilizzo dei cookie, seguendo la procedura di disabilitazione prevista dal proprio browser. Di seguito si riportano le modalità proposte dai principali browser: <a href=\"https://support.microsoft.com/it-it/help/17442/windows-internet-explorer-delete-manage-cookies\">Microsoft Windows Explorer</a>, <a href=\"https://support.mozilla.org/it/kb/protezione-antitracciamento-avanzata-firefox-desktop?redirectlocale=it&redirectslug=Attivare+e+disattivare+i+cookie\">Mozilla Firefox</a>, <a href=\"https://support.google.com/accounts/answer/61416?hl=it\">Google Chrome</a>, <a href=\"https://www.apple.com/legal/privacy/\">Apple Safari</a>, Google Analytics scaricando uno specifico <a href=\"https://tools.google.com/dlpage/gaoptout\">plug-in</a> del browser.<br>");
        // Here the address is written as plain text rather than as an anchor, so it is not
        // clickable in the rendered page.
        ret.append("Per avere informazioni sui cookie archiviati sul proprio terminale e disattivarli singolarmente si rinvia al link: http://www.youronlinechoices.com/it/le-tue-scelte<br>");
            
        // The social plugin section closes the running text before the list of policy anchors.
        ret.append("<br><b>Plugin Social Network</b><br>"); 
        // Second use of ext.url, spliced unescaped like the first.
        ret.append("Il sito "+ext.url+" incorpora anche plugin e/o comandi per i social network, al fine di consentire una facile condivisione dei contenuti sui vostri social network preferiti. Tali plugin sono programmati in modo da non impostare alcun cookie all'accesso della pagina, per salvaguardare la privacy degli utenti. Eventualmente i cookie vengono impostati, se così previsto dai social network, solo quando l'utente fa effettivo e volontario uso del plugin. Si tenga presente che se l'utente naviga essendo loggato nel social network allora ha già acconsentito all'uso dei cookie veicolati tramite questo sito al momento dell'iscrizione al social network.<br>");
        ret.append("La raccolta e l'uso delle informazioni ottenute a mezzo del plugin sono regolati dalle rispettive informative privacy dei social network, alle quali si prega di fare riferimento.<br>");
        
        // Closing list of privacy-policy anchors. These are the only body appends in this branch
        // that end with a newline, so each anchor sits on its own line of the raw output.
        ret.append("<a href=\"https://www.facebook.com/about/privacy/\">Facebook</a><br>\n");
        ret.append("<a href=\"https://twitter.com/privacy?lang=it\">Twitter</a><br>\n");
        ret.append("<a href=\"https://www.linkedin.com/legal/privacy-policy\">Linkedin</a><br>\n");
        ret.append("<a href=\"https://policies.google.com/privacy?hl=it\">Google</a><br>\n");
    }
    else
    {
        // The else branch handles any other lng, including the "en" passed by main. It appends the
        // same Italian notice as the first branch, so a caller asking for another language still
        // gets Italian text. Changes to the notice must be made in both branches to keep them in
        // step.
        ret.append("<b>Privacy Policy</b><br>"+
        "(Informazioni, ai sensi dell’artt. 12, 13, 14 del Regolamento Privacy Europeo N. 2016/679 - Informativa ai sensi dell’art.13 - D.Lgs.196/2003)<br>"+
        "<br>");
            
        // Unlike the first branch, the first four appends here end with a newline, which changes
        // only the layout of the raw HTML. From the controller sentence onward, the appends match
        // the first branch character for character.
        ret.append("In questa pagina si descrivono le privacy policy adottate da società  titolare del trattamento, in relazione ai trattamenti di dati personali effettuati, sia attraverso i siti internet istituzionali, sia nel corso della normale attività. Si ricorda che per dato personale si intende qualsiasi informazione relativa a persona fisica, identificata o identificabile.<br>\n");    
        ret.append("Qualora le informazioni fornite fossero ritenute non chiare o insufficienti è possibile contattare il Titolare del trattamento ai recapiti di seguito indicati;<br>\n");     
        ret.append("I dati personali dell'utente sono utilizzati da società che ne è titolare per il trattamento, nel rispetto dei principi di protezione dei dati personali stabiliti dal Regolamento GDPR 2016/679.<br>\n");  
        ret.append("<br><b>MODALITÀ E FINALITÀ DEL TRATTAMENTO DATI</b><br>\n");     
        // Same controller sentence as in the first branch, built from ext.title and sede with no
        // escaping.
        ret.append("Il 'titolare' del trattamento è la ditta "+ext.title+" che ha sede "+sede+"<br>");
        ret.append("Tutte le informazioni personali da Voi forniteci sono il risultato di una vostra libera scelta; non disponiamo di mezzi illeciti per ottenere queste informazioni senza il Vostro consenso. Le informazioni che ci fornite attraverso l’invio di una e-mail e/o attraverso la compilazione del form di registrazione vengono utilizzate solo per rispondere alla Vostre domande o per soddisfare le Vostre richieste; solo previa manifestazione espressa del consenso da parte Vostra, la nostra organizzazione potrà utilizzare i Vostri dati personali per finalità quali invio di informazioni di carattere promozionale e commerciale, ovvero relative a nuove offerte di prodotti o servizi; infine, solo previa ulteriore manifestazione del proprio specifico consenso, i Vostri dati personali potranno essere messi a disposizione dei nostri partner commerciali in grado di trasmettere informazioni utili o di inviare materiale promozionale di Vostro interesse.<br>");
        ret.append("<br>");
        ret.append("I sistemi informatici e le procedure software preposte al funzionamento di questo sito web acquisiscono, nel corso del loro normale esercizio, alcuni dati personali la cui trasmissione è implicita nell’uso dei protocolli di comunicazione di internet. Si tratta di informazioni che non sono raccolte per essere associate a interessati identificati, ma che per loro stessa natura potrebbero, attraverso elaborazioni ed associazioni con dati detenuti da terzi, permettere di identificare gli utenti. In questa categoria di dati rientrano gli indirizzi IP o i nomi a dominio dei computer utilizzati dagli utenti che si connettono al sito, gli indirizzi in notazione URI (Uniform Resource Identifier) delle risorse richieste, l’orario della richiesta, il metodo utilizzato nel sottoporre la richiesta al server, la dimensione del file ottenuto in risposta, il codice numerico indicante lo stato della risposta data dal server (buon fine, errore ..) ed altri parametri relativi al sistema operativo e all’ambiente informatico dell’utente. Questi dati vengono utilizzati al solo fine di ricavare informazioni statistiche anonime sull’uso del sito e per controllarne il corretto funzionamento e vengono cancellati immediatamente dopo l’elaborazione. I dati potrebbero essere utilizzati per l’accertamento di responsabilità in caso di ipotetici reati informatici ai danni del sito.<br>");    
            
        ret.append("<br><b>COOKIES<br>Cosa sono i cookies</b><br>"); 
        ret.append("Un \"cookie\" è un file di testo salvato nel computer dell'utente nel momento in cui questo accede ad un sito web con lo scopo di fornire informazioni ogni volta che l'utente ritorna sullo stesso sito. E' una sorta di promemoria della pagina internet visitata. Con il cookie, il server web invia informazioni al browser dell'utente (Internet Explorer, Mozilla Firefox, Google Chrome, ecc.)  memorizzate sul computer di quest'ultimo, e saranno rilette ed aggiornate ogni qual volta l'utente ritornerà sul sito. In questo modo il sito Web può adattarsi automaticamente all'utente. Nel corso della navigazione l'utente potrebbe ricevere sul suo terminale anche cookie di siti diversi (cookies di \"terze parti\"), impostati direttamente da gestori di detti siti web e utilizzati per le finalità e secondo le modalità da questi definiti.<br>"); 
        ret.append("In funzione della loro durata, si distinguono in cookie di sessione (ossia quelli temporanei e cancellati automaticamente dal terminale al termine della sessione di navigazione, chiudendo il browser) ed in cookie persistenti (ossia quelli che restano memorizzati sul terminale fino alla loro scadenza o cancellazione da parte dell'utente).\u2028\u2028In base alla funzione e alla finalità di utilizzo, i cookie possono suddividersi in cookie tecnici e cookie di profilazione.<br>");
            
        ret.append("<br><b>Cookie tecnici</b><br>");  
        ret.append("Alcuni cookie sono usati per eseguire autenticazioni informatiche, monitoraggio di sessioni e memorizzazione di informazioni specifiche sugli utenti che accedono ad una pagina web. Questi cookie, cosiddetti tecnici, sono spesso utili per consentire di navigare in un sito web e utilizzarne tutte le funzionalità. I cookie tecnici sono quelli il cui utilizzo non richiede il consenso dell'utente.<br>");
        ret.append("A questa categoria appartengono anche gli analytics cookie. Si tratta di cookie che raccolgono informazioni circa l'utilizzo che un utente fa di un sito web e che consentono di migliorarne il funzionamento. Ad esempio gli analytics cookie mostrano quali sono le pagine più frequentemente visitate, consentono di verificare quali sono gli schemi ricorrenti d'utilizzo di un sito web e aiutano a comprendere ogni difficoltà che l'utente incontra nell'utilizzo.<br>");
            
        ret.append("<br><b>Cookie di profilazione</b><br>"); 
        ret.append("Altri cookie possono invece essere utilizzati per monitorare e profilare gli utenti durante la navigazione, studiare i loro movimenti e abitudini di consultazione del web o di consumo (cosa comprano, cosa leggono, ecc.), anche allo scopo di inviare pubblicità di servizi mirati e personalizzati. Si parla in questo caso di cookie di profilazione. L'utilizzo di detti cookie necessita dell'acquisizione preventiva del libero consenso informato dell'utente ai sensi dell'art. 7 del Regolamento UE 2016/679.<br>");
            
        ret.append("<br><b>Cookie di terze parti</b><br>"); 
        ret.append("Può accadere anche che una pagina web contenga cookie provenienti da altri siti e contenuti in vari elementi ospitati sulla pagina stessa, come ad esempio banner pubblicitari, immagini, video, mappe o specifici link a pagine web di altri domini che risiedono su server diversi da quello sul quale si trova la pagina richiesta. In altre parole, questi cookie sono impostati direttamente da gestori di siti web o server diversi da questo sito web. Parliamo, in questi casi, dei cosiddetti cookie terze parti, che di solito sono utilizzati a fini di profilazione. L'utilizzo di questi cookie necessita dell'acquisizione preventiva del libero consenso informato dell'utente.<br>");
            
        ret.append("<br><b>Tipologie di cookie utilizzati dal nostro sito</b><br>"); 
        // ext.url is spliced in here as in the first branch; the social plugin paragraph below
        // uses it again.
        ret.append("Le funzioni principali dei cookies installati da "+ext.url+" sono tecniche, vengono utilizzati per migliorare costantemente il Servizio, per l'autenticazione, per fini statistici, come il conteggio delle visite al sito. L'utilizzo di cookies è dunque strettamente finalizzato a facilitare le funzioni del server di durante la navigazione del Servizio.<br>");
        ret.append("Il sito consente inoltre l'invio dei seguenti cookie di terze parti. Questi cookie non sono strumenti di nostra titolarità, per maggiori informazioni, pertanto, è possibile accedere all'informativa ed ai moduli di acquisizione del consenso delle terze parti, cliccando sui link riportati.<br>");
        ret.append("Per migliorare il sito web e comprendere quali parti o elementi siano maggiormente apprezzati dagli utenti, sono utilizzati come strumento di analisi anonima e aggregata, i cookie di terza parte di Google Analytics. Questi cookie non sono strumenti di nostra titolarità, per maggiori informazioni, pertanto, è possibile consultare l'informativa fornita da Google.<br>");
        ret.append("Le pagine del sito web incorporano al loro interno alcuni widget e pulsanti di condivisione di Facebook e Linkedin, per permettere all'utente di condividere i contenuti del sito web sui propri canali social, e di interagire con i nostri canali. Questi cookie non sono strumenti di nostra titolarità, ma sono creati rispettivamente da Facebook e Linkedin nel momento in cui si utilizza il rispettivo widget o pulsante di condivisione. Per saperne di più visitare le seguenti pagine informative: Facebook e Linkedin.<br>");
        ret.append("Alcune pagine web incorporano al loro interno dei contenuti video di YouTube oppure di Vimeo. Visitando una pagina contenente un video, o facendo clic per visualizzare il video, potrebbero essere richiamati cookie provenienti da YouTube o Vimeo. Questi cookie non sono strumenti di nostra titolarità. Per saperne di più visitare la pagina informativa di Google o Vimeo.<br>");
        ret.append("Il sito internet potrebbe utilizzare i programmi di Facebook ADS gestito da Facebook Inc., Google Adwords e la tecnologia Google Remarketing, gestiti da Google Inc. Anche la funzione monitoraggio delle conversioni di Facebook ADS e AdWords utilizza i cookie per aiutarci a tenere traccia delle vendite e di altre conversioni.<br>");
            
        // Same management section and browser help anchors as the first branch.
        ret.append("<br><b>Gestione dei cookie</b><br>"); 
        ret.append("L'utente può gestire le proprie preferenze relative ai cookie attraverso le funzionalità presenti nei comuni browser che consentono di cancellare/rimuovere i cookie (tutti o alcuni) o di cambiare le impostazioni del browser stesso in modo da bloccare l'invio dei cookie o di limitarlo a siti specifici (rispetto ad altri).<br>");
        ret.append("Pertanto è possibile negare l'utilizzo dei cookie, seguendo la procedura di disabilitazione prevista dal proprio browser. Di seguito si riportano le modalità proposte dai principali browser: <a href=\"https://support.microsoft.com/it-it/help/17442/windows-internet-explorer-delete-manage-cookies\">Microsoft Windows Explorer</a>, <a href=\"https://support.mozilla.org/it/kb/protezione-antitracciamento-avanzata-firefox-desktop?redirectlocale=it&redirectslug=Attivare+e+disattivare+i+cookie\">Mozilla Firefox</a>, <a href=\"https://support.google.com/accounts/answer/61416?hl=it\">Google Chrome</a>, <a href=\"https://www.apple.com/legal/privacy/\">Apple Safari</a>, Google Analytics scaricando uno specifico <a href=\"https://tools.google.com/dlpage/gaoptout\">plug-in</a> del browser.<br>");
        ret.append("Per avere informazioni sui cookie archiviati sul proprio terminale e disattivarli singolarmente si rinvia al link: http://www.youronlinechoices.com/it/le-tue-scelte<br>");
            
        ret.append("<br><b>Plugin Social Network</b><br>"); 
        // Second use of ext.url in this branch.
        ret.append("Il sito "+ext.url+" incorpora anche plugin e/o comandi per i social network, al fine di consentire una facile condivisione dei contenuti sui vostri social network preferiti. Tali plugin sono programmati in modo da non impostare alcun cookie all'accesso della pagina, per salvaguardare la privacy degli utenti. Eventualmente i cookie vengono impostati, se così previsto dai social network, solo quando l'utente fa effettivo e volontario uso del plugin. Si tenga presente che se l'utente naviga essendo loggato nel social network allora ha già acconsentito all'uso dei cookie veicolati tramite questo sito al momento dell'iscrizione al social network.<br>");
        ret.append("La raccolta e l'uso delle informazioni ottenute a mezzo del plugin sono regolati dalle rispettive informative privacy dei social network, alle quali si prega di fare riferimento.<br>");
        
        // Same four policy anchors as the first branch, each ending in a newline.
        ret.append("<a href=\"https://www.facebook.com/about/privacy/\">Facebook</a><br>\n"); 
        ret.append("<a href=\"https://twitter.com/privacy?lang=it\">Twitter</a><br>\n"); 
        ret.append("<a href=\"https://www.linkedin.com/legal/privacy-policy\">Linkedin</a><br>\n"); 
        ret.append("<a href=\"https://policies.google.com/privacy?hl=it\">Google</a><br>\n");
    }
        // Closes the body and html elements after whichever branch ran. Both branches only append,
        // so these tags are written on every path. The string has no trailing newline, and println
        // in main supplies one.
        ret.append("  </body>\n"+
        "</html>");
        // The builder becomes a String only here, so the whole page stays in memory until the call
        // returns. Because Strings are immutable, the caller's result is not changed by later
        // calls.
        return ret.toString();
    }
    
    /**
     * Renders the page once and writes it to standard output, so the markup can be checked without
     * a server. It uses none of its arguments.
     */
    public static void main(String[] args) 
    {
        PageGDPRcookies webpage = new PageGDPRcookies();
        // A default-constructed ArrayPage. Whatever its constructor leaves in title, url and the
        // page extension is what appears in the printed page.
        ArrayPage ext = new ArrayPage();
        // "en" does not equal "italian" when case is ignored, so this call takes the else branch.
        System.out.println(webpage.Render("en",ext));
    }
}
