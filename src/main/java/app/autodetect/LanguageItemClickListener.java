/*
 * Handles a tap on a target language. It looks up that language's code, shows a waiting dialog,
 * and builds an ML Kit translator from the detected source language to the chosen one. The model
 * download drives the rest: success goes to DownloadSuccessListener, which translates the text
 * carried by the LanguageIdentifiedListener, and failure goes to DownloadErrorListener; both
 * dismiss the dialog.
 */
package app.autodetect;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import app.util.Utils;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.R;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.util.Objects;

public class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the activity and the text to translate; both are read when the item is clicked.
     */
    public final AutoDetectActivity.LanguageIdentifiedListener sourceContext;
    /**
     * Language tag of the detected source language, converted below with fromLanguageTag.
     */
    public final String sourceLanguage;

    public LanguageItemClickListener(AutoDetectActivity.LanguageIdentifiedListener sourceContext, String sourceLanguage) {
        this.sourceContext = sourceContext;
        this.sourceLanguage = sourceLanguage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String targetLang = (String) parent.getItemAtPosition(position);
        // The list shows display names, so the name is mapped to a language tag through the
        // name-to-code map from Utils.
        String targetLangCode = Utils.getLanguageCodes().get(targetLang);

        AutoDetectActivity outerActivity = sourceContext.outerActivity;
        String text = sourceContext.text;

        ProgressDialog progressDialog = new ProgressDialog(AutoDetectActivity.appContext);
        progressDialog.setMessage(outerActivity.getString(R.string.please_wait_downloading));
        progressDialog.show();

        // Build the translator for the selected language pair
        String sourceTag = TranslateLanguage.fromLanguageTag(sourceLanguage);
        String targetTag = TranslateLanguage.fromLanguageTag(targetLangCode);
        // fromLanguageTag returns null for a language the translator does not support, so an
        // unsupported source or target throws NullPointerException here, before any download
        // starts.
        Objects.requireNonNull(sourceTag, "null reference");
        Objects.requireNonNull(targetTag, "null reference");
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(sourceTag)
                .setTargetLanguage(targetTag)
                .build();
        Translator translator = Translation.getClient(options);

        // Download the model if needed, then translate
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        // An empty DownloadConditions builder adds no Wi-Fi or charging requirement. The
        // translator is handed to the success listener so the same client does the translation.
        translator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(new DownloadSuccessListener(outerActivity, progressDialog, translator, text, targetLang))
                .addOnFailureListener(new DownloadErrorListener(outerActivity, progressDialog));
    }
}
