// Stand-in for com.makeramen:dragsortadapter (not served here): a RecyclerView adapter whose rows
// can be reordered by dragging them, written for this app's callers.
package com.makeramen.dragsortadapter;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DragSortAdapter<VH extends DragSortAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final RecyclerView recyclerView;
    private long draggingId = RecyclerView.NO_ID;
    private boolean dragEnabled = true;
    // Last touch point in the RecyclerView's coordinates; NaN until a touch is seen.
    private float lastTouchX = Float.NaN;
    private float lastTouchY = Float.NaN;

    public DragSortAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setHasStableIds(true);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                lastTouchX = e.getX();
                lastTouchY = e.getY();
                return false;
            }
        });
        recyclerView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return handleDrag(event);
            }
        });
    }

    public abstract boolean move(int fromPosition, int toPosition);

    public abstract int getPositionForId(long id);

    public long getDraggingId() {
        return draggingId;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    private void startDrag(ViewHolder holder) {
        if (!dragEnabled) {
            return;
        }
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View itemView = holder.itemView;
        int anchorX = itemView.getWidth() / 2;
        int anchorY = itemView.getHeight() / 2;
        if (!Float.isNaN(lastTouchX)) {
            anchorX = clamp((int) (lastTouchX - itemView.getX()), itemView.getWidth());
            anchorY = clamp((int) (lastTouchY - itemView.getY()), itemView.getHeight());
        }
        draggingId = holder.getItemId();
        itemView.startDragAndDrop(null, new AnchoredShadowBuilder(itemView, new Point(anchorX, anchorY)), null, 0);
        // Rebinds the row, which the subclass shows invisible while it is dragged.
        notifyItemChanged(position);
    }

    private boolean handleDrag(DragEvent event) {
        long id = draggingId;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return id != RecyclerView.NO_ID;
            case DragEvent.ACTION_DRAG_LOCATION:
                if (id != RecyclerView.NO_ID) {
                    moveTo(id, event.getX(), event.getY());
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                draggingId = RecyclerView.NO_ID;
                if (id != RecyclerView.NO_ID) {
                    // Rebinds every row: the moves shifted positions that rows were bound with.
                    notifyDataSetChanged();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(long id, float x, float y) {
        View under = recyclerView.findChildViewUnder(x, y);
        if (under == null) {
            return;
        }
        int to = recyclerView.getChildAdapterPosition(under);
        int from = getPositionForId(id);
        if (to == RecyclerView.NO_POSITION || from < 0 || from == to) {
            return;
        }
        if (move(from, to)) {
            notifyItemMoved(from, to);
        }
    }

    private static int clamp(int value, int size) {
        return Math.max(0, Math.min(value, Math.max(0, size - 1)));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final DragSortAdapter<?> adapter;

        public ViewHolder(DragSortAdapter<?> adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        public final void startDrag() {
            adapter.startDrag(this);
        }
    }

    // Draws the row as the shadow, held at the point where the finger touched it.
    private static class AnchoredShadowBuilder extends View.DragShadowBuilder {
        private final Point anchor;

        AnchoredShadowBuilder(View view, Point anchor) {
            super(view);
            this.anchor = anchor;
        }

        @Override
        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
            View view = getView();
            // The platform refuses an empty shadow, so a row not yet laid out gets 1 x 1.
            outShadowSize.set(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
            outShadowTouchPoint.set(anchor.x, anchor.y);
        }

        @Override
        public void onDrawShadow(Canvas canvas) {
            getView().draw(canvas);
        }
    }
}
