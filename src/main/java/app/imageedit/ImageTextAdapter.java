package app.imageedit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.R;

import java.util.ArrayList;

/**
 * Lists the recognized texts, one row each. A tap makes that text the selected one and puts it in
 * the screen's editor, which then writes its edits back to it.
 */
public class ImageTextAdapter extends RecyclerView.Adapter<ImageTextAdapter.TextViewHolder> {
    public Context context;
    /** The screen's own list, filled while recognition runs. */
    public ArrayList<String> texts;
    public FileExporter listener;

    public ImageTextAdapter(Context context, ArrayList<ImageItem> images, ArrayList<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, int position) {
        final AutoDetectActivity activity = (AutoDetectActivity) listener;
        holder.text.setText(texts.get(position));
        holder.itemView.setBackgroundColor(position == activity.selectedIndex ? context.getResources().getColor(R.color.frame) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is set first, so the editor's watcher writes this same text back.
                activity.selectedIndex = holder.getAdapterPosition();
                activity.textEditor.setText(texts.get(activity.selectedIndex));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public TextViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
