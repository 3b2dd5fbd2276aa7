/*
 * Shows images from the intent as full-screen pages that snap one page at a time, opening at the
 * page the intent names. onCreate reads the list, start position and type from the intent and
 * builds the paging adapter. onActivityResult takes a crop result, writes the bitmap over the
 * current image's source and then goes back. Free users also see a banner ad.
 */
package com.dorrito.batchimagetotext.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.imageedit.EnhanceImageAdapter;
import app.model.ImageItem;
import app.util.Utils;

import com.dorrito.batchimagetotext.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;

public class FullScreenViewActivity extends AppCompatActivity {


    public RecyclerView recyclerView;
    public EnhanceImageAdapter pagerAdapter;
    /**
     * The page to open first, taken from the extra "pos" and 0 when the extra is absent.
     */
    public int position;
    public AdView adView;
    public ImageItem currentImage;
    public int type;

    /**
     * Handles the crop result. If data is null, result stays null and the exception that follows
     * is caught, so nothing is saved and the user is told.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        CropImage.ActivityResult result = null;
        if (data != null)
            result = CropImage.getActivityResult(data);


        // Only resultCode is checked, so any activity that returns RESULT_OK is treated as a crop.
        // Any other result code does nothing.
        if (resultCode == RESULT_OK) {

            try {
                // The cropped image is read through the content resolver from the Uri in the crop
                // result.
                Bitmap bitmap = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(result.getUri()));


                // Overwrites the current image's file with the cropped bitmap, then leaves
                // the screen.
                Utils.saveBitmap(FullScreenViewActivity.this, bitmap, currentImage.source);

                onBackPressed();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ArrayList<ImageItem> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);
        adView = findViewById(R.id.adView);
        if (Utils.isPremium()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }
        recyclerView = findViewById(R.id.recycler_view);

        String Name = getIntent().getStringExtra("Name");
        position = getIntent().getIntExtra("pos", 0);
        images = getIntent().getParcelableArrayListExtra("list");
        // Passed to the adapter unchanged, with 111 used when the extra is absent.
        type = getIntent().getIntExtra("type", 111);


        pagerAdapter = new EnhanceImageAdapter(FullScreenViewActivity.this, images, type, new EnhanceImageAdapter.ImageActionListener() {






        });


        recyclerView.setAdapter(pagerAdapter);

        // The list jumps to the chosen page before the snap helper is attached. The helper then
        // keeps scrolling aligned to whole pages.
        recyclerView.scrollToPosition(position);

        new PagerSnapHelper()
                .attachToRecyclerView(recyclerView);
    }

}
