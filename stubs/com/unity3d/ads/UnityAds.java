package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Unity Ads SDK, an ad service that is not here. Initialising succeeds when the
 * device has a connected network; then every placement is ready until it is shown. A show plays
 * the ad through at once. Callbacks are posted to the main looper.
 */
public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    private static IUnityAdsListener listener;
    private static boolean initialized;
    private static final Set<String> playing = new HashSet<>();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        initialized = false;
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = online;
                if (!online) {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No network connection");
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Any placement id counts as ready once initialised, unlike Unity Ads, which readies only the
     * game's placements.
     */
    public static boolean isReady(String placementId) {
        return initialized && !playing.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            return;
        }
        playing.add(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                playing.remove(placementId);
                listener.onUnityAdsReady(placementId);
            }
        });
    }
}
