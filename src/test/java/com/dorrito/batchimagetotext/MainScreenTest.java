/*
 * Exercises the main screen's image list: gallery picks, camera capture, shared images, the free
 * limit, deleting, dragging, the viewer and remove-all. Each test builds a fresh MainActivity
 * through start, which also takes the permission request off the started-activity queue so later
 * reads see only the screen's own intents. MainActivity.imageItems is static and read directly; it
 * holds the picked images followed by two frames whose sources are "gallery" and "camera" and
 * whose path is null. row forces a layout so view holders exist before a click.
 */
package com.dorrito.batchimagetotext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.Activities.FileManagerActivity;
import com.dorrito.batchimagetotext.Activities.FullScreenViewActivity;
import com.dorrito.batchimagetotext.Activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 3-7 and 16: pick, shoot, receive, arrange and remove images on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity activity;

    @Before
    public void open() throws ReflectiveOperationException {
        TestImages.resetFileProvider();
        activity = start(new Intent());
    }

    static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the work posted during setup run, including the permission request that the next
        // line discards.
        idle();
        // the permission request
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the given pictures from the gallery, as the gallery answers with several. */
    static void pick(MainActivity activity, File... files) {
        // The first file creates the ClipData and each later file is added as an item, so at least
        // one file is needed; an empty array throws ArrayIndexOutOfBoundsException.
        ClipData clip = ClipData.newRawUri("images", TestImages.uri(activity, files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(TestImages.uri(activity, files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The result is handed straight to the activity under PICK_IMAGE_REQUEST with RESULT_OK,
        // as the gallery would return it, and idle then runs anything the activity posted while
        // loading.
        activity.onActivityResult(MainActivity.PICK_IMAGE_REQUEST, Activity.RESULT_OK, data);
        idle();
    }

    static File[] pictures(MainActivity activity, int count) throws IOException {
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            // Each picture differs in width and color, so p0.png is 40 x 30 and p1.png is 41 x 30
            // with red 20; tests can tell the copies apart by width.
            files[i] = TestImages.png(activity, "p" + i + ".png", 40 + i, 30, Color.rgb(20 * i, 100, 200));
        }
        return files;
    }

    static View row(MainActivity activity, int position) {
        // An exact 1080 x 1920 measure and layout makes the RecyclerView bind holders for the
        // visible positions; a position that is not laid out gives a null holder, and itemView
        // then throws.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> sources() {
        List<String> sources = new ArrayList<>();
        // The list is static, so this reflects whatever the last action left in it, frames
        // included.
        for (ImageItem item : MainActivity.imageItems) {
            sources.add(item.source);
        }
        return sources;
    }

    static void assertPng(File file, int width, int height) throws IOException {
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            // Only the first four bytes are read and compared with the start of the PNG signature,
            // 0x89 followed by "PNG".
            in.read(magic);
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, magic);
        // Decoding the saved file gives its stored size, so the width and height checks see any
        // scaling applied on save.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    /**
     * A 2400 x 1200 picture is expected back at 1920 x 960, its longer side cut to 1920 with the
     * 2:1 ratio kept, while 300 x 200 is saved unchanged; both copies go to the cache directory
     * ahead of the two frames.
     */
    @Test
    public void galleryPickScalesSavesAndShowsTheImagesBeforeTheFrames() throws IOException {
        File large = TestImages.png(activity, "large.png", 2400, 1200, Color.RED);
        File small = TestImages.png(activity, "small.png", 300, 200, Color.BLUE);
        pick(activity, large, small);

        assertEquals(4, MainActivity.imageItems.size());
        ImageItem first = MainActivity.imageItems.get(0);
        assertEquals(activity.getCacheDir(), new File(first.path).getParentFile());
        assertPng(new File(first.path), 1920, 960);
        // A red pixel at (10, 10) shows the content survived the scaling, not only the size.
        assertEquals(Color.RED, BitmapFactory.decodeFile(first.path).getPixel(10, 10));
        assertPng(new File(MainActivity.imageItems.get(1).path), 300, 200);
        assertNull(MainActivity.imageItems.get(2).path);
        assertEquals(Arrays.asList("gallery", "camera"), sources().subList(2, 4));
        assertEquals(View.VISIBLE, activity.nextLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.removeButton.getVisibility());

        activity.nextLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoDetectActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<ImageItem> images = next.getParcelableArrayListExtra("images");
        // The next screen gets only the two images, not the frames, in their list order.
        assertEquals(Arrays.asList(first.path, MainActivity.imageItems.get(1).path), Arrays.asList(images.get(0).path, images.get(1).path));
    }

    @Test
    public void cameraWritesToAFileProviderUriAndAddsThePhoto() throws IOException {
        // With no images picked the list is just the two frames, so position 1 is the camera
        // frame.
        row(activity, 1).findViewById(R.id.camera_frame).performClick();
        // The capture was started for a result, so it sits on the for-result queue rather than the
        // plain one.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A content scheme with the package name as authority means the camera writes through a
        // provider uri rather than a file path.
        assertEquals("content", output.getScheme());
        assertEquals(activity.getPackageName(), output.getAuthority());

        // The photo is written into the static photoFile that the activity set before the capture,
        // and null data is passed because the picture is already in that file.
        TestImages.write(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), MainActivity.photoFile);
        activity.onActivityResult(activity.CAMERA_REQUEST_CODE, Activity.RESULT_OK, null);
        // One photo plus the two frames gives three items, and the photo comes first.
        assertEquals(3, MainActivity.imageItems.size());
        assertPng(new File(MainActivity.imageItems.get(0).path), 64, 48);
    }

    @Test
    public void sharedImagesAreLoadedOnceThenToasted() throws IOException {
        File[] files = pictures(activity, 2);
        // Built as pick does, but sent as ACTION_SEND_MULTIPLE so the activity loads the images
        // from its starting intent.
        ClipData clip = ClipData.newRawUri("images", TestImages.uri(activity, files[0]));
        clip.addItem(new ClipData.Item(TestImages.uri(activity, files[1])));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE);
        send.setType("image/*");
        send.setClipData(clip);
        MainActivity shared = start(send);
        // 300 ms of simulated time lets the loading and its toast finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(4, MainActivity.imageItems.size());
        // Index 1 is p1.png, so its width is 41.
        assertPng(new File(MainActivity.imageItems.get(1).path), 41, 30);
        assertEquals(shared.getString(R.string.all_images_loaded), ShadowToast.getTextOfLatestToast());
        // A single toast shows the shared images were loaded once, not again on a later lifecycle
        // step.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void pastTheFreeLimitTheToastAndThePremiumOfferShow() throws IOException {
        // Seven pictures against the free limit leave eight items, six images plus the two frames,
        // and the toast reports that the rest were not taken.
        pick(activity, pictures(activity, 7));
        assertEquals(8, MainActivity.imageItems.size());
        assertEquals(activity.getString(R.string.cant_choose_more_than_6), ShadowToast.getTextOfLatestToast());

        // Cleared so getLatestDialog can only return a dialog opened by the click below.
        ShadowDialog.reset();
        // Row 6 is the first frame after six images; at the limit, tapping it starts no gallery
        // and opens the premium offer, which has the bt_join button.
        row(activity, 6).findViewById(R.id.add_frame).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_join));
    }

    @Test
    public void deleteRemovesOneImageAfterTheEffectAndTheOthersStillShow() throws IOException {
        pick(activity, pictures(activity, 3));
        String second = MainActivity.imageItems.get(1).path;
        row(activity, 0).findViewById(R.id.delete_btn).performClick();
        // a second tap before the removal takes nothing more
        row(activity, 0).findViewById(R.id.delete_btn).performClick();
        // Both taps leave all five items (three images and two frames) while the removal effect
        // runs.
        assertEquals(5, MainActivity.imageItems.size());
        // After 500 ms exactly one item is gone and the former second image is now first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(4, MainActivity.imageItems.size());
        assertEquals(second, MainActivity.imageItems.get(0).path);
        // One more second lets any remaining animation end before scale and alpha are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the rows on screen, then the recycled ones (the deleted row among them) bound again
        List<View> cards = new ArrayList<>();
        for (int position = 0; position < 2; position++) {
            cards.add(row(activity, position).findViewById(R.id.image_card));
        }
        // Every recycled holder of view type 0 is taken from the pool and bound to position 0 or 1
        // in turn, so a holder reused after the delete effect must come back with its card reset.
        for (RecyclerView.ViewHolder holder; (holder = activity.recyclerView.getRecycledViewPool().getRecycledView(0)) != null; ) {
            activity.adapter.onBindViewHolder(holder, cards.size() % 2);
            cards.add(holder.itemView.findViewById(R.id.image_card));
        }
        // More than two cards proves at least one recycled holder was checked, not only the rows
        // on screen.
        assertTrue(cards.size() > 2);
        for (View card : cards) {
            assertEquals(Arrays.asList(1f, 1f, 1f), Arrays.asList(card.getScaleX(), card.getScaleY(), card.getAlpha()));
        }
    }

    @Test
    public void longPressDragMovesAnImage() throws IOException {
        pick(activity, pictures(activity, 3));
        List<String> before = sources();
        View first = row(activity, 0);
        View third = row(activity, 2);
        // The long press on the card starts the drag; performLongClick returns true only when a
        // listener handled it.
        assertTrue(first.findViewById(R.id.image_card).performLongClick());
        idle();
        // The adapter tracks the dragged item by id and hides its row while it moves.
        assertEquals(MainActivity.imageItems.get(0).id, activity.adapter.getDraggingId());
        assertEquals(View.INVISIBLE, row(activity, 0).getVisibility());
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // All four events land 5 px inside the third row, so the drop targets position 2.
            activity.recyclerView.dispatchDragEvent(DragEvent.obtain(action, third.getX() + 5, third.getY() + 5, 0, 0, 0, null, null, null, null, null, false));
        }
        idle();
        // The first image moves to the third slot, the other two shift up, and the frames stay
        // last.
        assertEquals(Arrays.asList(before.get(1), before.get(2), before.get(0), "gallery", "camera"), sources());
        assertEquals(View.VISIBLE, row(activity, 2).getVisibility());

        // the cards act on the image they show now
        row(activity, 1).findViewById(R.id.image_card).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        ArrayList<ImageItem> list = viewer.getParcelableArrayListExtra("list");
        // The viewer must open on the image the card shows after the move, found through the
        // "list" and "pos" extras.
        assertEquals(MainActivity.imageItems.get(1).path, list.get(viewer.getIntExtra("pos", -1)).path);
        // Row 0 now holds before.get(1), so that image is the one removed.
        row(activity, 0).findViewById(R.id.delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList(before.get(2), before.get(0), "gallery", "camera"), sources());
    }

    /**
     * Tapping the second card opens the viewer at position 1 with a list of only the two images,
     * the frames left out.
     */
    @Test
    public void tapOpensTheViewerOnTheImages() throws IOException {
        pick(activity, pictures(activity, 2));
        row(activity, 1).findViewById(R.id.image_card).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("pos", -1));
        ArrayList<ImageItem> list = viewer.getParcelableArrayListExtra("list");
        assertEquals(2, list.size());
        assertEquals(MainActivity.imageItems.get(1).path, list.get(1).path);
    }

    static Dialog removeAll(MainActivity activity) {
        // Remove-all first shows a confirmation dialog, which the helper returns through
        // ShadowDialog.
        activity.removeButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void removeAllAsksFirstThenLeavesOnlyTheFramesAndAnEmptyCache() throws IOException {
        pick(activity, pictures(activity, 2));
        // Answering no keeps all four items.
        removeAll(activity).findViewById(R.id.no_btn).performClick();
        assertEquals(4, MainActivity.imageItems.size());

        // Answering yes leaves only the frames and deletes every saved copy from the cache
        // directory.
        removeAll(activity).findViewById(R.id.yes_btn).performClick();
        assertEquals(Arrays.asList("gallery", "camera"), sources());
        assertEquals(0, activity.getCacheDir().listFiles().length);
        // A layout pass runs before the visibility checks that follow.
        row(activity, 0);
        assertEquals(View.GONE, activity.nextLayout.getVisibility());
        assertEquals(View.GONE, activity.removeButton.getVisibility());
    }

    @Test
    public void missingPermissionsAreRequestedOnBothScreens() {
        // Both screens ask with request code 100, and the main screen's request includes CAMERA.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains("android.permission.CAMERA"));
        FileManagerActivity files = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        assertEquals(100, shadowOf(files).getLastRequestedPermission().requestCode);

        // Once every permission in PermissionChecker.PERMISSIONS is granted, a newly built
        // FileManagerActivity asks for none.
        shadowOf(files.getApplication()).grantPermissions(app.share.PermissionChecker.PERMISSIONS);
        FileManagerActivity granted = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
