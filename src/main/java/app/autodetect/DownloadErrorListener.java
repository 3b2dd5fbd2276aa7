package app.autodetect;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.R;

public class DownloadErrorListener implements OnFailureListener {
    public DownloadErrorListener(AutoDetectActivity outerActivity) {

    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(AutoDetectActivity.appContext, R.string.error_downloading_language, Toast.LENGTH_SHORT).show();
    }
}
