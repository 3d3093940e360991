/*
 * Base activity that records the latest created instance in a static field. The ad, splash and
 * application classes reach the activity through that field. Pause, resume and destroy are
 * forwarded to SdkMgr after super. The public methods are what the game calls into. getVersionInfo
 * also serves as the game's start signal that lets the splash close. The reward window and
 * AppsFlyer methods here are empty hooks for subclasses.
 */
package sdks;

import android.app.Activity;
import android.os.Bundle;

import rennera.sloperun.ballfalling.gp.SplashScreen;

import sdks.ad.AdMgr;
import sdks.analysis.AnalyzeMgr;
import sdks.utils.Utils;

public class SdkActivity extends Activity {
    private boolean unityInited = false;

    public static SdkActivity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This field is what SdkActivity.currentActivity and UnityPlayerActivity.currentActivity
        // refer to.
        currentActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkMgr.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkMgr.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkMgr.onDestroy(this);
    }

    public void splashAdInited() { }

    public String getVersionInfo() {
        unityInited = true;

        // Calling this is what marks the game as started, so the splash cannot close before the
        // game asks for its version info.
        SplashScreen.unityStarted = true;
        SplashScreen.hideSplashIfReady();

        return Utils.getVersionInfo();
    }

    public boolean canShowBannerAd() {
        return AdMgr.canShowBannerAd();
    }

    public void showBanner() {
        AdMgr.showBannerAd();
    }

    public void hideBanner() {
        AdMgr.hideBannerAd();
    }

    public void showInterstitial(int category) {
        // The int is an enum ordinal: 0 SplashEnd, 1 NextLevel, 2 Resume, 3 AfterReward. Any other
        // value throws ArrayIndexOutOfBoundsException.
        AdMgr.showInterstitialAd(AdMgr.InterstitialCategory.values()[category]);
    }

    public void showRewardBasedVideo() {
        AdMgr.showRewardedVideo();
    }

    public void showLoadingRewardVideoWindow() {
    }

    public void hideLoadingRewardVideoWindow() {
    }

    public boolean isRewardVideoWindowShowing(){
        // The base version always reports true. UnityPlayerActivity replaces this with its real
        // flag.
        return true;
    }

    //通过sdk回调获取奖励
    public void rewardVideoReward() {
    }

    public void LogEvent(String eventName, String eventParams) {
        AnalyzeMgr.trackEvent(eventName, eventParams);
    }

    public void onAppsFlyerReturnStatus(int status) {
    }

    public void onAppsFlyerReturnAdSet(String campaign) {
    }
}
