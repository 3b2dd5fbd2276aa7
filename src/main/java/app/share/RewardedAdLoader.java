package app.share;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.widget.Toast;

import c.h.b.b.a.n;
import c.h.b.b.g.a.cq;
import c.h.b.b.g.a.dr;
import c.h.b.b.g.a.ec0;
import c.h.b.b.g.a.fv;
import c.h.b.b.g.a.i50;
import c.h.b.b.g.a.ic0;
import c.h.b.b.g.a.jf0;
import c.h.b.b.g.a.m50;
import c.h.b.b.g.a.mt;
import c.h.b.b.g.a.nt;
import c.h.b.b.g.a.qt;
import c.h.b.b.g.a.rt;
import c.h.b.b.g.a.st;
import c.h.b.b.g.a.tt;
import c.h.b.b.g.a.ub0;

import java.util.Objects;

/**
 * Initializes the Mobile Ads SDK on construction and loads rewarded ads against the stored
 * context.
 */
public class RewardedAdLoader {

    public Context context;
    public c.h.b.b.a.d0.b_2 rewardedAd;
    public c.h.b.b.a.z.a_2 interstitialAd;

    public RewardedAdLoader(Context context) {
        this.context = context;

        c.h.b.b.a.x.c_2 listener = new c.h.b.b.a.x.c_2() {
            @Override
            public void a(c.h.b.b.a.x.b_2 initializationStatus) {
                // Nothing to do once initialization completes.
            }
        };
        // Initialize the Mobile Ads SDK.

        tt mobileAdsSettingManager = tt.a();
        // Lock on the shared manager so two loaders cannot both start initialization.
        synchronized (mobileAdsSettingManager.b) {
            // Already initializing: just queue this listener to be told when it finishes.
            if (mobileAdsSettingManager.d) {
                tt.a().a.add(listener);

            } else {
                if (mobileAdsSettingManager.e) {
                    mobileAdsSettingManager.c();

                } else {
                    // Marks initialization started before any remote call, so a later failure does
                    // not rerun it.
                    mobileAdsSettingManager.d = true;
                    tt.a().a.add(listener);

                    // This check comes after the flag is set, so a null context leaves the manager
                    // marked as initializing.
                    if (context == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    try {
                        if (i50.b == null) {
                            i50.b = new i50();
                        }
                        i50.b.a(context, null);

                        // Remote setup steps run in this order; a RemoteException anywhere is
                        // logged and the rest skipped.
                        mobileAdsSettingManager.d(context);

                        mobileAdsSettingManager.c_4.g3(new st(mobileAdsSettingManager));
                        mobileAdsSettingManager.c_4.Q3(new m50());

                        mobileAdsSettingManager.c_4.c();
                        mobileAdsSettingManager.c_4.o2(null, new c.h.b.b.e.b_2<>(null));
                        Objects.requireNonNull(mobileAdsSettingManager.f);
                        Objects.requireNonNull(mobileAdsSettingManager.f);


                        fv.a(context);


                        // When the flag is off and the reported string does not end in "0", the
                        // listener is notified by a post to the main thread instead of by the SDK.
                        if (!dr.d.c.a(fv.i3).booleanValue()) {
                            if (!mobileAdsSettingManager.b().endsWith("0")) {
                                c.h.b.b.d.k.h4("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                mobileAdsSettingManager.g = new rt(mobileAdsSettingManager);
                                jf0.b.post(new qt(mobileAdsSettingManager, listener));
                            }
                        }

                    } catch (RemoteException e) {
                        c.h.b.b.d.k.z4("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }
        }

    }

    /**
     * Reuses a loaded ad if present; otherwise loads a new one and shows it as soon as it arrives.
     */
    public void loadAd(n adRequest) {

        if (rewardedAd != null) {
            // Context must be an Activity or this cast fails.
            rewardedAd.a((Activity) context, adRequest);
        } else {
            Context context = this.context;
            mt adRequestBuilder = new mt();
            adRequestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            // The request sent is built here with the test device id; the adRequest argument is
            // only passed along when the ad is shown.
            nt adRequest1 = new nt(adRequestBuilder);
            c.h.b.b.a.d0.c_2 rewardedAdLoadCallback = new c.h.b.b.a.d0.c_2() {
                @Override
                public void a(c.h.b.b.a.k loadAdError) {
                    Toast.makeText(RewardedAdLoader.this.context, "Failed to load rewarded ad: " + loadAdError, Toast.LENGTH_SHORT).show();
                    // Clearing the field makes the next call load again instead of reusing a
                    // failed ad.
                    RewardedAdLoader.this.rewardedAd = null;
                }

                @Override
                public void b(Object rewardedAd) {
                    c.h.b.b.a.d0.b_2 rewardedAdd = (c.h.b.b.a.d0.b_2) rewardedAd;
                    RewardedAdLoader.this.rewardedAd = rewardedAdd;
                    rewardedAdd.a((Activity) RewardedAdLoader.this.context, adRequest);
                }
            };
            // Rejects null inputs before the loader is created.
            c.h.b.b.d.k.i(context, "Context cannot be null.");
            c.h.b.b.d.k.i("YOUR_AD_UNIT_ID", "AdUnitId cannot be null.");
            c.h.b.b.d.k.i(rewardedAdLoadCallback, "LoadCallback cannot be null.");
            ec0 adLoader = new ec0(context, "YOUR_AD_UNIT_ID");
            try {

                ub0 remoteLoader = adLoader.a;
                // A null remote loader means the load is silently skipped and no callback fires.
                if (remoteLoader != null) {
                    remoteLoader.D2(cq.a.a(adLoader.b, adRequest1), new ic0(rewardedAdLoadCallback, adLoader));
                }
            } catch (RemoteException e) {
                c.h.b.b.d.k.G4("#007 Could not call remote method.", e);
            }

        }

    }


}
