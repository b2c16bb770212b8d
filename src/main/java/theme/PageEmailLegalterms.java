/*
 * Returns a fixed Italian privacy-policy page as an HTML string. Only three values come from ext:
 * the home link's page extension, the site title as data controller, and the contact address for
 * lng.
 */
package theme;

public class PageEmailLegalterms {

  public String Render(String lng, ArrayPage ext) {

    // GetMail(lng) is called twice, once for the mailto link and once for its visible text; the
    // subject in the link is already URL-encoded with %20.
    return "<html>\n"
            + "  <head>\n"
            + "    <title>Privacy Policy</title>\n"
            + "  </head>\n"
            + "  <body>\n"
            + "    <p>\n"
            + "    <h1>Privacy Policy</h1> (<a href=\"./index" + ext.GetPageExtension() + "\">Back to the home</a>)<br>\n"
            + "    Questa Applicazione raccoglie alcuni Dati Personali dei propri Utenti.<br>\n"
            + "    <h3>Dati personali raccolti per le seguenti finalit\u00e0 ed utilizzando i seguenti servizi:</h3>\n"
            + "    <strong>Contattare l'Utente</strong><br>\n"
            + "    <ul><br>\n"
            + "    <li><strong>Mailing list o newsletter</strong><br>\n"
            + "    Dati Personali: Cookie; email; nome</li>\n"
            + "    <li><strong>Modulo di contatto</strong><br>\n"
            + "    Dati Personali: Cookie; email; nome</li>\n"
            + "    </ul><br>\n"
            + "    <strong>Interazione con social network e piattaforme esterne</strong><br>\n"
            + "    <ul><br>\n"
            + "    <li><strong>Pulsante Mi Piace e widget sociali di Facebook</strong><br>\n"
            + "    Dati Personali: Cookie; Dati di utilizzo</li>\n"
            + "    </ul><br>\n"
            + "    <h3>Informazioni di contatto</h3>\n"
            + "    <strong>Titolare del Trattamento dei Dati</strong><br>\n"
            + "    " + ext.title + "<br>\n"
            + "    Indirizzo email del Titolare: <br>\n"
            + "    <a href=\"mailto:" + ext.GetMail(lng) + "?subject=dalla%20web%20site\">" + ext.GetMail(lng) + "</a>\n"
            + "    </p>\n"
            + "  </body>\n"
            + "</html>";
  }
  
}
