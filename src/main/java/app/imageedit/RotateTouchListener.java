package app.imageedit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;

import app.model.ImageItem;
import app.util.Utils;

/**
 * Turns the row's image 90 degrees clockwise when the finger lifts, shows it and saves it over the
 * item's file.
 */
public class RotateTouchListener implements View.OnTouchListener {
    public final EnhanceImageAdapter adapter;
    public final EnhanceImageAdapter.ImageViewHolder holder;
    public final ImageItem item;

    public RotateTouchListener(EnhanceImageAdapter enhanceImageAdapter, EnhanceImageAdapter.ImageViewHolder imageViewHolder, ImageItem imageItem) {
        this.adapter = enhanceImageAdapter;
        this.holder = imageViewHolder;
        this.item = imageItem;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Bitmap rotated = Utils.rotateBitmap(BitmapFactory.decodeFile(this.item.path), 90);
            this.holder.image.setImageBitmap(rotated);
            Utils.saveBitmap(this.adapter.context, rotated, this.item.source);
        }
        return true;
    }
}
