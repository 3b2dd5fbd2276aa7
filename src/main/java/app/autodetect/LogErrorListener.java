package app.autodetect;

import android.util.Log;

public class LogErrorListener implements c.h.b.b.k.e_2 {
    public LogErrorListener(DownloadSuccessListener downloadSuccessListener) {

    }

    @Override
    public void d(Exception e) {
        Log.e("LangID", e.getLocalizedMessage());
    }
}
