package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import app.share.ClosePdfListener;
import app.share.CloseTextListener;
import app.share.CloseWordListener;
import app.share.OpenPdfListener;
import app.share.OpenTextListener;
import app.share.OpenWordListener;
import app.share.SharePdfListener;
import app.share.ShareTextListener;
import app.share.ShareWordListener;

import com.dorrito.batchimagetotext.R;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sysafen.docx.Document;

import docx.settings.DocumentBody;
import docx.settings.Run;
import docx.settings.TextRun;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static helpers shared by the screens: preferences, image files in the cache, the premium flag,
 * the translation languages and the PDF, TXT and DOCX exports.
 */
public class Utils {
    /** Preferences "batchocr"; key "term" records that the terms were accepted. */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /** Set by setPremium, read by isPremium. */
    public static boolean premium = false;

    /** Decodes an image file, turned upright by its EXIF orientation. */
    public static Bitmap decodeBitmap(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        return degrees == 0 ? bitmap : rotateBitmap(bitmap, degrees);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Decodes the image behind a gallery or shared Uri. */
    public static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        return decodeBitmap(getPath(context, uri));
    }

    public static Bitmap prepareBitmap(Bitmap bitmap) {
        return bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Scales down so that the longer side is at most max pixels, keeping the aspect ratio. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int max) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (Math.max(width, height) <= max) {
            return bitmap;
        }
        float scale = (float) max / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }

    /** Writes the bitmap as a PNG named name into the cache dir, replacing an older file. */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) {
        File file = new File(context.getCacheDir(), name);
        if (bitmap != null) {
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /** A readable file for the Uri: file Uris as they are, others copied into the cache dir. */
    public static String getPath(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = File.createTempFile("pick_", ".img", context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getAbsolutePath();
    }

    /** Deletes everything inside dir. */
    public static void clearDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    clearDir(file);
                }
                file.delete();
            }
        }
    }

    public static void setPremium(Context context, boolean isPremium) {
        premium = isPremium;
        prefs = context.getSharedPreferences("batchocr", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("premium", isPremium);
        editor.commit();
    }

    public static boolean isPremium() {
        return premium;
    }

    /** Display name to language code of every translation language, sorted by name. */
    public static Map<String, String> getLanguageCodes() {
        Map<String, String> codes = new TreeMap<>();
        for (String code : TranslateLanguage.getAllLanguages()) {
            codes.put(new Locale(code).getDisplayLanguage(Locale.ENGLISH), code);
        }
        return codes;
    }

    /** The folder name under the app's Documents dir, created if missing. */
    public static File exportFile(Context context, String folder, String extension) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), folder);
        dir.mkdirs();
        return new File(dir, "BatchOCR_" + System.currentTimeMillis() + extension);
    }

    public static void exportPdf(Context context, String text) throws FileNotFoundException, DocumentException {
        File file = exportFile(context, "PdfExported", ".pdf");
        com.lowagie.text.Document document = new com.lowagie.text.Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        document.add(new Paragraph(text));
        document.close();
        showExportDialog(context, file, new OpenPdfListener(context, file), new SharePdfListener(context, file), new ClosePdfListener());
    }

    public static void exportTxt(Context context, String text) throws IOException {
        File file = exportFile(context, "TxtExported", ".txt");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        showExportDialog(context, file, new OpenTextListener(context, file), new ShareTextListener(context, file), new CloseTextListener());
    }

    /** One paragraph per line of the text; an IOException comes out as ExceptionConverter. */
    public static void exportDocx(Context context, String text) {
        File file = exportFile(context, "DocxExported", ".docx");
        Document document = Document.getInstance();
        document.body = new DocumentBody();
        for (String line : text.split("\n", -1)) {
            docx.settings.Paragraph paragraph = new docx.settings.Paragraph();
            Run run = new Run();
            run.children.add(new TextRun(line, true));
            paragraph.children.add(run);
            document.body.children.add(paragraph);
        }
        try {
            document.save(file);
        } catch (IOException e) {
            throw new ExceptionConverter(e);
        }
        showExportDialog(context, file, new OpenWordListener(context, file), new ShareWordListener(context, file), new CloseWordListener());
    }

    /** Offers to open, share or close the exported file. */
    public static void showExportDialog(Context context, File file, android.content.DialogInterface.OnClickListener open,
                                        android.content.DialogInterface.OnClickListener share, android.content.DialogInterface.OnClickListener close) {
        new AlertDialog.Builder(context)
                .setTitle(file.getName())
                .setPositiveButton(R.string.open, open)
                .setNegativeButton(R.string.share, share)
                .setNeutralButton(R.string.close, close)
                .show();
    }
}
