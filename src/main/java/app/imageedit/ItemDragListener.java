package app.imageedit;

import android.content.ClipData;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

/**
 * Starts a drag of a selected image on long press, with the shadow anchored where the finger
 * touched.
 */
public class ItemDragListener implements View.OnLongClickListener {
    public final SelectedImagesAdapter.SelectedImageViewHolder holder;

    public ItemDragListener(SelectedImagesAdapter selectedImagesAdapter, SelectedImagesAdapter.SelectedImageViewHolder selectedImageViewHolder) {
        this.holder = selectedImageViewHolder;
    }

    public boolean onLongClick(View view) {
        PointF touchPoint = new PointF(this.holder.u.g.x, this.holder.u.g.y);
        // Converts the last touch point into coordinates relative to the item, so the shadow does
        // not jump on pickup.
        int x2 = (int) (touchPoint.x - this.holder.itemView.getX());
        int y2 = (int) (touchPoint.y - this.holder.itemView.getY());
        c.k.a.e_2 shadowBuilder = new c.k.a.e_2(this.holder.itemView, new Point(x2, y2));
        Point point = new Point();
        Point point2 = new Point();
        // The metrics are read now so the same size and touch point go both to the system drag and
        // to the object that tracks it.
        shadowBuilder.onProvideShadowMetrics(point, point2);
        this.holder.itemView.startDrag((ClipData) null, shadowBuilder, new c.k.a.a_2(this.holder.e, point, point2, new PointF(this.holder.u.g.x, this.holder.u.g.y)), 0);
        // The holder's position is passed to c() after the drag starts.
        this.holder.u.c(this.holder.e());
        return true;
    }
}
