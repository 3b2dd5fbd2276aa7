/*
 * Imports a batch of picked images: each URI is decoded, prepared and downscaled, written to a new
 * PNG file, and added to MainActivity's shared static image list. After the loop the list's
 * adapter is refreshed once, and a toast reports whether every image succeeded. A failure on one
 * URI is printed and skipped, so the rest of the batch still loads.
 */
package app.autodetect;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import app.model.ImageItem;
import app.util.Utils;

import com.dorrito.batchimagetotext.Activities.MainActivity;
import com.dorrito.batchimagetotext.R;

import java.io.File;
import java.util.List;

public class ImageLoadTask implements Runnable {
    public final MainActivity activity;
    public final List<Uri> uris;

    public ImageLoadTask(MainActivity mainActivity, List<Uri> uris) {
        this.activity = mainActivity;
        this.uris = uris;
    }

    @Override
    public void run() {
        // Any failed image clears this, which picks the "some images not loaded" toast.
        boolean allLoaded = true;
        for (Uri imageUri : this.uris) {
            try {
                // Load, process and downscale the image, then save it as a PNG file
                Bitmap bit = Utils.loadBitmap(activity.context, imageUri);
                Bitmap bit2 = Utils.prepareBitmap(bit);
                bit = Utils.scaleBitmap(bit2, 1920);
                File f = Utils.saveBitmap(activity.context, bit, "img_" + System.currentTimeMillis() + ".png");
                // Inserting at size()-2 keeps the last two list entries at the end; with five
                // entries the new item goes to index 3. A list with fewer than two entries makes
                // add throw, which counts as a failed image.
                MainActivity.imageItems.add(MainActivity.imageItems.size() - 2, new ImageItem(f.getAbsolutePath(), f.getName()));
            } catch (Exception e) {
                e.printStackTrace();
                allLoaded = false;
            }
        }
        try {
            // An exception here, such as a missing adapter, is only printed so that the result
            // toast still appears.
            activity.recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception z) {
            z.printStackTrace();
        }
        Toast.makeText(activity, allLoaded ? R.string.all_images_loaded : R.string.some_images_not_loaded, Toast.LENGTH_SHORT).show();
    }
}
