package com.google.android.gms.ads.reward;

/** Stand-in for AdMob's reward item, which the rewarded listener receives. */
public class RewardItem {
}
