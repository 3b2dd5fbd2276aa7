package app.imageedit;

import android.view.View;

import app.model.ImageItem;

/**
 * Shows the enhance panel of a row in place of its normal editing controls.
 */
public class EnhanceClickListener implements View.OnClickListener {
    public final EnhanceImageAdapter adapter;
    public final EnhanceImageAdapter.ImageViewHolder holder;
    public final ImageItem item;

    public EnhanceClickListener(EnhanceImageAdapter enhanceImageAdapter, EnhanceImageAdapter.ImageViewHolder imageViewHolder, ImageItem imageItem) {
        this.adapter = enhanceImageAdapter;
        this.holder = imageViewHolder;
        this.item = imageItem;
    }

    public void onClick(View view) {
        this.holder.mainLayout.setVisibility(View.GONE);
        this.holder.enhanceLayout.setVisibility(View.VISIBLE);
        this.holder.enhanceDoneButton.setVisibility(View.VISIBLE);
        this.holder.cropButton.setVisibility(View.GONE);
        this.holder.enhanceCloseButton.setVisibility(View.VISIBLE);
        this.holder.shareButton.setVisibility(View.GONE);
        this.holder.doneButton.setVisibility(View.GONE);
    }
}
