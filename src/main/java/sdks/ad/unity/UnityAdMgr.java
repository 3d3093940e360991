/*
 * Initializes Unity Ads with a game id and a single placement id, and shows that placement as
 * either an interstitial or a rewarded video. The one listener created at init reports fills and
 * errors to AnalyzeMgr. It calls AdMgr.rewardedVidowReward only when the ad finished completed and
 * the last showAds call used Type.Incentivized. showAds stores the type in videoType before
 * showing, which is how the finish callback tells the two kinds apart. It does nothing when the
 * placement is not ready.
 */
package sdks.ad.unity;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Date;
import java.util.HashMap;

import sdks.ad.AdMgr;
import sdks.analysis.AnalyzeMgr;
import sdks.analysis.EventName;
import sdks.utils.LogUtils;

public class UnityAdMgr {
    private static final String TAG = "AdAboutUnityAdMgr";

    /**
     * Chosen for each showAds call; only Incentivized can lead to a reward.
     */
    public enum Type {
        Intertitial,            //插页式
        Incentivized            //激励奖励
    }

    private static String unityGameID;
    private static String unityPlacementId;

    /**
     * Base parameters for fill and show events. The id entry comes from AdMgr.unityPlacementId at
     * init and is replaced by the local unityPlacementId on each show.
     */
    static HashMap<String, String> map = new HashMap<>();
    /**
     * Base entries plus the latest error under the cause key, overwritten on each error.
     */
    static HashMap<String, String> mapError = new HashMap<>();

    /**
     * Type passed to the last successful showAds; read by onUnityAdsFinish and null before the
     * first show.
     */
    private static Type videoType;

    //=================UnityAds==============================

    public static void init(Activity activity, String gameId, String placementId) {
        unityGameID = gameId;
        unityPlacementId = placementId;

        map.put(EventName.EventAdKey._Ad_Source, "unity");
        map.put(EventName.EventAdKey._Ad_Id, AdMgr.unityPlacementId);
        mapError.putAll(map);

        // The maps are filled before initialize, so even an early ready callback reports full
        // parameters.
        UnityAds.initialize(activity, unityGameID, createUnityAdsListener());
    }



    /** 创建unity监听器 */
    static IUnityAdsListener createUnityAdsListener() {
        return new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                LogUtils.i(TAG, "onUnityAdsReady " + s);
                // Ready callbacks for other placements are ignored. A fill event is sent each time
                // the configured placement reports ready.
                if (s != null && s.equals(unityPlacementId)) {
                    AnalyzeMgr.trackEvent(EventName._Ad_Fill, map);
                }
            }

            @Override
            public void onUnityAdsStart(String s) {
                LogUtils.i(TAG, "onUnityAdsStart " + s);
            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                LogUtils.i(TAG, "onUnityAdsFinish " + s);
                // Skipped and errored finishes pay nothing, and neither do finishes of an
                // interstitial.
                if (finishState == UnityAds.FinishState.COMPLETED && videoType == Type.Incentivized) {
                    AdMgr.rewardedVidowReward();
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                LogUtils.i(TAG, "onUnityAdsError " + unityAdsError + " message : " + s);
                // Errors reuse the fill event with the cause set and no state key.
                mapError.put(EventName.EventAdKey._Ad_Cause, unityAdsError + "");
                AnalyzeMgr.trackEvent(EventName._Ad_Fill, mapError);
            }
        };
    }

    /** 是否准备好 */
    public static boolean canShowAds() {
        // Returns false until the SDK reports it is initialized, and only then queries the
        // placement.
        if (!UnityAds.isInitialized()) return false;
        return UnityAds.isReady(unityPlacementId);
    }

    /** 进行广告呈现 */
    public static void showAds(Activity activity, Type type) {
        LogUtils.i(TAG, "showUnityAds");
        // When the placement is not ready, nothing is shown or tracked and videoType keeps its old
        // value.
        if (UnityAds.isReady(unityPlacementId)) {
            videoType = type;
            AdMgr.causeAdLeavingApplication = true;
            AdMgr.lastPlayTime = new Date();
            UnityAds.show(activity, unityPlacementId);
            map.put(EventName.EventAdKey._Ad_Id, unityPlacementId);
            AnalyzeMgr.trackEvent(EventName._Ad_Show, map);
        }
    }
}
