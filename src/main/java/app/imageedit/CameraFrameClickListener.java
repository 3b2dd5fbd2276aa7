/*
 * Asks the adapter's SelectionActionListener to add an image, passing source code 1, the camera
 * code.
 */
package app.imageedit;

import android.view.View;

public class CameraFrameClickListener implements View.OnClickListener {
    public final SelectedImagesAdapter adapter;

    public CameraFrameClickListener(SelectedImagesAdapter selectedImagesAdapter) {
        this.adapter = selectedImagesAdapter;
    }

    public void onClick(View view) {
        this.adapter.listener.onAddImageRequested(1);
    }
}
