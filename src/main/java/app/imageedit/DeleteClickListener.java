package app.imageedit;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.model.ImageItem;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Removes one selected image, playing a dissolve effect on its card first unless it is the last
 * entry.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final SelectedImagesAdapter adapter;
    public final int position;
    public final SelectedImagesAdapter.SelectedImageViewHolder holder;

    /**
     * The position is captured at bind time; the rows are bound again after a removal or a drop.
     */
    public DeleteClickListener(SelectedImagesAdapter selectedImagesAdapter, int i, SelectedImagesAdapter.SelectedImageViewHolder  selectedImageViewHolder) {
        this.adapter = selectedImagesAdapter;
        this.position = i;
        this.holder = selectedImageViewHolder;
    }

    public void onClick(View view) {
        ExplosionField effectView = new ExplosionField(this.adapter.context);
        // The last position skips the effect, which keeps the add or camera frame there from
        // dissolving.
        if (this.adapter.images.size() - 1 != this.position) {
            View view2 = this.holder.imageCard;
            // A short shake, then the card shrinks and fades out.
            effectView.explode(view2);
        }
        // The list changes only after 500 ms, so the animation plays over the card before it is
        // removed. The image is found again then, since an earlier removal may have moved it or
        // already taken it. The two calls then report the removal and the range shift to the
        // adapter.
        final ImageItem item = this.adapter.images.get(this.position);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                int position = DeleteClickListener.this.adapter.images.indexOf(item);
                if (position < 0) {
                    return;
                }
                DeleteClickListener.this.adapter.images.remove(position);
                DeleteClickListener.this.adapter.notifyItemRemoved(position);
                DeleteClickListener.this.adapter.notifyItemRangeChanged(position, DeleteClickListener.this.adapter.images.size());
            }
        }, 500);
    }
}
