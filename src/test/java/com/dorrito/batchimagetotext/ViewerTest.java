/*
 * Robolectric tests of the full-screen viewer. Two small grey PNGs are opened as a paged list, and
 * each page's buttons rotate, enhance, crop and share its image. Edits are checked both on the
 * bitmap in the page's image view and on the file decoded again from the item's path. That way
 * saved changes must reach the file and discarded ones must not. open lays the list out so pages
 * are bound, and shown and saved read the pixel at (5, 5) of each side.
 */
package com.dorrito.batchimagetotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.imageedit.EnhanceImageAdapter;
import app.model.ImageItem;

import com.dorrito.batchimagetotext.Activities.FullScreenViewActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Job 14: the full-screen viewer and its editor. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * Rebuilt before every test and passed to the viewer as the "list" extra.
     */
    ArrayList<ImageItem> items = new ArrayList<>();

    @Before
    public void images() throws Exception {
        TestImages.resetFileProvider();
        for (String name : new String[]{"img_a.png", "img_b.png"}) {
            // 40 by 20 in one grey, so a quarter turn shows in the size and any pixel stands for
            // the whole image.
            Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(100, 100, 100));
            // Written after the FileProvider cache reset, into the cache folder, with the file
            // name as the item's name.
            File file = TestImages.write(bitmap, new File(RuntimeEnvironment.getApplication().getCacheDir(), name));
            items.add(new ImageItem(file.getPath(), name));
        }
    }

    FullScreenViewActivity open(int position) {
        Intent intent = new Intent().putExtra("list", items).putExtra("pos", position).putExtra("type", 222);
        FullScreenViewActivity activity = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
        // Runs what creation posted to the main looper, then lays out the list at 1080 by 1800 so
        // the pages on screen get view holders.
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1800);
        return activity;
    }

    static EnhanceImageAdapter.ImageViewHolder page(FullScreenViewActivity activity, int position) {
        return (EnhanceImageAdapter.ImageViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static int shown(EnhanceImageAdapter.ImageViewHolder page) {
        // Pixel (5, 5) of the bitmap the page shows; with one-colour images it stands for every
        // pixel.
        return ((BitmapDrawable) page.image.getDrawable()).getBitmap().getPixel(5, 5);
    }

    static int saved(ImageItem item) {
        // Same pixel, but from the file on disk, so it shows only what was saved.
        return BitmapFactory.decodeFile(item.path).getPixel(5, 5);
    }

    @Test
    public void onePagePerImageSnappingAndOpenedAtTheTappedOne() {
        FullScreenViewActivity activity = open(1);
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // The list's fling listener is a PagerSnapHelper, so flings settle on one whole page.
        assertTrue(activity.recyclerView.getOnFlingListener() instanceof PagerSnapHelper);
        // Opened with pos 1, the tapped page is the first visible one.
        assertEquals(1, ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void rotateTurnsTheImageAndItsFile() {
        EnhanceImageAdapter.ImageViewHolder page = page(open(0), 0);
        // Rotation is triggered by an ACTION_UP touch event sent to the button.
        page.rotateButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Bitmap file = BitmapFactory.decodeFile(items.get(0).path);
        // A quarter turn makes the 40 by 20 file 20 by 40, and the shown bitmap's height becomes
        // 40 too.
        assertEquals(20, file.getWidth());
        assertEquals(40, file.getHeight());
        assertEquals(40, ((BitmapDrawable) page.image.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void enhancePreviewsCloseDiscardsDoneSaves() {
        EnhanceImageAdapter.ImageViewHolder page = page(open(0), 0);
        page.enhanceButton.performClick();
        assertEquals(View.VISIBLE, page.enhanceLayout.getVisibility());
        assertEquals(View.GONE, page.mainLayout.getVisibility());

        // Progress 150 previews grey 100 as 150, brightness +50, while the file keeps 100.
        page.brightnessSeekBar.setProgress(150);
        assertEquals(Color.rgb(150, 150, 150), shown(page));
        // Close discards the preview: file and view are both 100 again, and the main controls
        // return.
        page.enhanceCloseButton.performClick();
        assertEquals(Color.rgb(100, 100, 100), saved(items.get(0)));
        assertEquals(Color.rgb(100, 100, 100), shown(page));
        assertEquals(View.VISIBLE, page.mainLayout.getVisibility());

        // Brightness is still 150 from before, so done applies it together with the new contrast.
        page.enhanceButton.performClick();
        page.contrastSeekBar.setProgress(10);
        page.saturationSeekBar.setProgress(0);
        // Done writes the result to the file and hides the enhance panel.
        page.enhanceDoneButton.performClick();
        // brightness +50 to 150, then contrast 2.0 around 128 gives 172; grey stays grey
        assertEquals(Color.rgb(172, 172, 172), saved(items.get(0)));
        assertEquals(Color.rgb(172, 172, 172), shown(page));
        assertEquals(View.GONE, page.enhanceLayout.getVisibility());
    }

    @Test
    public void saturationZeroTurnsColoursGrey() throws IOException {
        // A red of 200: saturation 0 must show grey 60, and progress 20 must push red to the 255
        // cap with the other channels at 0.
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.rgb(200, 0, 0));
        // Overwrites the first item's file before the viewer opens, so the page loads red.
        TestImages.write(red, new File(items.get(0).path));
        EnhanceImageAdapter.ImageViewHolder page = page(open(0), 0);
        page.saturationSeekBar.setProgress(0);
        assertEquals(Color.rgb(60, 60, 60), shown(page));
        page.saturationSeekBar.setProgress(20);
        assertEquals(Color.rgb(255, 0, 0), shown(page));
    }

    @Test
    public void cropReplacesTheImageWithTheRectangle() {
        FullScreenViewActivity activity = open(0);
        page(activity, 0).cropButton.performClick();
        // Crop starts the cropper for a result with the library's crop request code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, request.requestCode);

        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        // A 20 by 10 rectangle, from (10, 5) to (30, 15).
        cropper.cropImageView.setCropRect(new Rect(10, 5, 30, 15));
        cropper.cropButton.performClick();
        // The cropper's result is handed back by hand, since the two activities are built
        // separately.
        activity.onActivityResult(request.requestCode, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Bitmap file = BitmapFactory.decodeFile(items.get(0).path);
        assertEquals(20, file.getWidth());
        assertEquals(10, file.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
    }

    @Test
    public void shareSendsTheImageAsAContentUri() {
        FullScreenViewActivity activity = open(0);
        page(activity, 0).shareButton.performClick();
        // Sharing goes through a chooser; the SEND intent inside it carries the image as
        // EXTRA_STREAM.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // A content Uri whose authority is the package name, the one TestImages.uri uses.
        assertEquals(activity.getPackageName(), uri.getAuthority());
    }
}
