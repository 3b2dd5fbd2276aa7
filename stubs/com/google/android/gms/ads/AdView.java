// Stand-in for com.google.android.gms:play-services-ads (not served here; ads are not rebuilt):
// a plain, empty view in place of the banner; loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here; the library's AdView is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad is available, so the view stays empty.
    }
}
