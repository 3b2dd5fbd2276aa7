// Stand-in for com.google.android.gms:play-services-ads (not served here; ads are not rebuilt):
// the reward type of OnUserEarnedRewardListener; no reward is ever given.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
