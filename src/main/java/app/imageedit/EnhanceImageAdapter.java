/*
 * Binds each ImageItem to a row with an image and editing controls, and gives every control a
 * fresh listener holding this adapter and the row's holder, plus the item for all but the three
 * slider listeners. The brightness, contrast and saturation listeners share this adapter's
 * ItemList and its three filter objects and value fields. So an adjustment made in one row stays
 * in the chain used when any row's slider moves next. The constructor also sets the static key
 * label of each filter class from string resources.
 */
package app.imageedit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.items.ItemList;
import app.items.value.FloatHolder;
import app.items.value.FloatValue;
import app.items.value.IntValue;
import app.model.ImageItem;

import com.dorrito.batchimagetotext.R;
import top.defaults.checkerboarddrawable.CheckerboardDrawable;

import java.util.ArrayList;

public class EnhanceImageAdapter extends RecyclerView.Adapter<EnhanceImageAdapter.ImageViewHolder> {
    /**
     * One chain for all rows. Each slider listener swaps its own filter entry and runs the chain
     * over a freshly decoded copy of that row's file.
     */
    public ItemList filters;
    public IntValue brightnessFilter;
    public FloatValue contrastFilter;
    public FloatHolder saturationFilter;
    public Context context;
    /**
     * The defaults match the slider formulas. Brightness is progress - 100, so 0 means progress
     * 100. Contrast is (progress + 10) * 0.1, so 1.0 means progress 0. Saturation is progress *
     * 0.1, so 1.0 means progress 10.
     */
    public int brightness = 0;
    public float contrast = 1.0f;
    public float saturation = 1.0f;
    public final ImageActionListener listener;
    public final ArrayList<ImageItem> items;

    public EnhanceImageAdapter(Context context, ArrayList<ImageItem> l, int angle, ImageActionListener listener) {
        this.context = context;
        this.items = l;
        this.listener = listener;
        this.filters = new ItemList();
        // Each filter object starts from the matching default above.
        this.brightnessFilter = new IntValue(this.brightness);
        // key is static, so this label is shared by every IntValue and is overwritten by each
        // adapter that is constructed. The same holds for the two lines below.
        IntValue.key = context.getString(R.string.brightness);
        this.contrastFilter = new FloatValue(this.contrast);
        FloatValue.key = context.getString(R.string.contrast);
        this.saturationFilter = new FloatHolder(this.saturation);
        FloatHolder.key = context.getString(R.string.saturation);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ImageItem item = this.items.get(position);
        // The checkerboard background shows through transparent parts of the bitmap.
        holder.image.setBackground(CheckerboardDrawable.create());
        // New listeners are set on each bind, replacing those left on a recycled holder, so they
        // point at the item now at this position.
        holder.rotateButton.setOnTouchListener(new RotateTouchListener(this, holder, item));
        holder.cropButton.setOnClickListener(new CropClickListener(this, item));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, item));
        holder.enhanceButton.setOnClickListener(new EnhanceClickListener(this, holder, item));
        holder.enhanceDoneButton.setOnClickListener(new EnhanceDoneListener(this, holder, item));
        holder.enhanceCloseButton.setOnClickListener(new EnhanceCloseListener(this, holder, item));
        holder.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this, holder));
        holder.contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener(this, holder));
        holder.saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekListener(this, holder));
        // A bind always shows the file at item.path as decoded, without running the filter chain.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(item.path));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Declares no methods; the adapter only keeps the instance.
     */
    public interface ImageActionListener {
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView doneButton, rotateButton, enhanceCloseButton, enhanceDoneButton, cropButton, shareButton, enhanceButton;
        public LinearLayout mainLayout, enhanceLayout;
        public ImageView image;
        public SeekBar brightnessSeekBar, contrastSeekBar, saturationSeekBar;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageview);
            image = itemView.findViewById(R.id.myZoomageView);
            doneButton = itemView.findViewById(R.id.done_btn);
            rotateButton = itemView.findViewById(R.id.rotate_btn);
            enhanceCloseButton = itemView.findViewById(R.id.btn_enhance_close);
            enhanceDoneButton = itemView.findViewById(R.id.btn_enhance_done);
            cropButton = itemView.findViewById(R.id.btn_crop);
            shareButton = itemView.findViewById(R.id.btn_share);
            mainLayout = itemView.findViewById(R.id.main_layout);
            enhanceLayout = itemView.findViewById(R.id.enhance_layout);
            enhanceButton = itemView.findViewById(R.id.enhance_btn);
            contrastSeekBar = itemView.findViewById(R.id.seek_contrast);
            brightnessSeekBar = itemView.findViewById(R.id.seek_brightness);
            saturationSeekBar = itemView.findViewById(R.id.seek_saturation);
            // These maxima give ranges from the slider formulas: brightness -100 to 50, contrast
            // 1.0 to 3.0, and saturation 0.0 to 3.0.
            brightnessSeekBar.setMax(150);
            contrastSeekBar.setMax(20);
            saturationSeekBar.setMax(30);
        }
    }
}
