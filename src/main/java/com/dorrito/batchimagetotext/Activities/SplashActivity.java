package com.dorrito.batchimagetotext.Activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import b.b.c.h_2;
import b.i.b.d_2;

import com.dorrito.batchimagetotext.R;

public class SplashActivity extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(3500);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                d_2.k = getSharedPreferences("batchocr",MODE_PRIVATE);
                boolean terms = d_2.k.getBoolean("term", false);
                if (terms) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                } else {
                  startActivity(new Intent(SplashActivity.this,TermsActivity.class));
                   finish();
                }
            }
        }, 3000);
    }
}
