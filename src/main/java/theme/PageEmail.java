/*
 * Builds the contact-form result page that a site serves after its mail form is posted. The PHP
 * variant assembles HTML and embedded PHP in one StringBuilder: a head that redirects back to the
 * index after four seconds, a logo or title, then a script that validates the posted fields, mails
 * them to an address taken from the contact page captions, and prints a thank-you text. Messages
 * are chosen at generation time, Italian when lng is "italian" and English otherwise. The finished
 * markup goes through CompressorPage before it is returned.
 */
package theme;

import ggui.MsgBox;

import seo.CompressorPage;

import theme.common.BasicTranslation;

public class PageEmail {

  private final String ClassName = "PageEmail";

  /**
   * Shows a warning dialog and returns the warning text itself, so callers receive that sentence
   * in place of a page.
   */
  public String RenderASP(String lng, ArrayPage ext) {
    new MsgBox("Warning", "ASP is not still supported");
    return "ASP is not still supported";
  }

  public String RenderPHP(String lng, ArrayPage ext) {

    // Used only to localise the page title.
    BasicTranslation BT = new BasicTranslation();

    //get the logo
    ArrayPhotos tmplogo = ext.logos.Get("logo");
    // White on black-text defaults, each replaced only when the matching ext value is non-empty.
    String specialMenuBackground = "white";
    String specialMenuForegound = "black";

    if (!ext.specialMenuForegound.isEmpty()) {
      specialMenuForegound = ext.specialMenuForegound;
    }
    if (!ext.specialMenuBackground.isEmpty()) {
      specialMenuBackground = ext.specialMenuBackground;
    }

    StringBuilder sb = new StringBuilder();
    sb.append("<html>\n");
    sb.append("  <head>\n");
    sb.append("    <title>" + BT.Loc("contact", lng) + "</title>\n");
    // The head is written before any PHP runs, so the four-second redirect to ext.tmpIndexFileName
    // also applies when died() prints errors and stops the script.
    sb.append("    <meta http-equiv=\"refresh\" content=\"4;URL=./").append(ext.tmpIndexFileName).append("\">\n");

    //style
    sb.append("    <style>\n");
    sb.append("    body{ text-align: center;"
            + "font-size:large; "
            + "background-color: "
            + specialMenuBackground + "; "
            + "color: "
            + specialMenuForegound + "; }\n");

    sb.append("    .center{ display: block; margin-left: auto; margin-right: auto; }\n");
    sb.append("    </style>\n");
    sb.append("  </head>\n");
    sb.append("  <body>\n");

    sb.append("    <br>\n");

    // The last photo in the "logo" collection is used, with a 24-pixel height unless
    // specialLogoHeight differs from -1; for example, 40 gives height="40". With no logo, the site
    // title is shown in bold instead.
    if (!tmplogo.IsEmpty()) {
      int logoHeightDefault = 24;
      if (ext.specialLogoHeight != -1) {
        logoHeightDefault = ext.specialLogoHeight;
      }
      sb.append("<img src=\"./")
              .append(tmplogo.Get(tmplogo.Size() - 1).GetFileName())
              .append("\" height=\"" + logoHeightDefault + "\"  class=\"center\"> ");
    } else {
      sb.append("<strong>").append(ext.title).append("</strong> ");
    }
    sb.append("    <br>\n");

    sb.append("    <p>\n");


    // This if on $_POST['email'] is closed only in the PHP block after the thank-you text, so a
    // request without that field shows just the logo or title.
    sb.append("<?php\n");
    sb.append("if(isset($_POST['email'])) {\n");
    sb.append(" \n");

    //get mail address
    String mailto = "support@sitebuilder.example";
    boolean mailfound = false;
    // Scans every page named "contact", ignoring case, for captions in the current
    // language that start with "mailto:". If several match, the last one wins.
    for (int p = 0; p < ext.Size(); p++) {
      PageInfo info = ext.Get(p);
      if (info.name.compareToIgnoreCase("contact") == 0) {
        for (int i = 0; i < info.caps.Size(); i++) {
          String act = info.caps.Get(i).cap.Get(lng);
          if (act.startsWith("mailto:")) {
            // Keeps everything after the first colon, so "mailto:abc" yields "abc".
            mailto = act.substring(act.indexOf(":") + 1);
            mailfound = true;
          }
        }
      }
    }
    // Generation continues with the fallback address; the dialog is the only signal.
    if (!mailfound) {
      new MsgBox("Warning", "No email address found in the contact page");
    }
    sb.append("    $email_to = \"").append(mailto).append("\";\n");
    sb.append("    $email_subject = \"Web site\";\n");
    sb.append(" \n");
    // The PHP died() echoes the localised text and the collected errors, then stops the script, so
    // nothing after it is sent.
    sb.append("    function died($error) {\n");
    sb.append("        // your error code can go here\n");
    if (lng.compareToIgnoreCase("italian") == 0) {
      sb.append("        echo \"Siamo spiacenti, sono presenti errori nel form inviato \";\n");
      sb.append("        echo \"In dettaglio<br /><br />\";\n");
      sb.append("        echo $error.\"<br /><br />\";\n");
      sb.append("        echo \"Per favore ritorni indietro e corregga questi errori<br /><br />\";\n");
    } else {
      //english is default
      sb.append("        echo \"We are very sorry, but there were error(s) found with the form you submitted. \";\n");
      sb.append("        echo \"These errors appear below.<br /><br />\";\n");
      sb.append("        echo $error.\"<br /><br />\";\n");
      sb.append("        echo \"Please go back and fix these errors.<br /><br />\";\n");
    }
    sb.append("        die();\n");
    sb.append("    }\n");
    sb.append(" \n");
    sb.append(" \n");
    sb.append("    // validation expected data exists\n");
    // All three fields must be present before any content check runs.
    sb.append("    if(!isset($_POST['name']) ||\n");
    sb.append("        !isset($_POST['email']) ||\n");
    sb.append("        !isset($_POST['comment'])) {\n");

    if (lng.compareToIgnoreCase("italian") == 0) {
      sb.append("        died('Simao spiacenti, appaiono dei problemi nel form inviato.');       \n");
    } else {//english is default
      sb.append("        died('We are sorry, but there appears to be a problem with the form you submitted.');       \n");
    }

    sb.append("    }\n");
    sb.append(" \n");
    sb.append("     \n");
    sb.append(" \n");
    sb.append("    $first_name = $_POST['name']; // required\n");
    sb.append("    $email_from = $_POST['email']; // required\n");
    sb.append("    $subject = \"message from web-site\";//$_POST['subject']; // not required\n");
    sb.append("    $comments = $_POST['comment']; // required\n");
    sb.append(" \n");
    sb.append("    $error_message = \"\";\n");
    // Accepts letters, digits and ._%+- before the @, then a domain containing a dot and ending in
    // at least two letters.
    sb.append("    $email_exp = '/^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$/';\n");
    sb.append(" \n");
    sb.append("  if(!preg_match($email_exp,$email_from)) {\n");
    if (lng.compareToIgnoreCase("italian") == 0) {
      sb.append("    $error_message .= 'Indirizzo email inserito non valido.<br />';\n");
    } else {//english is default
      sb.append("    $error_message .= 'The Email Address you entered does not appear to be valid.<br />';\n");
    }
    sb.append("  }\n");
    sb.append(" \n");
    // The name may hold only letters, spaces, dots, apostrophes and hyphens, so digits or accented
    // letters fail.
    sb.append("    $string_exp = \"/^[A-Za-z .'-]+$/\";\n");
    sb.append(" \n");
    sb.append("  if(!preg_match($string_exp,$first_name)) {\n");

    if (lng.compareToIgnoreCase("italian") == 0) {
      sb.append("    $error_message .= 'Il nome inserito non appre valido<br />';\n");
    } else {//english is default
      sb.append("    $error_message .= 'The First Name you entered does not appear to be valid.<br />';\n");
    }

    sb.append("  }\n");
    sb.append(" \n");
    // A comment shorter than two characters counts as invalid.
    sb.append("  if(strlen($comments) < 2) {\n");

    if (lng.compareToIgnoreCase("italian") == 0) {
      sb.append("    $error_message .= 'Il messaggio inserito non appre valido.<br />';\n");
    } else {//english is default
      sb.append("    $error_message .= 'The Comments you entered do not appear to be valid.<br />';\n");
    }

    sb.append("  }\n");
    sb.append(" \n");
    // Errors are appended rather than reported one by one, so a single died() call lists every
    // failed check.
    sb.append("  if(strlen($error_message) > 0) {\n");

    sb.append("    died($error_message);\n");
    sb.append("  }\n");
    sb.append(" \n");
    sb.append("    $email_message = \"Form details below.\\n\\n\";\n");
    sb.append(" \n");
    sb.append("     \n");
    // Removes the listed substrings from each value before it is put in the message body.
    sb.append("    function clean_string($string) {\n");
    sb.append("      $bad = array(\"content-type\",\"bcc:\",\"to:\",\"cc:\",\"href\");\n");
    sb.append("      return str_replace($bad,\"\",$string);\n");
    sb.append("    }\n");
    sb.append(" \n");
    sb.append("     \n");
    sb.append(" \n");
    sb.append("    $email_message .= \"Name: \".clean_string($first_name).\"\\n\";\n");
    sb.append("    $email_message .= \"Email: \".clean_string($email_from).\"\\n\";\n");
    sb.append("    $email_message .= \"Subject: \".clean_string($subject).\"\\n\";\n");
    sb.append("    $email_message .= \"Comments: \".clean_string($comments).\"\\n\";\n");
    sb.append(" \n");
    // line breaks in the sender address would allow extra mail headers
    sb.append("$email_from = str_replace(array(\"\\r\", \"\\n\"), \"\", $email_from);\n");
    sb.append("// create email headers\n");
    // The sender's address fills both From and Reply-To, so a reply goes to the visitor.
    sb.append("$headers = 'From: '.$email_from.\"\\r\\n\".\n");
    sb.append("'Reply-To: '.$email_from.\"\\r\\n\" .\n");
    sb.append("'X-Mailer: PHP/' . phpversion();\n");
    // The @ suppresses PHP warnings from mail() and its result is not tested, so the thank-you
    // text follows either way.
    sb.append("@mail($email_to, $email_subject, $email_message, $headers);  \n");
    sb.append("?>\n");
    sb.append(" \n");
    sb.append("<!-- include your own success html here -->\n");

    if (lng.compareToIgnoreCase("italian") == 0) {
      sb.append(" \n");
      sb.append("Grazie per averci contattato.<br>La contatteremo presto<br>\n");
      sb.append(" \n");
    } else {
      sb.append(" \n");
      sb.append("Thank you for contacting us. We will be in touch with you very soon.\n");
      sb.append(" \n");
    }

    // Closes the if opened on $_POST['email'].
    sb.append("<?php\n");
    sb.append(" \n");
    sb.append("}\n");
    sb.append("?>");

    sb.append("    </p>\n");
    sb.append("  </body>\n");
    sb.append("</html>");

    // The whole page, PHP included, passes through the compressor together with ext.
    return new CompressorPage(sb.toString()).Optimize(ext).toString();
  }
}
