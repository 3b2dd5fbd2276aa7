package app.items.value;

import app.items.Keyed;

public class FloatHolder  implements Keyed {
    public float value;
    /**
     * This key is static, so all FloatHolder instances share it.
     */
    public static  String key = "";
    @Override
    public Object getKey() {return key; }

    public FloatHolder(float f) {
        value = f;
    }

    /**
     * Saturation: each pixel is mixed with its grey by the value; 0 gives grey, 1 leaves it.
     */
    @Override
    public int apply(int pixel) {
        int red = (pixel >> 16) & 0xFF;
        int green = (pixel >> 8) & 0xFF;
        int blue = pixel & 0xFF;
        float grey = 0.299f * red + 0.587f * green + 0.114f * blue;
        return Keyed.argb(pixel >>> 24, grey + (red - grey) * value, grey + (green - grey) * value, grey + (blue - grey) * value);
    }
}
