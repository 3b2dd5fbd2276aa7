package app.autodetect;

import android.widget.Toast;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.R;

public class DownloadErrorListener implements c.h.b.b.k.e_2 {
    public DownloadErrorListener(AutoDetectActivity outerActivity) {

    }

    @Override
    public void d(Exception e) {
        Toast.makeText(AutoDetectActivity.appContext, R.string.error_downloading_language, Toast.LENGTH_SHORT).show();
    }
}
