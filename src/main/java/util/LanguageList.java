/*
 * Table of the interface languages offered to the user. Each row holds the language's own name, a
 * locale language code and a region code. The region code is empty except in the two Chinese rows,
 * which share "zh" and differ only by region. Some names are written with Unicode escapes instead
 * of literal characters.
 */
package util;

public class LanguageList {
    /**
     * Codes are used as written, including the two-letter "in" and the three-letter "fil".
     */
    public static final String[][] LANGUAGES = new String[][]{
            {"Azərbaycan", "az", ""},
            {"Bahasa Indonesia", "in", ""},
            {"Bahasa Melayu", "ms", ""},
            {"\u010de\u0161tina", "cs", ""},
            {"Deutsch", "de", ""},
            {"English", "en", ""},
            {"Español", "es", ""},
            {"Filipino", "fil", ""},
            {"Français", "fr", ""},
            {"Italiano", "it", ""},
            {"Magyar", "hu", ""},
            {"Nederlands", "nl", ""},
            {"Polski", "pl", ""},
            {"Português", "pt", ""},
            {"Română", "ro", ""},
            {"Tiếng Việt", "vi", ""},
            {"Türkçe", "tr", ""},
            {"Ελληνικά", "el", ""},
            {"\u0440\u0443\u0301\u0441\u0441\u043a\u0438\u0439", "ru", ""},
            {"українська", "uk", ""},
            {"\u0641\u0627\u0631\u0633\u06cc", "fa", ""},
            {"हिन्दी", "hi", ""},
            {"ภาษาไทย", "th", ""},
            {"বাংলা", "bn", ""},
            {"العربية", "ar", ""},
            {"한국어", "ko", ""},
            {"日本語", "ja", ""},
            {"简体中文", "zh", "cn"},
            {"繁體中文", "zh", "tw"},
    };
}
