package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network's rewarded video ad, an ad service that is not here. A load
 * succeeds on a connected network and fails with the network error otherwise; a loaded ad is
 * invalidated after an hour; a show plays it through at once. Callbacks go to the main looper.
 */
public class RewardedVideoAd implements Ad {
    private static final long VALID_MS = 60 * 60 * 1000;

    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private long loadedAt;

    /**
     * The placement id is ignored, unlike the Audience Network, which loads ads for that
     * placement.
     */
    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(boolean failOnCacheFailure) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    loaded = true;
                    loadedAt = System.currentTimeMillis();
                    listener.onAdLoaded(RewardedVideoAd.this);
                } else {
                    listener.onError(RewardedVideoAd.this,
                            new AdError(AdError.NETWORK_ERROR_CODE, "Network Error"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return System.currentTimeMillis() - loadedAt > VALID_MS;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoggingImpression(RewardedVideoAd.this);
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoClosed();
            }
        });
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
