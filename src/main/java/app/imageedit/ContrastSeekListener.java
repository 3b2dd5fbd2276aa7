package app.imageedit;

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

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The bar runs 0 to 20, so contrast ranges from 1.0 to 3.0; progress 0 gives 1.0, the
        // starting value.
        this.adapter.contrast = ((float) (i + 10)) * 0.1f;
        this.adapter.contrastFilter.a = this.adapter.contrast;
        // The existing entry of this kind is passed to a() with its label before the filter is
        // added again, so repeated moves do not stack copies.
        this.adapter.filters.a("Contrast");
        this.adapter.filters.a.add(this.adapter.contrastFilter);
        // updating the preview always ends in a NullPointerException
        throw null;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
