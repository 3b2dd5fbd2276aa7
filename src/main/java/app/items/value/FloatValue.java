package app.items.value;

import app.items.Keyed;

public class FloatValue implements Keyed {
    public float value = 0;
    /**
     * This key is static, so all FloatValue instances share it.
     */
    public static String key = "";

    @Override
    public Object getKey() {
        return key;
    }

    public FloatValue(float f) {
        value = f;
    }

    /**
     * Contrast: each color channel is scaled by the value around the middle grey 128.
     */
    @Override
    public int apply(int pixel) {
        return Keyed.argb(pixel >>> 24, (((pixel >> 16) & 0xFF) - 128) * value + 128, (((pixel >> 8) & 0xFF) - 128) * value + 128, ((pixel & 0xFF) - 128) * value + 128);
    }
}
