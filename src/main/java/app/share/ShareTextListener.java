/*
 * Handles a dialog button by sharing a text file. It builds a FileProvider content URI under the
 * package-name authority, attaches it as the stream extra of a send intent typed text/plain, and
 * shows a chooser.
 */
package app.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareTextListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final File file;

    public ShareTextListener(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.SEND");
        Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), file);
        intent.putExtra("android.intent.extra.STREAM", photoURI);
        intent.setType("text/plain");
        // The chooser title here is a fixed English string rather than a string resource.
        this.context.startActivity(Intent.createChooser(intent, "Share file via..."));

    }


}
