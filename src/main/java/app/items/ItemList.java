package app.items;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemList {
    public List<Keyed> items = new ArrayList<>();

    /**
     * Removes every item whose key equals the given key, not only the first. Removing through the
     * iterator avoids a ConcurrentModificationException. An item whose getKey returns null throws
     * here.
     */
    public void removeByKey(String key) {
        Iterator<Keyed> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey().equals(key)) {
                iterator.remove();
            }
        }
    }

    /**
     * Runs the items on the bitmap in list order; with no items the bitmap comes back as it is.
     */
    public Bitmap process(Bitmap bitmap) {
        for (Keyed item : items) {
            bitmap = item.process(bitmap);
        }
        return bitmap;
    }
}
