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
}
