// Stand-in for com.google.android.gms:play-services-ads (not served here; ads are not rebuilt):
// load always ends in onAdFailedToLoad, so no rewarded ad is ever created or shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(3, "No ad config: this stand-in serves no ads."));
            }
        });
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
