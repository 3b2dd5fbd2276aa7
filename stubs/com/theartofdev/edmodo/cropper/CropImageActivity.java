// Stand-in for com.theartofdev.edmodo:android-image-cropper (not served here): shows the source
// image in a CropImageView; the Crop button saves the crop as a PNG in the cache directory and
// returns its Uri as CropImage.ActivityResult.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The library's activity also offers rotating and flipping the image; this one only crops.
 */
public class CropImageActivity extends Activity {
    public CropImageView cropImageView;
    public Button cropButton;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        cropButton = new Button(this);
        cropButton.setText("Crop");
        root.addView(cropButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Bitmap bitmap = source == null ? null : decode(source);
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    private Bitmap decode(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private void crop() {
        Bitmap cropped = cropImageView.getCroppedImage();
        try {
            // The library saves JPEG by default; this stub always writes a lossless PNG.
            File file = File.createTempFile("cropped_", ".png", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent data = new Intent();
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file)));
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            // The library answers a failed crop with its own error result code and the exception;
            // this stub only cancels, so callers get no error.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
