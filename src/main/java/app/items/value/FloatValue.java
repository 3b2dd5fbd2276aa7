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
}
