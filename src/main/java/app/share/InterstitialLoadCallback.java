/*
 * Receives the result of an interstitial ad load for a RewardedAdLoader: it stores the loaded ad
 * in that loader's interstitialAd field and shows it at once, or clears the field when loading
 * fails.
 */
package app.share;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final RewardedAdLoader owner;
    public InterstitialLoadCallback(RewardedAdLoader owner) {
        this.owner = owner;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.interstitialAd = interstitialAd;
        // The cast requires the owner's context to be an Activity.
        owner.interstitialAd.show((Activity) owner.context);
    }
}
