// Stand-in for com.theartofdev.edmodo:android-image-cropper (not served here): shows a bitmap
// with a crop rectangle; dragging moves the rectangle's nearest corner.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Rect crop = new Rect();
    private Bitmap bitmap;
    // Where the bitmap is drawn: view = bitmap * scale + offset.
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    // 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 while no corner is dragged.
    private int corner = -1;

    /**
     * This is the only constructor; the library's view also has the Context, AttributeSet
     * constructor used when it is inflated from XML.
     */
    public CropImageView(Context context) {
        super(context);
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            crop.setEmpty();
        }
        invalidate();
    }

    public void setCropRect(Rect rect) {
        if (bitmap == null) {
            return;
        }
        Rect clamped = new Rect(rect);
        if (clamped.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) && !clamped.isEmpty()) {
            crop.set(clamped);
            invalidate();
        }
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        updateFit();
        RectF image = toView(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        canvas.drawBitmap(bitmap, null, image, bitmapPaint);
        RectF box = toView(crop);
        canvas.drawRect(image.left, image.top, image.right, box.top, shadePaint);
        canvas.drawRect(image.left, box.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, box.top, box.left, box.bottom, shadePaint);
        canvas.drawRect(box.right, box.top, image.right, box.bottom, shadePaint);
        canvas.drawRect(box, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        updateFit();
        int x = Math.round((event.getX() - offsetX) / scale);
        int y = Math.round((event.getY() - offsetY) / scale);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any touch grabs the nearest corner, even one made inside the rectangle; the
                // library's view moves the whole crop window when it is dragged from inside and
                // also resizes it by its edges.
                corner = nearestCorner(x, y);
                moveCorner(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveCorner(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveCorner(x, y);
                corner = -1;
                return true;
            default:
                return true;
        }
    }

    private int nearestCorner(int x, int y) {
        int[] xs = {crop.left, crop.right, crop.right, crop.left};
        int[] ys = {crop.top, crop.top, crop.bottom, crop.bottom};
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            long dx = xs[i] - x;
            long dy = ys[i] - y;
            long distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    // Moves the dragged corner to (x, y) in bitmap pixels, inside the bitmap, keeping at least
    // one pixel between opposite edges.
    private void moveCorner(int x, int y) {
        if (corner < 0) {
            return;
        }
        if (corner == 0 || corner == 3) {
            crop.left = clamp(x, 0, crop.right - 1);
        } else {
            crop.right = clamp(x, crop.left + 1, bitmap.getWidth());
        }
        if (corner == 0 || corner == 1) {
            crop.top = clamp(y, 0, crop.bottom - 1);
        } else {
            crop.bottom = clamp(y, crop.top + 1, bitmap.getHeight());
        }
        invalidate();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    // Fits the bitmap inside the view, centred, keeping its aspect ratio.
    private void updateFit() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            scale = 1f;
            offsetX = getPaddingLeft();
            offsetY = getPaddingTop();
            return;
        }
        scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        offsetX = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f;
        offsetY = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f;
    }

    private RectF toView(Rect r) {
        return new RectF(r.left * scale + offsetX, r.top * scale + offsetY,
                r.right * scale + offsetX, r.bottom * scale + offsetY);
    }

    /**
     * Only the cropped Uri is parcelled; the library's result also holds the original Uri, an
     * error and the crop rectangle.
     */
    public static class CropResult implements Parcelable {
        private final Uri uri;

        protected CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Uri.writeToParcel(dest, uri);
        }
    }
}
