package app.imageedit;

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
        // The shadow is anchored where the finger last touched the row.
        this.holder.startDrag();
        return true;
    }
}
