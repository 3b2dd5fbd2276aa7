package app.share;

import android.app.Activity;

/**
 * Stores a loaded interstitial on the owner and shows it at once; a failed load clears it.
 */
public class InterstitialLoadCallback extends c.h.b.b.a.z.b_2 {
    public final RewardedAdLoader owner;
    public InterstitialLoadCallback(RewardedAdLoader owner) {
        this.owner = owner;
    }
    @Override
    public void a(c.h.b.b.a.k loadAdError) {
        owner.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        c.h.b.b.a.z.a_2 interstitialAd = (c.h.b.b.a.z.a_2) o;
        owner.interstitialAd = interstitialAd;
        // The owner's context must be an Activity or this cast fails.
        owner.interstitialAd.d((Activity) owner.context);
    }
}
