package app.imageedit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.model.ImageItem;

import com.dorrito.batchimagetotext.R;

import java.io.File;

/**
 * Shares the row's image through the system chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final EnhanceImageAdapter adapter;
    public final ImageItem item;

    public ShareClickListener(EnhanceImageAdapter enhanceImageAdapter, ImageItem imageItem) {
        this.adapter = enhanceImageAdapter;
        this.item = imageItem;
    }

    public void onClick(View view) {
        Uri uri = FileProvider.getUriForFile(this.adapter.context, this.adapter.context.getPackageName(), new File(this.item.path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.adapter.context.startActivity(Intent.createChooser(intent, this.adapter.context.getString(R.string.share_file_via)));
    }
}
