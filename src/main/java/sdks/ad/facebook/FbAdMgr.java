/*
 * Sets up Audience Network and a single rewarded-video proxy, then acts as a static front for
 * readiness checks, showing and teardown. init must run first. It turns on debug mode in debug
 * builds, initializes the SDK, sets the init flag and builds the proxy, which starts loading at
 * once. When showRewardedVideo finds no ready ad, it sets AdMgr.loadToShow and opens the loading
 * window. The proxy's onAdLoaded later clears that flag and calls AdMgr.judgeLoadToShow. onPause,
 * onResume and judgeAndShowRewardedVideo have empty bodies.
 */
package sdks.ad.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import rennera.sloperun.ballfalling.gp.UnityPlayerActivity;

import sdks.ad.AdMgr;
import sdks.utils.Utils;

/**
 * 广告管理类
 */
public class FbAdMgr {
    private static final String TAG = "AdAboutFbAdMgr";
    private static FbRewardedVideoAdProxy rewardedVideoAdProxy;
    /**
     * Set only by init, so canShowRewardedVidoe returns false until the proxy exists.
     */
    private static boolean init;

    //======广告系统初始化================================================

    /**
     * 广告管理器，进行初始化
     */
    public static void init(Activity activity) {
        if (Utils.isApkInDebug()) {
            AdSettings.setDebugBuild(true);
        }
        AudienceNetworkAds.initialize(activity);
        AudienceNetworkAds.isInAdsProcess(activity);
        init = true;
        initRewardVideo(activity);
    }

    /**
     * 初始化 激励视屏
     *
     * @param activity
     */
    private static void initRewardVideo(Activity activity) {
        rewardedVideoAdProxy = new FbRewardedVideoAdProxy(activity, AdMgr.fbUnitIdVideo);
    }

    public static void onPause(Context context) {

    }

    public static void onResume(Context context) {

    }


    //======激励视频广告 ================================================

    /**
     * 判断是否可以刷出Facebook视频
     * 可以 - true
     * 不可以 - false
     */
    public static boolean canShowRewardedVidoe() {
        if (!init) return false;
        return rewardedVideoAdProxy.isReady();
    }

    /**
     * 刷出视频  刷出FB
     */
    public static void showRewardedVideo() {

        // isReady may itself start a reload when the loaded ad has been invalidated; it then
        // returns false and the else branch runs.
        if (rewardedVideoAdProxy.isReady()) {
            rewardedVideoAdProxy.show();
        } else {
            // The flag is consumed by the proxy's onAdLoaded, which resets it and calls
            // AdMgr.judgeLoadToShow once the next ad arrives.
            AdMgr.loadToShow = true;
            UnityPlayerActivity.currentActivity.showLoadingRewardVideoWindow();
        }

    }

    public static void judgeAndShowRewardedVideo() {

    }


    public static void onDestroy(Context context) {
        // Forwards to the proxy, which destroys its RewardedVideoAd; the context is not used
        // there.
        rewardedVideoAdProxy.onDestroy(context);
    }

}
