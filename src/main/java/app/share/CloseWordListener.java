package app.share;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
public class CloseWordListener implements DialogInterface.OnClickListener {
    public CloseWordListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
