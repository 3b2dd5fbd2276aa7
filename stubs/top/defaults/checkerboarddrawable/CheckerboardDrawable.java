// Stand-in for top.defaults:checkerboarddrawable (not served here): a two-tone grey checkerboard,
// drawn behind images so that transparent parts show.
package top.defaults.checkerboarddrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CheckerboardDrawable extends Drawable {
    private static final int SQUARE = 20;
    private static final int DARK = 0xFFCCCCCC;
    private static final int LIGHT = Color.WHITE;

    private final Paint paint = new Paint();
    private final BitmapShader shader;

    private CheckerboardDrawable() {
        Bitmap tile = Bitmap.createBitmap(2 * SQUARE, 2 * SQUARE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        canvas.drawColor(LIGHT);
        Paint dark = new Paint();
        dark.setColor(DARK);
        canvas.drawRect(SQUARE, 0, 2 * SQUARE, SQUARE, dark);
        canvas.drawRect(0, SQUARE, SQUARE, 2 * SQUARE, dark);
        shader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);
    }

    /**
     * The colours and square size are fixed here; the library also offers a Builder that sets both
     * colours and the size.
     */
    public static CheckerboardDrawable create() {
        return new CheckerboardDrawable();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The pattern starts at the top left corner of the bounds.
        Matrix matrix = new Matrix();
        matrix.setTranslate(bounds.left, bounds.top);
        shader.setLocalMatrix(matrix);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
