// Stand-in for com.google.android.gms:play-services-ads (not served here; ads are not rebuilt):
// the status handed to OnInitializationCompleteListener; it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
