package com.dorrito.batchimagetotext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** Pictures for the tests: PNG files, and content Uris of this package's FileProvider for them. */
public class TestImages {
    /** A PNG of the given size in one colour, outside the cache (which the main screen clears). */
    public static File png(Context context, String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return write(bitmap, new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name));
    }

    /** Large black lines of text on white, for the recognizer. */
    public static File text(Context context, String name, String... lines) throws IOException {
        // Each line gets 140 px of height plus a 60 px margin, so two lines give 340 px. Baselines
        // fall at 120, 260 and so on, with 64 px text.
        Bitmap bitmap = Bitmap.createBitmap(1400, 140 * lines.length + 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 40, 120 + 140 * i, paint);
        }
        // Unlike png(), these go to the cache, which recognized() rebuilds for every test.
        return write(bitmap, new File(context.getCacheDir(), name));
    }

    public static File write(Bitmap bitmap, File file) throws IOException {
        // This creates the folder when it is missing. The mkdirs result is ignored, and a failure
        // would surface in the FileOutputStream.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * FileProvider keeps the roots of its first context in a static cache, but each Robolectric
     * test gets new data folders: forget them before a test.
     */
    public static void resetFileProvider() throws ReflectiveOperationException {
        // The private field is looked up by name, so a FileProvider that renames it makes this
        // throw NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static Uri uri(Context context, File file) {
        // The authority is the package name. The file must sit under one of the provider's
        // configured roots, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName(), file);
    }
}
