/*
 * Handles a dialog button by sharing a PDF file. It builds a FileProvider content URI under the
 * package-name authority, attaches it as the stream extra of a send intent typed application/pdf,
 * and shows a chooser titled from a string resource.
 */
package app.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dorrito.batchimagetotext.R;

import java.io.File;

public class SharePdfListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final File file;

    public SharePdfListener(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    /**
     * No exception is caught here, so a failure to build the URI reaches the caller.
     */
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.SEND");
        Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), file);
        intent.putExtra("android.intent.extra.STREAM",photoURI);
        intent.setType("application/pdf");
        this.context.startActivity(Intent.createChooser(intent, this.context.getResources().getString(R.string.share_file_via)));
    }
}
