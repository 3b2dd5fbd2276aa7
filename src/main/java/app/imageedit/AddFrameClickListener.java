/*
 * Asks the adapter's SelectionActionListener to add an image, passing source code 2, the gallery
 * code.
 */
package app.imageedit;

import android.view.View;

public class AddFrameClickListener implements View.OnClickListener {
    public final SelectedImagesAdapter adapter;

    public AddFrameClickListener(SelectedImagesAdapter selectedImagesAdapter) {
        this.adapter = selectedImagesAdapter;
    }

    public void onClick(View view) {
        this.adapter.listener.onAddImageRequested(2);
    }
}
