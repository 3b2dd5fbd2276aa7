// Stand-in for ML Kit's Translator: see Translation for the apertium behind it.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;

/**
 * No close() here, unlike ML Kit's Translator.
 */
public interface Translator {
    Task<Void> downloadModelIfNeeded(DownloadConditions conditions);

    Task<String> translate(String text);
}
