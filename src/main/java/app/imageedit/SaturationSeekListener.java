package app.imageedit;

import android.graphics.BitmapFactory;
import android.widget.SeekBar;

/**
 * Maps the saturation seek bar onto the adapter's saturation filter.
 */
public class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EnhanceImageAdapter adapter;
    public final EnhanceImageAdapter.ImageViewHolder holder;

    public SaturationSeekListener(EnhanceImageAdapter enhanceImageAdapter, EnhanceImageAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = enhanceImageAdapter;
        this.holder = imageViewHolder;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar runs 0 to 30, so saturation ranges from 0.0 to 3.0; progress 10 gives 1.0, the
        // starting value.
        this.adapter.saturation = progress * 0.1f;
        this.adapter.saturationFilter.value = this.adapter.saturation;
        // The existing entry of this kind is removed by its label before the filter is added
        // again, so repeated moves do not stack copies.
        this.adapter.filters.removeByKey("Saturation");
        this.adapter.filters.items.add(this.adapter.saturationFilter);
        this.holder.image.setImageBitmap(this.adapter.filters.process(BitmapFactory.decodeFile(this.adapter.items.get(this.holder.getAdapterPosition()).path)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
