/*
 * Failure callback for the translation model download: it closes the waiting dialog and shows a
 * short toast saying the language could not be downloaded.
 */
package app.autodetect;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.R;

public class DownloadErrorListener implements OnFailureListener {
    public final ProgressDialog progressDialog;

    public DownloadErrorListener(AutoDetectActivity outerActivity, ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Exception e) {
        // Dismissing first keeps the waiting spinner from staying on screen behind the error
        // toast.
        progressDialog.dismiss();
        // The toast uses the activity's static app context, because this listener stores only the
        // dialog.
        Toast.makeText(AutoDetectActivity.appContext, R.string.error_downloading_language, Toast.LENGTH_SHORT).show();
    }
}
