package app.share;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;

/**
 * Initializes the Mobile Ads SDK on construction and loads rewarded ads against the stored
 * context.
 */
public class RewardedAdLoader {

    public Context context;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;

    public RewardedAdLoader(Context context) {
        this.context = context;

        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Nothing to do once initialization completes.
            }
        };
        // Initialize the Mobile Ads SDK.

        MobileAds.initialize(context, listener);
    }

    /**
     * Uses a loaded ad if present; otherwise loads a new one and shows it as soon as it arrives.
     * An ad is shown once, so it is cleared when shown.
     */
    public void showRewardedAd(OnUserEarnedRewardListener adRequest) {

        if (rewardedAd != null) {
            // Context must be an Activity or this cast fails.
            rewardedAd.show((Activity) context, adRequest);
            rewardedAd = null;
        } else {
            Context context = this.context;
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build());
            // The request is sent with the test device id configured above; the adRequest argument
            // is only passed along when the ad is shown.
            AdRequest adRequest1 = new AdRequest.Builder().build();
            RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Toast.makeText(RewardedAdLoader.this.context, "Failed to load rewarded ad: " + loadAdError, Toast.LENGTH_SHORT).show();
                    // Clearing the field makes the next call load again instead of reusing a
                    // failed ad.
                    RewardedAdLoader.this.rewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAdd) {
                    RewardedAdLoader.this.rewardedAd = rewardedAdd;
                    rewardedAdd.show((Activity) RewardedAdLoader.this.context, adRequest);
                    RewardedAdLoader.this.rewardedAd = null;
                }
            };
            RewardedAd.load(context, "YOUR_AD_UNIT_ID", adRequest1, rewardedAdLoadCallback);
        }

    }


}
