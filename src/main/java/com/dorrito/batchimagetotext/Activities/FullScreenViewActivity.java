package com.dorrito.batchimagetotext.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.imageedit.EnhanceImageAdapter;
import app.model.ImageItem;

import b.b.c.h_2;
import b.r.b.u;

import c.h.b.b.a.f_2;

import com.dorrito.batchimagetotext.R;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

public class FullScreenViewActivity extends h_2 {


    public RecyclerView recyclerView;
    public EnhanceImageAdapter pagerAdapter;
    public int position;
    public AdView adView;
    public ImageItem currentImage;
    public int type;

    /**
     * Handles the crop result. If data is null, result stays null and the exception that follows
     * is caught, so nothing is saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        CropImageView.b_2 result = null;
        if (data != null)
            result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");


        if (resultCode == RESULT_OK) {

            try {
                // Loads the cropped image from the Uri held in the crop result.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.d);


                // Overwrites the current image's save path with the cropped bitmap, then leaves
                // the screen.
                b.i.b.d_2.C0(FullScreenViewActivity.this, bitmap, currentImage.savePath);

                onBackPressed();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<ImageItem> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);
        adView = findViewById(R.id.adView);
        if (b.i.b.d_2.i0()) {
            adView.setVisibility(View.GONE);
        } else {
            f_2 adRequest = new f_2(new f_2.a_2());
            adView.a(adRequest);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        String Name = getIntent().getStringExtra("Name");
        // Defaults are position 0 and type 111 when the extras are missing.
        position = getIntent().getIntExtra("pos", 0);
        // This replaces the initial empty list. A missing extra leaves it null.
        images = getIntent().getParcelableArrayListExtra("list");
        type = getIntent().getIntExtra("type", 111);


        pagerAdapter = new EnhanceImageAdapter(FullScreenViewActivity.this, images, type, new EnhanceImageAdapter.ImageActionListener() {






        });


        recyclerView.setAdapter(pagerAdapter);

        // Scrolls so the requested image is shown first.
        recyclerView.k0(position);

        new u()
                .a(recyclerView);
    }

}
