/*
 * Handles a dialog button by opening a Word document in another app. It toasts a confirmation with
 * the size in kilobytes, then builds a FileProvider content URI whose authority is the package
 * name and starts a view intent typed application/msword. If anything in the try throws, it opens
 * a store search for a Word viewer instead.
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

public class OpenWordListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final File file;

    public OpenWordListener(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public void onClick(DialogInterface dialog, int which) {

        // Shown before the try, so it appears even when opening fails; the size is in whole
        // kilobytes, so 3072 bytes shows 3 KB.
        Toast.makeText(context, context.getResources().getString(R.string.file_created) + (this.file.length() / 1024) + " KB", Toast.LENGTH_SHORT).show();
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), file);
            // Grants the receiving app read access to the content URI; without it the file could
            // not be opened.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(photoURI,"application/msword");
            this.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the URI cannot be built or no app accepts the view intent.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://search?q=" + "Word Viewer"));
            this.context.startActivity(intent);
        }
    }
}
