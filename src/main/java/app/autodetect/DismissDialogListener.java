/*
 * Click handler that dismisses the single dialog passed to its constructor each time the view it
 * is attached to is clicked.
 */
package app.autodetect;

import android.app.Dialog;
import android.view.View;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(AutoDetectActivity outerActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
