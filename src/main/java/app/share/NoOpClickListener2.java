package app.share;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
public class NoOpClickListener2 implements DialogInterface.OnClickListener {
    public NoOpClickListener2() {
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
