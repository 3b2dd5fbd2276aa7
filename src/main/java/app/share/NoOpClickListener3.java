package app.share;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
public class NoOpClickListener3 implements DialogInterface.OnClickListener {
    public NoOpClickListener3() {
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
