package app.share;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
public class NoOpClickListener1 implements DialogInterface.OnClickListener {
    public NoOpClickListener1() {
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
