// Stand-in for com.google.android.gms:play-services-ads (not served here; ads are not rebuilt):
// the reward listener of RewardedAd.show; no ad exists, so it is never called.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
