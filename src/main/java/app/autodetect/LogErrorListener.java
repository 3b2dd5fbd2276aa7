/*
 * Translation failure callback that only writes the exception's message to the error log under the
 * LangID tag; a null message is logged as the text "null".
 */
package app.autodetect;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class LogErrorListener implements OnFailureListener {
    public LogErrorListener(DownloadSuccessListener downloadSuccessListener) {

    }

    @Override
    public void onFailure(Exception e) {
        Log.e("LangID", String.valueOf(e.getLocalizedMessage()));
    }
}
