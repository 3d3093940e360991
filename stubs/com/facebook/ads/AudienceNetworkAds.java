package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network's entry point. It runs no ads process of its own. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
