package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i;

/**
 * Stand-in for AdMob's rewarded video ad. A load succeeds on a connected network and fails with
 * the network error otherwise; a show plays the video through at once. Callbacks are posted to
 * the main looper.
 */
public class c {
    private final Context context;
    private d listener;
    private boolean loaded;

    public c(Context context) {
        this.context = context;
    }

    /** Sets the listener. */
    public void a(d listener) {
        this.listener = listener;
    }

    /** Loads an ad for the unit id. */
    public void a(String unitId, d_2 request) {
        final boolean online = i.online(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    loaded = true;
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(i.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new b());
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    /** Resumes. */
    public void b(Context context) {
    }

    /** Pauses. */
    public void a(Context context) {
    }

    /** Destroys. */
    public void c(Context context) {
    }
}
