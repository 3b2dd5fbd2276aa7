// Stand-in for ML Kit's LanguageIdentifier: see LanguageIdentification for the lingua detector behind it.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier {
    String UNDETERMINED_LANGUAGE_TAG = "und";

    Task<String> identifyLanguage(String text);
}
