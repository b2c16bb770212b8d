// Stand-in for the base library's semantic.Translator, written for this project from its callers.
package semantic;

import gbase.ArrayString;

/** The languages a site can be written in: the names theme.PageLanguage maps to ISO codes. */
public class Translator {
    String ClassName = "Translator";
    private static final String[] LANGUAGES = {
            "afrikaans", "albanian", "arabic", "armenian", "azerbaijani", "basque", "belarusian",
            "bengali", "bosnian", "bulgarian", "catalan", "cebuano", "chinese", "croatian", "czech",
            "danish", "dutch", "english", "esperanto", "estonian", "filipino", "finnish", "french",
            "galician", "georgian", "german", "greek", "gujarati", "haitian creole", "hausa", "hebrew",
            "hindi", "hmong", "hungarian", "icelandic", "igbo", "indonesian", "irish", "italian",
            "japanese", "javanese", "kannada", "khmer", "korean", "lao", "latin", "latvian", "lithuanian",
            "macedonian", "malay", "maltese", "maori", "marathi", "mongolian", "nepali", "norwegian",
            "persian", "polish", "portuguese", "punjabi", "romanian", "russian", "serbian", "slovak",
            "slovenian", "somali", "spanish", "swahili", "swedish", "tamil", "telugu", "thai", "turkish",
            "ukrainian", "urdu", "vietnamese", "welsh", "yiddish", "yoruba", "zulu"
    };

    public Translator() {
    }

    /** Lower-case English names, e.g. "english", "italian". */
    public ArrayString LanguageList() {
        ArrayString ret = new ArrayString();
        for (String l : LANGUAGES)
            ret.Add(l);
        return ret;
    }
}
