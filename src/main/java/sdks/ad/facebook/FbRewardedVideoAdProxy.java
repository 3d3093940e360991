/*
 * Wraps one Audience Network rewarded video for a single unit id. The constructor attaches a
 * listener and starts the first load, and the listener's callbacks then drive every later reload.
 * A reward goes through AdMgr.rewardedVidowReward only when a completion callback comes before the
 * close callback. Each close schedules a reload one second later, and each error schedules one
 * after 15 or 60 seconds. Requests, fills, clicks and shows are reported to AnalyzeMgr with
 * parameters that always carry the source and unit id. Timer threads hand their loads back to the
 * UI thread of UnityPlayerActivity.currentActivity.
 */
package sdks.ad.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import rennera.sloperun.ballfalling.gp.UnityPlayerActivity;

import sdks.ad.AdMgr;
import sdks.analysis.AnalyzeMgr;
import sdks.analysis.EventName;
import sdks.utils.LogUtils;

public class FbRewardedVideoAdProxy {
    private static final String TAG = "Video";
    private final String unitId;

    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set by onRewardedVideoCompleted and cleared in onRewardedVideoClosed after paying out, so a
     * close without a completion gives no reward.
     */
    private boolean watchCompleted = false; //看完视频

    /**
     * Base event parameters, the source "facebook" and the unit id, filled once in the constructor
     * and sent unchanged with request, click and show events.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Copy of the base parameters that also holds the latest error code under the cause key; each
     * error overwrites it and nothing clears it.
     */
    HashMap<String, String> mapError = new HashMap<>();
    /**
     * Chooses the retry delay in delayToLoad: true gives 60 seconds, false gives 15 seconds.
     */
    boolean noFillError = false;   /** 无填充延时 */
    /**
     * Set when a retry is scheduled and checked on the UI thread before loading. If several errors
     * arrive before any timer fires, the first timer to run loads and clears the flag, so the
     * later timers skip their load.
     */
    boolean delayLoading;

    public FbRewardedVideoAdProxy(Activity activity, String unitId) {
        this.unitId = unitId;
        rewardedVideoAd = new RewardedVideoAd(activity, unitId);
        rewardedVideoAd.setAdListener(createListener());
        map.put(EventName.EventAdKey._Ad_Source, "facebook");
        map.put(EventName.EventAdKey._Ad_Id, this.unitId);
        // Copied after both base entries are in place, so error events also carry the source and
        // id.
        mapError.putAll(map);
        // The first request goes out as soon as FbAdMgr.init builds the proxy.
        load();
    }

    /** 创建监听器 */
    private RewardedVideoAdListener createListener() {
        return new RewardedVideoAdListener() {

            /** 视频完成 */
            @Override
            public void onRewardedVideoCompleted() {
                LogUtils.i(TAG, "onFacebookRewardedVideoCompleted: ");
                watchCompleted = true;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                LogUtils.i(TAG, "onFacebookLoggingImpression: ");
            }

            /** 视频关闭,主要的奖励回调 */
            @Override
            public void onRewardedVideoClosed() {
                LogUtils.i(TAG, "onFacebookRewardedVideoClosed: ");
                if (watchCompleted) {
                    AdMgr.rewardedVidowReward();
                    watchCompleted = false;
                }
                // The reload runs whether or not a reward was paid, so every close is followed by
                // a new request.
                delayToLoadVideo();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                LogUtils.i(TAG, "onFacebookError: " + error.getErrorMessage());
                // Codes 1001 and 1002 set the no-fill flag and push the retry to 60 seconds; any
                // other code resets it, so the retry waits 15 seconds.
                if (error.getErrorCode() == 1001 || error.getErrorCode() == 1002) {
                    noFillError = true;
                } else {
                    noFillError = false;
                }
                delayToLoad();
                // The code is stored in mapError, and the state "0" goes only into a fresh copy,
                // so the shared map never holds a state key.
                mapError.put(EventName.EventAdKey._Ad_Cause, error.getErrorCode() + "");
                HashMap<String, String> temMap = new HashMap<>();
                temMap.putAll(mapError);
                temMap.put(EventName.EventAdKey._Ad_State, "0");
                AnalyzeMgr.trackEvent(EventName._Ad_Fill, temMap);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                LogUtils.i(TAG, "onFacebookAdLoaded: ");
                // A show request left pending by showRewardedVideo is cleared first and then
                // handed to AdMgr.judgeLoadToShow.
                if (AdMgr.loadToShow) {
                    AdMgr.loadToShow = false;
                    AdMgr.judgeLoadToShow();
                }
                HashMap<String, String> temMap = new HashMap<>();
                temMap.putAll(map);
                // State "1" marks a fill, against "0" for errors, under the same _Ad_Fill event.
                temMap.put(EventName.EventAdKey._Ad_State, "1");
                AnalyzeMgr.trackEvent(EventName._Ad_Fill, temMap);
            }

            @Override
            public void onAdClicked(Ad ad) {
                LogUtils.i(TAG, "onFacebookAdClicked: ");
                AnalyzeMgr.trackEvent(EventName._Ad_Click, map);
            }
        };
    }

    /** 延时加载 */
    private void delayToLoad() {
        delayLoading = true;
        // A new Timer thread is made for each call and ends after its one run. The load itself is
        // posted to the UI thread of UnityPlayerActivity.currentActivity.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends the timer thread after its single run.
                timer.cancel();
                UnityPlayerActivity.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (delayLoading) {
                            delayLoading = false;
                            load();
                        }
                    }
                });
            }
        }, noFillError ? 60 * 1000 : 15 * 1000);
    }

    /** 延时加载 */
    private void delayToLoadVideo() {
        // Unlike delayToLoad, no delayLoading flag guards this, so each close schedules its own
        // load.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                UnityPlayerActivity.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        load();
                    }
                });
            }
        }, 1000);
    }


    /** 加载广告 */
    private void load() {
        LogUtils.i(TAG, "load FacebookVideo");
        rewardedVideoAd.loadAd(false);
        // Every load logs an _Ad_Request, including timed retries and reloads triggered from
        // isReady.
        AnalyzeMgr.trackEvent(EventName._Ad_Request, map);
    }

    /** 是否准备好刷出 */
    public boolean isReady() {
        // A loaded ad that the SDK reports as invalidated triggers a new load and counts as not
        // ready.
        if (rewardedVideoAd.isAdLoaded()) {
            if (rewardedVideoAd.isAdInvalidated()) {
                load();
                return false;
            }
            return true;
        } else {
            return false;
        }
    }


    /** 刷出广告 */
    public void show() {
        LogUtils.i(TAG, "show FacebookVideo");
        rewardedVideoAd.show();
        // AnalyzeMgr.onPause and onResume check this flag and skip their leave and resume events
        // while it is set; lastPlayTime records when this show started.
        AdMgr.causeAdLeavingApplication = true;
        AdMgr.lastPlayTime = new Date();
        AnalyzeMgr.trackEvent(EventName._Ad_Show, map);
    }

    public void onDestroy(Context context) {
        rewardedVideoAd.destroy();
    }
}
