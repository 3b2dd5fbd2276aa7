package app.autodetect;

import android.content.Intent;
import android.util.Log;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.Activities.TranslateActivity;

public class TranslateStartListener implements c.h.b.b.k.f_2 {
    public final DownloadSuccessListener downloadSuccessListener;

    public TranslateStartListener(DownloadSuccessListener downloadSuccessListener) {

        this.downloadSuccessListener = downloadSuccessListener;
    }

    @Override
    public void a(Object o) {
        Log.e("LangID", o.toString());
        downloadSuccessListener.activity.startActivity(new Intent(AutoDetectActivity.appContext, TranslateActivity.class).putExtra("text", o.toString()).putExtra("language", downloadSuccessListener.languageName));
    }
}
