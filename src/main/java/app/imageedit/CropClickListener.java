package app.imageedit;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import app.model.ImageItem;

import com.dorrito.batchimagetotext.Activities.FullScreenViewActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

/**
 * Opens the cropper on the row's image; the viewer replaces the image with the crop when the
 * result comes back.
 */
public class CropClickListener implements View.OnClickListener {
    public final EnhanceImageAdapter adapter;
    public final ImageItem item;

    public CropClickListener(EnhanceImageAdapter enhanceImageAdapter, ImageItem imageItem) {
        this.adapter = enhanceImageAdapter;
        this.item = imageItem;
    }

    public void onClick(View view) {
        ((FullScreenViewActivity) this.adapter.context).currentImage = this.item;
        CropImage.activity(Uri.fromFile(new File(this.item.path))).start((Activity) this.adapter.context);
    }
}
