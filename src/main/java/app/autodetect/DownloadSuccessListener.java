package app.autodetect;

import android.app.ProgressDialog;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;

public class DownloadSuccessListener implements c.h.b.b.k.f_2 {
    public final String languageCode;
    public final String languageName;
    public final AutoDetectActivity activity;
    public final ProgressDialog progressDialog;
    public final c.h.e.b.b.c_2 translator;

    public DownloadSuccessListener(AutoDetectActivity outerActivity, ProgressDialog progressDialog, c.h.e.b.b.c_2 translator, String languageCode, String languageName) {
        this.activity = outerActivity;
        this.progressDialog = progressDialog;
        this.translator = translator;
        this.languageCode = languageCode;
        this.languageName = languageName;
    }

    @Override
    public void a(Object unused) {
        progressDialog.dismiss();
        String inputText = languageCode;
        translator.T(inputText).d(new TranslateStartListener(this)).b(new LogErrorListener(this));
    }
}
