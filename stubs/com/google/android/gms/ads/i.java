package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.reward.c;

/**
 * Stand-in for AdMob's entry point (MobileAds), under the short name the code calls. AdMob is an
 * ad service that is not here: its ads load whenever the device has a connected network.
 */
public class i {
    /** AdMob's error code for a failed network request. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** Initialises the SDK with the app id; the stand-in keeps no state. */
    public static void a(Context context, String appId) {
    }

    /** The rewarded video ad. */
    public static c a(Context context) {
        return new c(context);
    }

    public static boolean online(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
