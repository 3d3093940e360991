/*
 * Loads and shows rewarded video ads from the single AdMgr.admobUnitIdVideo unit through the SDK's
 * rewarded video instance, and reports request, fill, show and click events to AnalyzeMgr. The
 * constructor loads right away. A load failure schedules a retry 15 seconds later, and closing the
 * video starts the next load, so a new ad is requested after each viewing. A fill that arrives
 * while AdMgr.loadToShow is set hands control back to AdMgr.judgeLoadToShow, and earning the
 * reward calls AdMgr.rewardedVidowReward.
 */
package sdks.ad.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import sdks.SdkActivity;
import sdks.ad.AdMgr;
import sdks.analysis.AnalyzeMgr;
import sdks.utils.LogUtils;

public class AdMobRewardedVideoAdProxy {
    private final static String TAG =
            "AdAboutAdMobRewardedVideoAdProxy";

    /**
     * map holds ad_source and ad_id for every event; mapError starts as a copy and also keeps the
     * most recent ad_cause.
     */
    HashMap<String, String> map = new HashMap<>();
    HashMap<String, String> mapError = new HashMap<>();

    private RewardedVideoAd rewardedVideoAd;
    boolean delayLoading;
    private String unitId;

    public AdMobRewardedVideoAdProxy(Context mainActivity) {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mainActivity);
        rewardedVideoAd.setRewardedVideoAdListener(createListener());

        map.put("ad_source", AdMobMgr.Ad_source);
        map.put("ad_id", AdMgr.admobUnitIdVideo);
        mapError.putAll(map);

        load();
    }

    private RewardedVideoAdListener createListener() {
        return new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                LogUtils.i(TAG, "onAdmobRewardedVideoAdLoaded: ");
                // loadToShow is set by AdMobMgr.showRewardedVideo when a show was asked for before
                // the ad was ready. Clearing it first makes the pending request run only once.
                if (AdMgr.loadToShow) {
                    AdMgr.loadToShow = false;
                    AdMgr.judgeLoadToShow();
                }

                // ad_state goes into a copy so that map, which request, show and click events
                // reuse, never carries it.
                HashMap<String, String> mapCopy = new HashMap<>();
                mapCopy.putAll(map);
                mapCopy.put("ad_state", "1");
                AnalyzeMgr.trackEvent("slopego_ad_fill", mapCopy);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                LogUtils.i(TAG, "onAdmobRewardedVideoAdFailedToLoad: error code is:" +
                        errorCode);
                // Each failure schedules one retry, and that retry's load may fail again and
                // schedule the next, so attempts repeat every 15 seconds until one fills.
                delayToLoad();

                //数据层
                mapError.put("ad_cause", "" + errorCode);
                HashMap<String, String> mapCopy = new HashMap<>();
                mapCopy.putAll(mapError);
                mapCopy.put("ad_state", "0");
                AnalyzeMgr.trackEvent("slopego_ad_fill", mapCopy);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                LogUtils.i(TAG, "onAdmobRewardedVideoAdClosed: ");
                load();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                LogUtils.i(TAG, "onAdmobRewarded: ");
                AdMgr.rewardedVidowReward();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                LogUtils.i(TAG, "onAdmobRewardedVideoAdOpened: ");
            }

            @Override
            public void onRewardedVideoStarted() {
                LogUtils.i(TAG, "onAdmobRewardedVideoStarted: ");
            }

            @Override
            public void onRewardedVideoCompleted() {
                LogUtils.i(TAG, "onAdmobRewardedVideoCompleted: ");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                LogUtils.i(TAG, "onAdmobRewardedVideoAdLeftApplication: ");
                // Leaving the app is the event counted as a click here.
                AnalyzeMgr.trackEvent("slopego_ad_click", map);
            }
        };
    }

    /**
     * 加载失败后延迟15秒再重新加载
     */
    private void delayToLoad() {
        delayLoading = true;

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // The retry runs on the current activity's UI thread rather than on the Timer
                // thread, and the flag check lets only a still-pending retry load.
                SdkActivity.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (delayLoading) {
                            delayLoading = false;
                            load();
                        }
                    }
                });
            }
        }, 15 * 1000);
    }

    private void load() {
        rewardedVideoAd.loadAd(AdMgr.admobUnitIdVideo,
                AdMobMgr.createAdRequest());

        AnalyzeMgr.trackEvent("slopego_ad_request", map);
    }

    public boolean isReady() {
        return rewardedVideoAd.isLoaded();
    }

    public void show() {
        // No readiness check here; AdMobMgr.showRewardedVideo calls show only after isReady
        // returns true.
        rewardedVideoAd.show();

        AdMgr.causeAdLeavingApplication = true;
        //保存播放广告时间
        AdMgr.lastPlayTime = new Date();
        AnalyzeMgr.trackEvent("slopego_ad_show", map);
    }

    /**
     * These pass the activity lifecycle to the SDK instance; AdMobMgr calls them from its own
     * onResume, onPause and onDestroy.
     */
    public void onResume(Context mainActivity) {
        rewardedVideoAd.resume(mainActivity);
    }

    public void onPause(Context mainActivity) {
        rewardedVideoAd.pause(mainActivity);
    }

    public void onDestroy(Context mainActivity) {
        rewardedVideoAd.destroy(mainActivity);
    }
}
