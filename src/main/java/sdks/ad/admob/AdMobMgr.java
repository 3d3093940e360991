/*
 * Static entry point that initializes the Mobile Ads SDK and then owns one banner proxy, one
 * rewarded video proxy and one interstitial proxy per category. It forwards can-show, show and
 * lifecycle calls to them. init must run before any other method, since until then the proxy
 * fields are null and each forwarding call throws NullPointerException; only createAdRequest needs
 * no state.
 */
package sdks.ad.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

import sdks.SdkActivity;
import sdks.ad.AdMgr;
import sdks.ad.AdMgr.InterstitialCategory;

/**
 * Admob广告管理器
 */

public class AdMobMgr {
    public final static String Ad_source = "admob";

    private static AdMobBannerAdProxy bannerAdProxy;
    private static Map<InterstitialCategory,
            AdMobInterstitialAdProxy> interstitialAdProxyes;
    private static AdMobRewardedVideoAdProxy rewardedVideoAdProxy;

    public static void init(Activity mainActivity) {
        // The map is created before initInterstitialAd, which fills it through
        // createInterstitialAdProxy.
        interstitialAdProxyes = new HashMap<>();

        //创建广告前先进行Admob的初始化
        MobileAds.initialize(mainActivity, AdMgr.admobAppId);
        // Each proxy starts loading in its constructor, so the first ad requests go out during
        // init.
        initInterstitialAd(mainActivity);
        initRewardVideo(mainActivity);
        initBannerAd(mainActivity);

    }

    public static AdRequest createAdRequest() {
        // A fresh default request with no extra options is built for every load.
        return new AdRequest.Builder().build();
    }

    private static void initBannerAd(Activity mainActivity) {
        bannerAdProxy = new AdMobBannerAdProxy(mainActivity);
    }

    private static void initInterstitialAd(Activity mainActivity) {
        createInterstitialAdProxy(mainActivity, InterstitialCategory.SplashEnd, AdMgr.admobUnitIdSplash);

        createInterstitialAdProxy(mainActivity, InterstitialCategory.NextLevel, AdMgr.admobUnitIdNextLevel);
        createInterstitialAdProxy(mainActivity, InterstitialCategory.Resume, AdMgr.admobUnitIdResume);
        createInterstitialAdProxy(mainActivity, InterstitialCategory.AfterReward, AdMgr.admobUnitIdAfterReward);
    }

    /**
     * 插页式广告
     *
     * @param mainActivity 当前Activity ;
     * @param category     广告位 ;
     * @param adUnitId     Admob广告单元id ;
     */
    private static void createInterstitialAdProxy(Activity mainActivity, InterstitialCategory category,
                                                  String[] adUnitId) {
        AdMobInterstitialAdProxy interstitialAdProxy = new AdMobInterstitialAdProxy(mainActivity,
                category, adUnitId);
        // One proxy per category; a second call for the same category replaces the entry.
        interstitialAdProxyes.put(category, interstitialAdProxy);
    }

    private static void initRewardVideo(Activity mainActivity) {
        rewardedVideoAdProxy = new AdMobRewardedVideoAdProxy(mainActivity);
    }

    public static boolean canShowBannerAd() {
        return bannerAdProxy.isReady();
    }

    public static void showBannerAd() {
        bannerAdProxy.show();
    }

    public static void hideBannerAd() {
        bannerAdProxy.hide();
    }

    public static boolean canShowInterstitialAd(InterstitialCategory category) {
        AdMobInterstitialAdProxy adProxy = interstitialAdProxyes.get(category);
        // Categories never registered answer false rather than throwing.
        if (adProxy != null) {
            return adProxy.isReady();
        }

        return false;

    }

    public static void showInterstitialAd(InterstitialCategory category) {
        // Unlike canShowInterstitialAd there is no null check here, so only the four categories
        // registered in initInterstitialAd may be passed. The proxy's show does not check
        // readiness either.
        interstitialAdProxyes.get(category).show();
    }

    public static boolean canShowRewardedVideo() {
        return rewardedVideoAdProxy.isReady();
    }

    public static void showRewardedVideo() {
        if (rewardedVideoAdProxy.isReady()) {
            rewardedVideoAdProxy.show();
        } else {
            //未加载完成时,标记加载后播放并显示加载窗口;
            AdMgr.loadToShow = true;
            SdkActivity.currentActivity.showLoadingRewardVideoWindow();
        }
    }

    /**
     * Lifecycle calls go only to the rewarded video ad; the banner and interstitial proxies get
     * none.
     */
    public static void onResume(Context mainActivity) {
        rewardedVideoAdProxy.onResume(mainActivity);
    }

    public static void onPause(Context mainActivity) {
        rewardedVideoAdProxy.onPause(mainActivity);
    }

    public static void onDestroy(Context mainActivity) {
        rewardedVideoAdProxy.onDestroy(mainActivity);
    }

}
