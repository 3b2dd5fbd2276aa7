package app.imageedit;

import android.graphics.BitmapFactory;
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

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar runs 0 to 150, so brightness ranges from -100 to 50; progress 100 gives 0, the
        // starting value.
        this.adapter.brightness = progress - 100;
        this.adapter.brightnessFilter.value = this.adapter.brightness;
        // The existing entry of this kind is removed by its label before the filter is added
        // again, so repeated moves do not stack copies.
        this.adapter.filters.removeByKey("Brightness");
        this.adapter.filters.items.add(this.adapter.brightnessFilter);
        this.holder.image.setImageBitmap(this.adapter.filters.process(BitmapFactory.decodeFile(this.adapter.items.get(this.holder.getAdapterPosition()).path)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
