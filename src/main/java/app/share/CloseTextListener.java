package app.share;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
public class CloseTextListener implements DialogInterface.OnClickListener {
    public CloseTextListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
