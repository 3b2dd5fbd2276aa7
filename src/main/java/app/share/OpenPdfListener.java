/*
 * Handles a dialog button by opening a PDF file in another app. It shows a confirmation toast,
 * wraps the file in a FileProvider content URI whose authority is the package name, and starts a
 * view intent for it. If any step in the try throws, it opens a store search for a PDF reader
 * instead.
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

public class OpenPdfListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final File file;

    public OpenPdfListener(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.context, this.context.getString(R.string.pdf_created), Toast.LENGTH_SHORT).show();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), file);
            // Lets the receiving viewer read the content URI; without this grant it could not open
            // the file.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(photoURI,"application/pdf");
            this.context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            Intent intent = new Intent("android.intent.action.VIEW");
            // Runs only after the view attempt threw, for example when no app handles PDFs.
            intent.setData(Uri.parse("market://search?q=" + "PDF Reader"));
            this.context.startActivity(intent);
        }
    }
}
