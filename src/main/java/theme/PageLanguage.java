/*
 * Generates a root index.php that reads the visitor's Accept-Language header and redirects to the
 * index page for a matching site language. RenderPHP emits one switch case per configured
 * language, mapped through getISOCode, plus an English default. Save writes that script to the
 * folder's index.php through VFS and reports failure through InfoRet.
 */
package theme;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.MAC;
import gbase.VFS;

public class PageLanguage {

  /**
   * Tag that Save puts on the InfoRet it returns on failure.
   */
  private final String ClassName = "ThemeLanguage";

  public String RenderPHP(ArrayString lng, String pageExtension) {

    StringBuilder sb = new StringBuilder();

    sb.append("<?php\n");
    // Only the first two characters are compared, so a case whose code is longer, such as "ceb" or
    // "hmn", cannot equal $lang.
    sb.append("$lang = substr($_SERVER['HTTP_ACCEPT_LANGUAGE'], 0, 2);\n");
    sb.append("switch ($lang){\n");

    // Each language yields a case; for "Italian" and ".php" the output is case "it" redirecting to
    // ./index_italian.php. If two languages map to the same code, the PHP switch takes the first.
    for (int i = 0; i < lng.Size(); i++) {
      sb.append("case \"").append(getISOCode(lng.Get(i).toLowerCase())).append("\":\n");
      sb.append("header(\"location: ./index_").append(lng.Get(i).toLowerCase()).append(pageExtension + "\");\n");
      sb.append("break;\n");
    }
    //default
    sb.append("default:\n");
    // Unmatched visitors always go to index_english, whether or not English is in lng.
    sb.append("header(\"location: ./index_english" + pageExtension + "\");\n");
    sb.append("break;\n");

    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Adds a trailing slash if missing, then writes index.php there. On success it returns a fresh
   * InfoRet; otherwise the VFS result is wrapped with the class name and "Save".
   */
  public InfoRet Save(MAC mac, String path, ArrayString lng, String pageExtension) {
    if (!path.endsWith("/")) {
      path += "/";
    }
    VFS vfs = new VFS();
    InfoRet job = vfs.FileSet(mac, path + "index.php", RenderPHP(lng, pageExtension));
    if (job.noFault()) {
      return new InfoRet();
    }
    return new InfoRet(ClassName, "Save", job);
  }

  /**
   * Lowercases the input and matches exact English language names; "en" and "it" are also accepted
   * as-is. For example, "Haitian Creole" becomes "ht". Any other value returns "unknow", which
   * RenderPHP then emits as a case label.
   */
  public String getISOCode(String lang) {
    lang = lang.toLowerCase();
    if (lang.equals("afrikaans")) {
      return "af";
    } else if (lang.equals("albanian")) {
      return "sq";
    } else if (lang.equals("arabic")) {
      return "ar";
    } else if (lang.equals("armenian")) {
      return "hy";
    } else if (lang.equals("azerbaijani")) {
      return "az";
    } else if (lang.equals("basque")) {
      return "eu";
    } else if (lang.equals("belarusian")) {
      return "be";
    } else if (lang.equals("bengali")) {
      return "bn";
    } else if (lang.equals("bosnian")) {
      return "bs";
    } else if (lang.equals("bulgarian")) {
      return "bg";
    } else if (lang.equals("catalan")) {
      return "ca";
    } else if (lang.equals("cebuano")) {
      return "ceb";
    } else if (lang.equals("chinese")) {
      return "zh";
    } else if (lang.equals("croatian")) {
      return "hr";
    } else if (lang.equals("czech")) {
      return "cs";
    } else if (lang.equals("danish")) {
      return "da";
    } else if (lang.equals("dutch")) {
      return "nl";
    } else if (lang.equals("english") || lang.equals("en")) {
      return "en";
    } else if (lang.equals("esperanto")) {
      return "eo";
    } else if (lang.equals("estonian")) {
      return "et";
    } else if (lang.equals("filipino")) {
      return "tl";
    } else if (lang.equals("finnish")) {
      return "fi";
    } else if (lang.equals("french")) {
      return "fr";
    } else if (lang.equals("galician")) {
      return "gl";
    } else if (lang.equals("georgian")) {
      return "ka";
    } else if (lang.equals("german")) {
      return "de";
    } else if (lang.equals("greek")) {
      return "el";
    } else if (lang.equals("gujarati")) {
      return "gu";
    } else if (lang.equals("haitian creole")) {
      return "ht";
    } else if (lang.equals("hausa")) {
      return "ha";
    } else if (lang.equals("hebrew")) {
      return "he";
    } else if (lang.equals("hindi")) {
      return "hi";
    } else if (lang.equals("hmong")) {
      return "hmn";
    } else if (lang.equals("hungarian")) {
      return "hu";
    } else if (lang.equals("icelandic")) {
      return "is";
    } else if (lang.equals("igbo")) {
      return "ig";
    } else if (lang.equals("indonesian")) {
      return "id";
    } else if (lang.equals("irish")) {
      return "ga";
    } else if (lang.equals("italian") || lang.equals("it")) {
      return "it";
    } else if (lang.equals("japanese")) {
      return "ja";
    } else if (lang.equals("javanese")) {
      return "jv";
    } else if (lang.equals("kannada")) {
      return "kn";
    } else if (lang.equals("khmer")) {
      return "km";
    } else if (lang.equals("korean")) {
      return "ko";
    } else if (lang.equals("lao")) {
      return "lo";
    } else if (lang.equals("latin")) {
      return "la";
    } else if (lang.equals("latvian")) {
      return "lv";
    } else if (lang.equals("lithuanian")) {
      return "lt";
    } else if (lang.equals("macedonian")) {
      return "mk";
    } else if (lang.equals("malay")) {
      return "ms";
    } else if (lang.equals("maltese")) {
      return "mt";
    } else if (lang.equals("maori")) {
      return "mi";
    } else if (lang.equals("marathi")) {
      return "mr";
    } else if (lang.equals("mongolian")) {
      return "mn";
    } else if (lang.equals("nepali")) {
      return "ne";
    } else if (lang.equals("norwegian")) {
      return "no";
    } else if (lang.equals("persian")) {
      return "fa";
    } else if (lang.equals("polish")) {
      return "pl";
    } else if (lang.equals("portuguese")) {
      return "pt";
    } else if (lang.equals("punjabi")) {
      return "pa";
    } else if (lang.equals("romanian")) {
      return "ro";
    } else if (lang.equals("russian")) {
      return "ru";
    } else if (lang.equals("serbian")) {
      return "sr";
    } else if (lang.equals("slovak")) {
      return "sk";
    } else if (lang.equals("slovenian")) {
      return "sl";
    } else if (lang.equals("somali")) {
      return "so";
    } else if (lang.equals("spanish")) {
      return "es";
    } else if (lang.equals("swahili")) {
      return "sw";
    } else if (lang.equals("swedish")) {
      return "sv";
    } else if (lang.equals("tamil")) {
      return "ta";
    } else if (lang.equals("telugu")) {
      return "te";
    } else if (lang.equals("thai")) {
      return "th";
    } else if (lang.equals("turkish")) {
      return "tr";
    } else if (lang.equals("ukrainian")) {
      return "uk";
    } else if (lang.equals("urdu")) {
      return "ur";
    } else if (lang.equals("vietnamese")) {
      return "vi";
    } else if (lang.equals("welsh")) {
      return "cy";
    } else if (lang.equals("yiddish")) {
      return "yi";
    } else if (lang.equals("yoruba")) {
      return "yo";
    } else if (lang.equals("zulu")) {
      return "zu";
    }

    return "unknow";
  }
}
