/*
 * Robolectric tests of translation. On a recognized screen, the translate button shows an internet
 * alert. After the text's language is identified, a searchable language list appears, and choosing
 * a target opens the translation screen with the result. The helpers build on RecognitionTest:
 * translate confirms the alert, languages waits for the list dialog, and choose clicks the row
 * with the given name. Other tests cover empty text, text in no language, a target that gives the
 * download error, and the translation screen's export and up button.
 */
package com.dorrito.batchimagetotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.model.ImageItem;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.Activities.TranslateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** Jobs 11 and 12: translating the recognized text, and the translation screen. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    /** Presses translate and OK on the internet alert. */
    static void translate(AutoDetectActivity activity) {
        // Confirming the alert starts the work, and idling runs what the click posted.
        activity.translateButton.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The searchable language list, once the language is identified. */
    static Dialog languages(AutoDetectActivity activity) throws InterruptedException {
        translate(activity);
        // The newest dialog becomes the language list only after identification, so poll until it
        // has the list view.
        RecognitionTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the first row whose adapter item equals the language, passing a freshly made row view
     * with i as both position and id. The assert fails if no row matches.
     */
    static void choose(ListView list, String language) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(language)) {
                list.performItemClick(adapter.getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(language + " is not listed");
    }

    @Test
    public void emptyTextGivesTheToastAndNoAlert() {
        // An empty image list leaves no text, so translate must stop at a toast before any alert.
        AutoDetectActivity activity = Robolectric.buildActivity(AutoDetectActivity.class,
                new Intent().putExtra("images", new ArrayList<ImageItem>())).setup().get();
        activity.translateButton.performClick();
        assertEquals(activity.getString(R.string.empty_text_box), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void englishToSpanishOpensTheTranslationScreen() throws Exception {
        AutoDetectActivity activity = RecognitionTest.recognized("Hello world from the scanner");
        Dialog dialog = languages(activity);
        ListView list = dialog.findViewById(R.id.listview_dialog);
        int all = list.getAdapter().getCount();
        ((EditText) dialog.findViewById(R.id.search_et)).setText("sp");
        // Filtering by "sp" shrinks the list.
        assertTrue(list.getAdapter().getCount() < all);
        ((EditText) dialog.findViewById(R.id.search_et)).setText("s");
        // With the single letter "s" the list is back to its full length.
        assertEquals(all, list.getAdapter().getCount());
        ((EditText) dialog.findViewById(R.id.search_et)).setText("spa");

        // Spanish is chosen from the list filtered by "spa".
        choose(list, "Spanish");
        // The translation screen starts only when translation has finished, so wait for it.
        RecognitionTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        TranslateActivity translated = Robolectric.buildActivity(TranslateActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Translate to Spanish", translated.getTitle().toString());
        String text = translated.textInput.getText().toString();
        assertTrue(text, text.startsWith("Hola Mundo"));
    }

    @Test
    public void aTargetWithoutAnInstalledPairGivesTheDownloadError() throws Exception {
        AutoDetectActivity activity = RecognitionTest.recognized("Hello world from the scanner");
        // French is chosen, which this test expects to end in the download error.
        choose((ListView) languages(activity).findViewById(R.id.listview_dialog), "French");
        String error = activity.getString(R.string.error_downloading_language);
        RecognitionTest.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started, and the progress dialog shown meanwhile has been dismissed.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
    }

    @Test
    public void textOfNoLanguageGivesTheToast() throws Exception {
        // Digits only, which must give the cant_identify_language toast.
        AutoDetectActivity activity = RecognitionTest.recognized("12345 67890");
        translate(activity);
        String toast = activity.getString(R.string.cant_identify_language);
        RecognitionTest.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void translationScreenExportsTheTranslationAndUpGoesBack() throws Exception {
        // Built straight from the "text" and "language" extras, without recognition.
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class,
                new Intent().putExtra("text", "Hola mundo").putExtra("language", "Spanish")).setup().get();
        // The export must write the edited text, not the extra.
        activity.textInput.setText("Hola mundo!");
        activity.txtButton.performClick();
        // The translation's text export lands in TxtExported under the documents folder, like the
        // recognition screen's.
        File[] files = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "TxtExported").listFiles();
        assertEquals("Hola mundo!", new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));
        assertNotEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // A menu item with the home id acts as the action bar's up arrow, and selecting it must
        // finish the screen.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        activity.onOptionsItemSelected(up);
        assertTrue(activity.isFinishing());
    }
}
