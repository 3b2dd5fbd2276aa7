// Stand-in for com.google.android.gms:play-services-ads (not served here; ads are not rebuilt):
// told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
