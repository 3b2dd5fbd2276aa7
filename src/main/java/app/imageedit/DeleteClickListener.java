package app.imageedit;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Removes one selected image, playing a dissolve effect on its card first unless it is the last
 * entry.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final SelectedImagesAdapter adapter;
    public final int position;
    public final SelectedImagesAdapter.SelectedImageViewHolder holder;

    /**
     * The position is captured at bind time and becomes stale once earlier items are removed or
     * moved.
     */
    public DeleteClickListener(SelectedImagesAdapter selectedImagesAdapter, int i, SelectedImagesAdapter.SelectedImageViewHolder  selectedImageViewHolder) {
        this.adapter = selectedImagesAdapter;
        this.position = i;
        this.holder = selectedImageViewHolder;
    }

    public void onClick(View view) {
        i.a.d_2 effectView = new i.a.d_2(this.adapter.context);
        // The last position skips the effect, which keeps the add or camera frame there from
        // dissolving.
        if (this.adapter.images.size() - 1 != this.position) {
            View view2 = this.holder.imageCard;
            Rect rect = new Rect();
            view2.getGlobalVisibleRect(rect);
            int[] iArr = new int[2];
            effectView.getLocationOnScreen(iArr);
            // Converts the card's screen rectangle into the effect view's coordinates, then grows
            // it by the view's padding on both axes.
            rect.offset(-iArr[0], -iArr[1]);
            rect.inset(-effectView.d[0], -effectView.d[1]);
            ValueAnimator duration = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(150);
            duration.addUpdateListener(new i.a.c_2(effectView, view2));
            duration.start();
            // The card shrinks and fades out, starting 100 ms after the effect begins.
            view2.animate().setDuration(150).setStartDelay(100).scaleX(0.0f).scaleY(0.0f).alpha(0.0f).start();
            Drawable drawable;
            Bitmap bitmap;
            // An ImageView holding a bitmap is used directly. Any other view is drawn into a new
            // ARGB_8888 bitmap through the shared canvas, which is locked and detached afterwards.
            if ((view2 instanceof ImageView) && (drawable = ((ImageView) view2).getDrawable()) != null && (drawable instanceof BitmapDrawable)) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                view2.clearFocus();
                bitmap = i.a.e_2.a(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888, 1);
                if (bitmap != null) {
                    synchronized (i.a.e_2.b) {
                        i.a.e_2.b.setBitmap(bitmap);
                        view2.draw(i.a.e_2.b);
                        i.a.e_2.b.setBitmap((Bitmap) null);
                    }
                }
            }
            i.a.a_2 animator = new i.a.a_2(effectView, bitmap, rect);
            animator.addListener(new i.a.b_2(effectView));
            animator.setStartDelay(100);
            animator.setDuration(1024);
            effectView.c_4.add(animator);
            animator.start();
        }
        // The list changes only after 500 ms, so the animation plays over the card before it is
        // removed. The two calls then report the removal and the range shift to the adapter.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                DeleteClickListener.this.adapter.images.remove(DeleteClickListener.this.position);
                DeleteClickListener.this.adapter.a.e(DeleteClickListener.this.position, 1);
                DeleteClickListener.this.adapter.a.d(DeleteClickListener.this.position, DeleteClickListener.this.adapter.images.size());
            }
        }, 500);
    }
}
