/*
 * Click handler that sends a view click to the activity's back-press handling, so the clicked view
 * acts like the system Back key.
 */
package app.autodetect;

import android.view.View;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;

public class BackPressListener implements View.OnClickListener {
    public final AutoDetectActivity activity;

    public BackPressListener(AutoDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
