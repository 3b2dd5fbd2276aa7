/*
 * Leaves a row's adjustment panel. It shows the main controls again, hides the adjustment
 * controls, then decodes the item's file and displays it. That bitmap also goes to
 * Utils.saveBitmap with the item's source.
 */
package app.imageedit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.model.ImageItem;
import app.util.Utils;

public class EnhanceCloseListener implements View.OnClickListener {
    public final EnhanceImageAdapter adapter;
    public final EnhanceImageAdapter.ImageViewHolder holder;
    public final ImageItem item;

    public EnhanceCloseListener(EnhanceImageAdapter enhanceImageAdapter, EnhanceImageAdapter.ImageViewHolder imageViewHolder, ImageItem imageItem) {
        this.adapter = enhanceImageAdapter;
        this.holder = imageViewHolder;
        this.item = imageItem;
    }

    /**
     * The seven visibility calls undo the adjustment view. The done, crop and share buttons and
     * the main layout come back, while the adjustment layout and its close and done buttons are
     * hidden.
     */
    public void onClick(View view) {
        this.holder.mainLayout.setVisibility(View.VISIBLE);
        this.holder.enhanceLayout.setVisibility(View.GONE);
        this.holder.enhanceDoneButton.setVisibility(View.GONE);
        this.holder.cropButton.setVisibility(View.VISIBLE);
        this.holder.enhanceCloseButton.setVisibility(View.GONE);
        this.holder.shareButton.setVisibility(View.VISIBLE);
        this.holder.doneButton.setVisibility(View.VISIBLE);
        // The unadjusted image is shown again and kept in the item's file.
        Bitmap original = BitmapFactory.decodeFile(this.item.path);
        this.holder.image.setImageBitmap(original);
        Utils.saveBitmap(this.adapter.context, original, this.item.source);
    }
}
