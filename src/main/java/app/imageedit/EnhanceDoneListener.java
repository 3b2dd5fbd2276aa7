package app.imageedit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.model.ImageItem;
import app.util.Utils;

/**
 * Applies the adjustments of the enhance panel to the row's image, saves it over the item's file
 * and restores the normal editing controls.
 */
public class EnhanceDoneListener implements View.OnClickListener {
    public final EnhanceImageAdapter adapter;
    public final EnhanceImageAdapter.ImageViewHolder holder;
    public final ImageItem item;

    public EnhanceDoneListener(EnhanceImageAdapter enhanceImageAdapter, EnhanceImageAdapter.ImageViewHolder imageViewHolder, ImageItem imageItem) {
        this.adapter = enhanceImageAdapter;
        this.holder = imageViewHolder;
        this.item = imageItem;
    }

    public void onClick(View view) {
        Bitmap adjusted = this.adapter.filters.process(BitmapFactory.decodeFile(this.item.path));
        Utils.saveBitmap(this.adapter.context, adjusted, this.item.source);
        this.holder.image.setImageBitmap(adjusted);
        this.holder.mainLayout.setVisibility(View.VISIBLE);
        this.holder.enhanceLayout.setVisibility(View.GONE);
        this.holder.enhanceDoneButton.setVisibility(View.GONE);
        this.holder.cropButton.setVisibility(View.VISIBLE);
        this.holder.enhanceCloseButton.setVisibility(View.GONE);
        this.holder.shareButton.setVisibility(View.VISIBLE);
        this.holder.doneButton.setVisibility(View.VISIBLE);
    }
}
