package app.imageedit;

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

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The bar runs 0 to 30, so saturation ranges from 0.0 to 3.0; progress 10 gives 1.0, the
        // starting value.
        this.adapter.saturation = ((float) i) * 0.1f;
        this.adapter.saturationFilter.a = this.adapter.saturation;
        // The existing entry of this kind is passed to a() with its label before the filter is
        // added again, so repeated moves do not stack copies.
        this.adapter.filters.a("Saturation");
        this.adapter.filters.a.add(this.adapter.saturationFilter);
        // updating the preview always ends in a NullPointerException
        throw null;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
