/*
 * Builds a banner ad view inside the activity's content layout, starts loading it at once, and
 * shows or hides it according to requests made before and after the first load. The constructor
 * adds the layout, attaches the listener and loads, in that order. Until the first load arrives,
 * show and hide only record the wanted visibility, and the first onAdLoaded applies it through
 * checkState.
 */
package sdks.ad.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;

import rennera.sloperun.ballfalling.gp.R;

import sdks.utils.LogUtils;
import sdks.utils.Utils;

/**
 * Admob横幅代理
 */
public class AdMobBannerAdProxy {
    private static final String TAG = "AdMobBannerAdProxy";
    private AdView adView;
    /**
     * Visibility asked for before the first load; checkState reads it once, when that load
     * arrives.
     */
    Boolean adViewVisible = false;
    Boolean loaded = false;


    /**
     * addToMain must run first because it assigns adView; setAdListener or load before it would
     * hit a null field.
     */
    public AdMobBannerAdProxy(Activity mainActivity) {
        addToMain(mainActivity);
        adView.setAdListener(createAdListener());
        load();
    }

    void addToMain(final Activity mainActivity) {
        final View adLayout = mainActivity.getLayoutInflater()
                .inflate(R.layout.admob_banner_layout, null);
        //获取window的内容容器,rennera.sloperun.ballfalling.gp.R.id.content
        FrameLayout rootFrameLayout =
                (FrameLayout) mainActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        //横幅布局加在内容容器的第一个子布局上
        ViewGroup baseLayout = (ViewGroup) rootFrameLayout.getChildAt(0);
        // The content frame's first child must be a ViewGroup or the cast fails; the banner is
        // appended after that group's existing children.
        baseLayout.addView(adLayout);

        // Debug and release builds each take their own AdView from the inflated layout.
        if (Utils.isApkInDebug()) {
            adView = (AdView) mainActivity.findViewById(R.id.admob_banner_view_debug);
        } else {
            adView = (AdView) mainActivity.findViewById(R.id.admob_banner_view_release);
        }
    }

    private AdListener createAdListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only the first fill applies the pending visibility; later refreshes leave the
                // view as it is.
                if (!loaded) {
                    loaded = true;
                    checkState();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                LogUtils.i(TAG, "onAdFailedToLoad: ");
            }

            @Override
            public void onAdOpened() {
                LogUtils.i(TAG, "onAdOpened: ");
            }

            @Override
            public void onAdLeftApplication() {
                LogUtils.i(TAG, "onAdLeftApplication: ");
            }

            @Override
            public void onAdClosed() {
                LogUtils.i(TAG, "onAdClosed: ");
            }
        };
    }

    private void load() {
        adView.loadAd(AdMobMgr.createAdRequest());
    }

    private void checkState() {
        if (adViewVisible) {
            show();
        } else {
            hide();
        }
    }


    public boolean isReady() {
		return loaded;
	}

    public void show() {
        if (isReady()){
            adView.resume();
            adView.setVisibility(View.VISIBLE);
        } else {
            adViewVisible = true;
        }
    }

    public void hide() {
        if (isReady()){
            adView.pause();
            adView.setVisibility(View.GONE);
        } else {
            adViewVisible = false;
        }
    }
}
