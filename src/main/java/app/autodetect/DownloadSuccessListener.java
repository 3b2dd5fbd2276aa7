/*
 * Success callback for the translation model download: it closes the waiting dialog and starts
 * translating the stored text with the now-ready translator. A successful result goes to
 * TranslateStartListener, which opens the result screen using this object's activity and
 * languageName. A translation failure is only logged by LogErrorListener.
 */
package app.autodetect;

import android.app.ProgressDialog;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.Translator;

public class DownloadSuccessListener implements OnSuccessListener<Void> {
    public final String text;
    /**
     * Display name of the target language picked from the list, passed on unchanged to the result
     * screen.
     */
    public final String languageName;
    public final AutoDetectActivity activity;
    public final ProgressDialog progressDialog;
    /**
     * The same client whose model download just finished, so the translation runs without another
     * download.
     */
    public final Translator translator;

    public DownloadSuccessListener(AutoDetectActivity outerActivity, ProgressDialog progressDialog, Translator translator, String text, String languageName) {
        this.activity = outerActivity;
        this.progressDialog = progressDialog;
        this.translator = translator;
        this.text = text;
        this.languageName = languageName;
    }

    @Override
    public void onSuccess(Void unused) {
        progressDialog.dismiss();
        translator.translate(text).addOnSuccessListener(new TranslateStartListener(this)).addOnFailureListener(new LogErrorListener(this));
    }
}
