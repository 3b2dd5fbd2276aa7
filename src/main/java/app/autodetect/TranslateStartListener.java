/*
 * Final step of the translate flow: it logs the translated text and opens TranslateActivity with
 * that text and the target language's display name as extras. It takes the activity and the
 * language name from the DownloadSuccessListener that started the translation.
 */
package app.autodetect;

import android.content.Intent;
import android.util.Log;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.Activities.TranslateActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class TranslateStartListener implements OnSuccessListener<String> {
    public final DownloadSuccessListener downloadSuccessListener;

    public TranslateStartListener(DownloadSuccessListener downloadSuccessListener) {

        this.downloadSuccessListener = downloadSuccessListener;
    }

    @Override
    public void onSuccess(String translatedText) {
        Log.e("LangID", translatedText);
        // The extras use the keys "text" and "language", and the receiving screen must read these
        // same keys.
        downloadSuccessListener.activity.startActivity(new Intent(AutoDetectActivity.appContext, TranslateActivity.class).putExtra("text", translatedText).putExtra("language", downloadSuccessListener.languageName));
    }
}
