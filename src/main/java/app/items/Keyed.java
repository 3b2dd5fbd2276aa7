package app.items;

import android.graphics.Bitmap;

/**
 * ItemList matches items by equals on the object returned here.
 */
public interface Keyed {
    Object getKey();

    /**
     * Returns the ARGB pixel with this adjustment applied.
     */
    int apply(int pixel);

    /**
     * Returns a mutable ARGB_8888 copy of the bitmap with apply run on every pixel.
     */
    default Bitmap process(Bitmap bitmap) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = apply(pixels[i]);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Builds an ARGB pixel, each color channel clamped to 0..255.
     */
    static int argb(int alpha, float red, float green, float blue) {
        return (alpha << 24) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }

    static int clamp(float channel) {
        return Math.max(0, Math.min(255, Math.round(channel)));
    }
}
