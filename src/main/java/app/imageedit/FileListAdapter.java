package app.imageedit;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.share.OpenPdfListener;
import app.share.OpenTextListener;
import app.share.OpenWordListener;
import app.share.SharePdfListener;
import app.share.ShareTextListener;
import app.share.ShareWordListener;

import com.dorrito.batchimagetotext.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the exported files. A tap opens the file; a long press or the share button shares it.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
    public Context context;
    public ArrayList<File> files;

    public FileListAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.file_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        final File file = files.get(position);
        holder.name.setText(file.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openListener(file).onClick(null, 0);
            }
        });
        final View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareListener(file).onClick(null, 0);
            }
        };
        holder.shareButton.setOnClickListener(share);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                share.onClick(v);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public DialogInterface.OnClickListener openListener(File file) {
        if (file.getName().endsWith(".pdf")) {
            return new OpenPdfListener(context, file);
        }
        return file.getName().endsWith(".txt") ? new OpenTextListener(context, file) : new OpenWordListener(context, file);
    }

    public DialogInterface.OnClickListener shareListener(File file) {
        if (file.getName().endsWith(".pdf")) {
            return new SharePdfListener(context, file);
        }
        return file.getName().endsWith(".txt") ? new ShareTextListener(context, file) : new ShareWordListener(context, file);
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public Button shareButton;

        public FileViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.file_name);
            shareButton = itemView.findViewById(R.id.share_btn);
        }
    }
}
