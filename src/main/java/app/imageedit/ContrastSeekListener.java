package app.imageedit;

import android.graphics.BitmapFactory;
import android.widget.SeekBar;

/**
 * Maps the contrast seek bar onto the adapter's contrast filter.
 */
public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EnhanceImageAdapter adapter;
    public final EnhanceImageAdapter.ImageViewHolder holder;

    public ContrastSeekListener(EnhanceImageAdapter enhanceImageAdapter, EnhanceImageAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = enhanceImageAdapter;
        this.holder = imageViewHolder;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar runs 0 to 20, so contrast ranges from 1.0 to 3.0; progress 0 gives 1.0, the
        // starting value.
        this.adapter.contrast = (progress + 10) * 0.1f;
        this.adapter.contrastFilter.value = this.adapter.contrast;
        // The existing entry of this kind is removed by its label before the filter is added
        // again, so repeated moves do not stack copies.
        this.adapter.filters.removeByKey("Contrast");
        this.adapter.filters.items.add(this.adapter.contrastFilter);
        this.holder.image.setImageBitmap(this.adapter.filters.process(BitmapFactory.decodeFile(this.adapter.items.get(this.holder.getAdapterPosition()).path)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
