// Stand-in for ML Kit's TranslateLanguage: the ISO 639-1 codes of the languages ML Kit translation offers (apertium translates only the installed pairs).
package com.google.mlkit.nl.translate;

import java.util.List;

public class TranslateLanguage {
    /**
     * Codes only; ML Kit's class also names each, as ENGLISH.
     */
    private static final List<String> ALL_LANGUAGES = List.of(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de",
            "el", "en", "eo", "es", "et", "fa", "fi", "fr", "ga", "gl",
            "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
            "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl",
            "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw",
            "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh");

    private TranslateLanguage() {
    }

    public static String fromLanguageTag(String tag) {
        return ALL_LANGUAGES.contains(tag) ? tag : null;
    }

    public static List<String> getAllLanguages() {
        return ALL_LANGUAGES;
    }
}
