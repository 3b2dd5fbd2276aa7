/*
 * Opens FullScreenViewActivity. It passes the images that have a file path as the "list" extra,
 * the tapped row as "pos" and 222 as "type".
 */
package app.imageedit;

import android.content.Intent;
import android.view.View;

import app.model.ImageItem;

import com.dorrito.batchimagetotext.Activities.FullScreenViewActivity;

import java.util.ArrayList;

public class FullScreenClickListener implements View.OnClickListener {
    public final SelectedImagesAdapter adapter;
    public final int position;

    public FullScreenClickListener(SelectedImagesAdapter selectedImagesAdapter, int i) {
        this.adapter = selectedImagesAdapter;
        // The position is counted in the adapter's full list, before items without a path are
        // dropped.
        this.position = i;
    }

    public void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.adapter.images.size(); i++) {
            ImageItem item = this.adapter.images.get(i);
            if (item.path != null) {
                arrayList.add(item);
            }
        }
        this.adapter.context.startActivity(new Intent(this.adapter.context, FullScreenViewActivity.class).putExtra("list", arrayList).putExtra("pos", this.position).putExtra("type", 222));
    }
}
