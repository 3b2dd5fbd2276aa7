package app.imageedit;

import android.widget.SeekBar;

/**
 * Maps the brightness seek bar onto the adapter's brightness filter.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EnhanceImageAdapter adapter;
    public final EnhanceImageAdapter.ImageViewHolder holder;

    public BrightnessSeekListener(EnhanceImageAdapter enhanceImageAdapter, EnhanceImageAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = enhanceImageAdapter;
        this.holder = imageViewHolder;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The bar runs 0 to 150, so brightness ranges from -100 to 50; progress 100 gives 0, the
        // starting value.
        this.adapter.brightness = i - 100;
        this.adapter.brightnessFilter.a = this.adapter.brightness;
        // The existing entry of this kind is passed to a() with its label before the filter is
        // added again, so repeated moves do not stack copies.
        this.adapter.filters.a("Brightness");
        this.adapter.filters.a.add(this.adapter.brightnessFilter);
        // updating the preview always ends in a NullPointerException
        throw null;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
