/*
 * Backs a drag-sortable list of selected images, identified by ImageItem.id. Each row shows one of
 * three views depending on the item's source text: a gallery add frame, a camera frame, or an
 * image card. Taps and long presses go to listeners created at bind time, and add requests go to
 * the SelectionActionListener. move and the id lookups let DragSortAdapter reorder the same images
 * list that delete and full-screen listeners read.
 */
package app.imageedit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;

import com.dorrito.batchimagetotext.R;
import com.makeramen.dragsortadapter.DragSortAdapter;

import java.util.ArrayList;

public class SelectedImagesAdapter extends DragSortAdapter {
    public Context context;
    /**
     * The constructor replaces this empty list with the caller's own list. Moves and deletes then
     * change that list in place.
     */
    public ArrayList<ImageItem> images = new ArrayList<>();
    public SelectionActionListener listener;

    public SelectedImagesAdapter(RecyclerView recyclerView, Context context2, ArrayList<ImageItem> l, SelectionActionListener listener2) {
        super(recyclerView);
        this.context = context2;
        this.images = l;
        this.listener = listener2;
    }

    @Override
    public long getItemId(int position) {
        // Ids need to be unique, because getPositionForId returns the first match.
        return this.images.get(position).id;
    }

    @Override
    public boolean move(int fromPosition, int toPosition) {
        ArrayList<ImageItem> arrayList = this.images;
        // The item is removed and then inserted at toPosition in the shortened list. For example,
        // [A,B,C] with move(0,2) becomes [B,C] and then [B,C,A].
        arrayList.add(toPosition, arrayList.remove(fromPosition));
        return true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedImageViewHolder selectedImageViewHolder = (SelectedImageViewHolder) holder;
        ImageItem item = this.images.get(position);
        selectedImageViewHolder.imageCard.setOnLongClickListener(new ItemDragListener(this, selectedImageViewHolder));
        // The full-screen and delete listeners capture this position, so they rely on rows being
        // bound again after list changes.
        selectedImageViewHolder.imageCard.setOnClickListener(new FullScreenClickListener(this, position));
        selectedImageViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position, selectedImageViewHolder));
        selectedImageViewHolder.addFrame.setOnClickListener(new AddFrameClickListener(this));
        selectedImageViewHolder.cameraFrame.setOnClickListener(new CameraFrameClickListener(this));

        // The source is matched by substring, and "gallery" is tested first. A source containing
        // neither word shows the image card.
        if (item.source.contains("gallery")) {
            selectedImageViewHolder.addFrame.setVisibility(View.VISIBLE);
            selectedImageViewHolder.imageCard.setVisibility(View.GONE);
            selectedImageViewHolder.cameraFrame.setVisibility(View.GONE);
        } else if (item.source.contains("camera")) {
            selectedImageViewHolder.addFrame.setVisibility(View.GONE);
            selectedImageViewHolder.imageCard.setVisibility(View.GONE);
            selectedImageViewHolder.cameraFrame.setVisibility(View.VISIBLE);
        } else {
            selectedImageViewHolder.addFrame.setVisibility(View.GONE);
            selectedImageViewHolder.imageCard.setVisibility(View.VISIBLE);
            selectedImageViewHolder.cameraFrame.setVisibility(View.GONE);
            selectedImageViewHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(item.path));
            // A recycled row may hold a card that the delete effect shrank and faded.
            selectedImageViewHolder.imageCard.setScaleX(1.0f);
            selectedImageViewHolder.imageCard.setScaleY(1.0f);
            selectedImageViewHolder.imageCard.setAlpha(1.0f);
        }
        // While a drag is running, the item whose id is being dragged is left invisible so only its
        // drag shadow shows.
        selectedImageViewHolder.itemView.setVisibility(getDraggingId() == item.id ? View.INVISIBLE : View.VISIBLE);
        // Requests a redraw so the new visibility shows up even when no layout pass follows.
        selectedImageViewHolder.itemView.postInvalidate();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_images_item, parent, false);
        return new SelectedImageViewHolder(this, view);

    }

    @Override
    public int getPositionForId(long id) {
        for (int i = 0; i < this.images.size(); i++) {
            if (id == this.images.get(i).id) {
                return i;
            }
        }
        // An id that is not found maps to position 0, the first row, not to a missing-item value.
        return 0;
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls getItemCount often, so onFewImagesLeft can fire many times while the
        // count stays at two or fewer, including at zero.
        int size = this.images.size();
        // with two or fewer entries the host hides some of its views
        if (size <= 2) {
            this.listener.onFewImagesLeft();
        }
        return this.images.size();
    }

    public interface SelectionActionListener {
        // called with 2 from the gallery frame and 1 from the camera frame
        void onAddImageRequested(int source);

        /**
         * Called from getItemCount, possibly repeatedly, whenever two or fewer items remain.
         */
        void onFewImagesLeft();
    }

    public static class SelectedImageViewHolder extends DragSortAdapter.ViewHolder {
        public ImageView deleteButton, imageView;
        public CardView imageCard;
        public FrameLayout addFrame, cameraFrame;

        /**
         * Looks up the row's views once so bind can reuse them on recycled rows.
         */
        public SelectedImageViewHolder(DragSortAdapter<?> c2, View itemView) {
            super(c2, itemView);
            this.deleteButton = itemView.findViewById(R.id.delete_btn);
            this.imageView = itemView.findViewById(R.id.imageview);
            this.imageCard = itemView.findViewById(R.id.image_card);
            this.addFrame = itemView.findViewById(R.id.add_frame);
            this.cameraFrame = itemView.findViewById(R.id.camera_frame);
        }
    }
}
