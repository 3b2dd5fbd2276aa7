package app.share;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
public class ClosePdfListener implements DialogInterface.OnClickListener {
    public ClosePdfListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
