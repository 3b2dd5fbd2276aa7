package app.autodetect;

import android.app.ProgressDialog;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.Translator;

public class DownloadSuccessListener implements OnSuccessListener<Void> {
    public final String languageCode;
    public final String languageName;
    public final AutoDetectActivity activity;
    public final ProgressDialog progressDialog;
    public final Translator translator;

    public DownloadSuccessListener(AutoDetectActivity outerActivity, ProgressDialog progressDialog, Translator translator, String languageCode, String languageName) {
        this.activity = outerActivity;
        this.progressDialog = progressDialog;
        this.translator = translator;
        this.languageCode = languageCode;
        this.languageName = languageName;
    }

    @Override
    public void onSuccess(Void unused) {
        progressDialog.dismiss();
        String inputText = languageCode;
        translator.translate(inputText).addOnSuccessListener(new TranslateStartListener(this)).addOnFailureListener(new LogErrorListener(this));
    }
}
