/*
 * Robolectric tests that build the recognition screen from PNGs of drawn text, poll until its
 * texts arrive, then drive its list, editor, export buttons, rewarded ad and back dialog. Before
 * every test, recognized resets the FileProvider cache, draws one picture per line, opens the
 * screen and waits until each picture has a non-empty text. The tests then read the screen's
 * fields directly. Exports are checked through the files written under the app's documents folder.
 * The file manager part of the export test counts on exactly the three files that test has just
 * written.
 */
package com.dorrito.batchimagetotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.Activities.FileManagerActivity;
import com.dorrito.batchimagetotext.Activities.MainActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

/** Jobs 9, 10, 8 and 13: recognition, the editor, the exports, the file manager and leaving. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    /**
     * Lines drawn into the two test pictures and expected back, word for word, among the
     * recognized texts.
     */
    static final String FIRST = "Hello world from the scanner";
    static final String SECOND = "Printed text on page two";
    /**
     * Rebuilt before every test by recognize, with both texts already in.
     */
    AutoDetectActivity activity;

    /**
     * Polls the condition for up to 120 seconds. Each round runs the tasks queued on the main
     * looper and then sleeps 20 ms, so work finishing elsewhere has time to post its result. If
     * the condition is still false at the end, the test fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 120000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Posted callbacks reach the screen only when the test idles the main looper, so
            // without this the condition could never turn true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that became true in the last round
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Builds the screen through its full start-up with the files passed as an ImageItem list under
     * the "images" extra, each made from the file's path and its name.
     */
    static AutoDetectActivity open(File... files) {
        ArrayList<ImageItem> images = new ArrayList<>();
        for (File file : files) {
            images.add(new ImageItem(file.getPath(), file.getName()));
        }
        return Robolectric.buildActivity(AutoDetectActivity.class, new Intent().putExtra("images", images)).setup().get();
    }

    /** The recognition screen on two pictures of printed text, once both texts are in. */
    static AutoDetectActivity recognized(String... lines) throws Exception {
        // Cleared first, before the screen makes any content Uri for the new pictures.
        TestImages.resetFileProvider();
        File[] files = new File[lines.length];
        for (int i = 0; i < lines.length; i++) {
            // One picture per line, named img_0.png, img_1.png and so on.
            files[i] = TestImages.text(RuntimeEnvironment.getApplication(), "img_" + i + ".png", lines[i]);
        }
        AutoDetectActivity activity = open(files);
        // Done only when there is one text per picture and none is empty. The failing-image test
        // shows that a picture with no recognized text keeps an empty string.
        waitFor(() -> activity.texts.size() == lines.length && !activity.texts.contains(""));
        return activity;
    }

    @Before
    public void recognize() throws Exception {
        activity = recognized(FIRST, SECOND);
    }

    /**
     * Lays the list out at 1080 by 1000 pixels so the adapter binds its rows; an unlaid list has
     * no view holder to find for the position.
     */
    View row(int position) {
        RecyclerView list = activity.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void textsAreListedAndTheEditorEditsTheSelectedOne() {
        assertTrue(activity.texts.contains(FIRST));
        assertTrue(activity.texts.contains(SECOND));
        // Once the last text is in, the loading animation is stopped and hidden and the main
        // layout is shown.
        assertFalse(activity.progressBar.isAnimating());
        assertEquals(View.GONE, activity.lottieLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        String second = activity.texts.get(1);
        // Clicking the second row makes it the selected index and loads its text into the editor.
        row(1).performClick();
        assertEquals(1, activity.selectedIndex);
        assertEquals(second, activity.textEditor.getText().toString());
        // Typing in the editor writes back into texts at the selected index in place, so the entry
        // changes and the count stays two.
        activity.textEditor.append(" edited");
        assertEquals(second + " edited", activity.texts.get(1));
        assertEquals(2, activity.texts.size());
    }

    @Test
    public void anImageThatFailsKeepsItsPlaceStopsTheLoadingAndIsReported() throws Exception {
        // Bytes that are not an image, so recognition of this file must fail.
        File broken = new File(activity.getCacheDir(), "broken.png");
        Files.write(broken.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        String toast = activity.getString(R.string.text_not_recognized);
        // A screen with only the broken file must still end the loading and show the
        // not-recognized toast.
        AutoDetectActivity alone = open(broken);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(alone.progressBar.isAnimating());
        assertEquals(View.GONE, alone.lottieLayout.getVisibility());
        assertEquals(View.VISIBLE, alone.mainLayout.getVisibility());

        // With the broken file first, its slot stays an empty string and the good picture's text
        // lands at index 1, so results keep the order of the input.
        AutoDetectActivity both = open(broken, TestImages.text(activity, "page.png", SECOND));
        waitFor(() -> both.texts.contains(SECOND));
        assertEquals(Arrays.asList("", SECOND), both.texts);
    }

    File exported(String folder) {
        // The assert fails unless the export folder holds exactly one file.
        File[] files = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), folder).listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    /** Presses an export button as a free user: the wait toast, the file, the dialog, the failed ad. */
    File export(int button, String folder) {
        // Cleared so the toast checked next must come from this click.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        assertEquals(activity.getString(R.string.please_wait_saved), ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Running the looper lets the rewarded ad load end, which the test runner reports as a
        // failed load in a toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load rewarded ad"));
        // The dialog's positive button opens the file through a VIEW intent whose Uri authority is
        // the package name, the authority TestImages.uri also uses.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getPackageName(), view.getData().getAuthority());
        return exported(folder);
    }

    @Test
    public void exportsWriteTheJoinedTextsAndTheFileManagerOpensThem() throws Exception {
        // The text export is each text followed by a blank line: for texts A and B the file holds
        // A, two newlines, B, two newlines.
        String joined = activity.texts.get(0) + "\n\n" + activity.texts.get(1) + "\n\n";
        File txt = export(R.id.txtFile, "TxtExported");
        assertEquals(joined, new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8));
        File pdf = export(R.id.pdf, "PdfExported");
        // Reads the first page back with the com.lowagie text extractor; both texts must be on
        // that one page.
        String pdfText = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        assertTrue(pdfText, pdfText.contains(FIRST) && pdfText.contains(SECOND));
        File docx = export(R.id.docx, "DocxExported");
        // A docx is a zip archive, and its body text lives in the word/document.xml entry.
        try (ZipFile zip = new ZipFile(docx)) {
            String body = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body.contains(FIRST) && body.contains(SECOND));
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards whatever the main screen started on creation, so the next started activity is
        // the file manager.
        shadowOf(main).getNextStartedActivity();
        main.showFilesText.performClick();
        FileManagerActivity files = Robolectric.buildActivity(FileManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = files.recyclerView;
        // One row per export written above, with the PDF at position 1 and a plain text file at
        // position 2 in the order the clicks below assume.
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        // Drains anything the file manager started by itself, so the next started activity comes
        // from the click.
        shadowOf(files).getNextStartedActivity();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.share_btn).performClick();
        // Sharing goes through a chooser, so the SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(files).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void aRewardedAdIsShownOnlyOnce() {
        int[] shown = {0};
        // Replaces the controller's ad with one whose show only counts its calls.
        activity.adController.rewardedAd = new RewardedAd() {
            @Override
            public void show(Activity screen, OnUserEarnedRewardListener listener) {
                shown[0]++;
            }
        };
        // Two export clicks in a row must lead to a single show.
        activity.findViewById(R.id.txtFile).performClick();
        activity.findViewById(R.id.txtFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown[0]);
        // After the looper runs, the next ad load is again reported as failed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load rewarded ad"));
    }

    @Test
    public void backAsksFirstNoStaysYesFinishes() {
        // The back button opens a confirm dialog; No must close it and keep the screen open.
        activity.backButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no_btn).performClick();
        assertFalse(activity.isFinishing());
        assertFalse(dialog.isShowing());

        // System back goes through the same dialog, and Yes finishes the screen.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
