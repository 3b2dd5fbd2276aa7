/*
 * Shows the splash layout for three seconds, then routes by the "term" flag in the private
 * "batchocr" preferences. If the flag is set, the user goes to MainActivity with a fade; if not,
 * to TermsActivity. The splash finishes either way.
 */
package com.dorrito.batchimagetotext.Activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Utils;

import com.dorrito.batchimagetotext.R;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(3500);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The preferences object is also stored in the static Utils.prefs field, which
                // TermsActivity writes through too. A missing key reads as false.
                Utils.prefs = getSharedPreferences("batchocr",MODE_PRIVATE);
                boolean terms = Utils.prefs.getBoolean("term", false);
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
