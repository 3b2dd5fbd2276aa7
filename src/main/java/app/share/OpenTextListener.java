/*
 * Handles a dialog button by opening a text file in another app. It toasts a confirmation with the
 * file size, builds a FileProvider content URI under the package-name authority, and starts a view
 * intent typed text/plain. If any step throws, it opens a store search for a text viewer instead.
 */
package app.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorrito.batchimagetotext.R;

import java.io.File;

public class OpenTextListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final File file;

    public OpenTextListener(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public void onClick(DialogInterface dialog, int which) {

        // The toast is inside the try, so an exception raised while building it also leads to the
        // store search.
        try {
            // Appends the size in whole kilobytes to the message; a 2048-byte file shows 2 KB.
            Toast.makeText(context, context.getString(R.string.text_file_created) + (file.length() / 1024) + " KB", Toast.LENGTH_SHORT).show();
            Intent localIntent = new Intent("android.intent.action.VIEW");
            Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), file);
            // Without this read grant, the viewer app could not open the content URI.
            localIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            localIntent.setDataAndType(photoURI,"text/plain");
            this.context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent localIntent = new Intent("android.intent.action.VIEW");
            // Used as the fallback when no viewer can be started or the URI cannot be built.
            localIntent.setData(Uri.parse("market://search?q=" + "Text Viewer"));
            this.context.startActivity(localIntent);
        }
    }
}
