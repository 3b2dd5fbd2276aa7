// Stand-in for com.google.android.gms:play-services-ads (not served here; ads are not rebuilt):
// load always ends in onAdFailedToLoad, so no interstitial ad is ever created or shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(3, "No ad config: this stand-in serves no ads."));
            }
        });
    }

    public abstract void show(Activity activity);
}
