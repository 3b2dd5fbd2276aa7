package app.items.value;

import app.items.Keyed;

public class IntValue implements Keyed {
    public int value = 0;
    /**
     * This key is static, so all IntValue instances share it.
     */
    public static String key = "";

    @Override
    public Object getKey() {
        return key;
    }

    public IntValue(int i) {
        value = i;
    }

    /**
     * Brightness: the value is added to red, green and blue.
     */
    @Override
    public int apply(int pixel) {
        return Keyed.argb(pixel >>> 24, ((pixel >> 16) & 0xFF) + value, ((pixel >> 8) & 0xFF) + value, (pixel & 0xFF) + value);
    }
}
