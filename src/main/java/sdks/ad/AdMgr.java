/*
 * Static front for the AdMob, Facebook and Unity ad managers. init must run first: it sets inited,
 * loads unit ids and starts each network. The show, banner and lifecycle methods do nothing until
 * it has run. Interstitials must first pass the pacing rules in canShowInterstitialAd and then go
 * to AdMob. Rewarded videos are tried on Facebook, then AdMob, then Unity. If none is ready, the
 * activity shows a loading window and loadToShow is set.
 */
package sdks.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rennera.sloperun.ballfalling.gp.R;
import rennera.sloperun.ballfalling.gp.UnityPlayerActivity;

import sdks.SdkActivity;
import sdks.ad.admob.AdMobMgr;
import sdks.ad.facebook.FbAdMgr;
import sdks.ad.unity.UnityAdMgr;
import sdks.utils.LogUtils;
import sdks.utils.Utils;

public class AdMgr {
	private static final String TAG = "AdMgr";

	private static boolean inited = false;

	/**
	 * The NextLevel rule reads this field, but this class never sets it.
	 */
	public static Date lastPlayTime = null;

	/**
	 * It starts true, so the first Resume interstitial check after launch is skipped.
	 */
	public static boolean causeAdLeavingApplication = true;

	//用来判断loading窗口出现时是否需要播放广告
	public static boolean loadToShow = false;

	//记录启动画面广告加载 信息
	public static List<InterstitialCategory> loadToPlayCategory;

	public static String admobAppId;
	public static String[] admobUnitIdNextLevel;
	public static String[] admobUnitIdResume;
	public static String[] admobUnitIdAfterReward;
	public static String[] admobUnitIdSplash;
	public static String admobUnitIdVideo;

	//facebook参数
	public static String fbUnitIdGame;
	public static String fbUnitIdVideo;
	public static String fbUnitIdResume;
	public static String fbUnitIdSplash;

	//unity参数
	public static String unityGameID;
	public static String unityPlacementId;

	//是否配置了错误广告
	public static boolean wrongAd = false;

	public static void init(Activity activity) {
		// The list must exist before inited is set, because showInterstitialAd may add to it.
		loadToPlayCategory = new ArrayList<>();
		inited = true;
		initData();
		AdMobMgr.init(activity);
		FbAdMgr.init(activity);
		// initData has filled the Unity ids by this point, so this call must stay after it.
		UnityAdMgr.init(activity, unityGameID, unityPlacementId);
	}

	private static void initData() {
		Resources resources = UnityPlayerActivity.currentActivity.getResources();
		// Debug builds use the debug set of AdMob ids, and other builds use the release set.
		if(Utils.isApkInDebug()){
			admobAppId = resources.getString(R.string.admob_app_id_debug);
			admobUnitIdSplash = resources.getStringArray(R.array.admob_interstitial_splash_debug);
			admobUnitIdAfterReward = resources.getStringArray(R.array.admob_interstitial_after_reward_debug);
			admobUnitIdResume = resources.getStringArray(R.array.admob_interstitial_resume_debug);
			admobUnitIdNextLevel = resources.getStringArray(R.array.admob_interstitial_next_level_debug);
			admobUnitIdVideo = resources.getString(R.string.admob_rewarded_video_debug);
		} else {
			admobAppId = resources.getString(R.string.admob_app_id_release);
			admobUnitIdSplash = resources.getStringArray(R.array.admob_interstitial_splash_release);
			admobUnitIdAfterReward = resources.getStringArray(R.array.admob_interstitial_after_reward_release);
			admobUnitIdResume = resources.getStringArray(R.array.admob_interstitial_resume_release);
			admobUnitIdNextLevel = resources.getStringArray(R.array.admob_interstitial_next_level_release);
			admobUnitIdVideo = resources.getString(R.string.admob_rewarded_video_release);
		}

		fbUnitIdVideo = resources.getString(R.string.fbUnitIdVideo);

		unityGameID = resources.getString(R.string.unityGameID);
		unityPlacementId = resources.getString(R.string.unityPlacementId);
	}

	public static Boolean canShowBannerAd(){
		if(inited){
			return AdMobMgr.canShowBannerAd();
		}
		return false;
	}

	public static void showBannerAd(){
		if(inited){
			AdMobMgr.showBannerAd();
		}
	}

	public static void hideBannerAd(){
		if(inited){
			AdMobMgr.hideBannerAd();
		}
	}

	public static void showInterstitialAd(InterstitialCategory category){
		if(inited){
			if(canShowInterstitialAd(category)) {
				if(AdMobMgr.canShowInterstitialAd(category)){
					AdMobMgr.showInterstitialAd(category);
				} else if(category == InterstitialCategory.SplashEnd && !loadToPlayCategory.contains(category)){
					loadToPlayCategory.add(category);
				}
			}
		}
	}

	//判断是否满足播放规则
	private static boolean canShowInterstitialAd(InterstitialCategory category){
		if(category == InterstitialCategory.Resume){
			// The flag is consumed here: the check it blocks clears it, so the next resume can
			// show an ad.
			if(causeAdLeavingApplication){
				causeAdLeavingApplication = false;
				return false;
			}
		}
		if(category == InterstitialCategory.NextLevel){
			if(lastPlayTime == null){
				return true;
			}
			// If the last ad played 45 s ago, diff is 45000, which is at most 60000, so the ad is
			// refused. At 61 s it is allowed. Exactly 60 s is still refused.
			long diff = new Date().getTime() - lastPlayTime.getTime();
			if(diff <= 60 * 1000){
				return false;
			}
		}
		return true;
	}

	public static void showRewardedVideo(){
		if(inited){
			if (FbAdMgr.canShowRewardedVidoe()) {
				LogUtils.i(TAG, "FbAdMgr showRewadedVideo");
				FbAdMgr.showRewardedVideo();
			} else if(AdMobMgr.canShowRewardedVideo()) {
				LogUtils.i(TAG, "AdmobMgr showRewadedVideo");
				AdMobMgr.showRewardedVideo();
			} else if (UnityAdMgr.canShowAds()) {
				LogUtils.i(TAG, "UnityAdMgr showRewadedVideo");
				UnityAdMgr.showAds(SdkActivity.currentActivity, UnityAdMgr.Type.Incentivized);
			} else {
				// loadToShow records that a rewarded video is still wanted while the loading
				// window is up.
				loadToShow = true;
				SdkActivity.currentActivity.showLoadingRewardVideoWindow();
				LogUtils.i(TAG, "no one rewarded video is ready");
			}
		}
	}

	//loading窗口正在显示时，隐藏它并播放激励视频
	public static void judgeLoadToShow(){
		// The retry happens only while the window is showing. If still no network is ready,
		// showRewardedVideo shows the window again.
		if(SdkActivity.currentActivity.isRewardVideoWindowShowing()){
			SdkActivity.currentActivity.hideLoadingRewardVideoWindow();
			showRewardedVideo();
		}
	}

	public static void onSplashAdInited(){
		SdkActivity.currentActivity.splashAdInited();
	}

	//通知sdk是否给予奖励
	public static void rewardedVidowReward(){
		SdkActivity.currentActivity.rewardVideoReward();
	}

	public static void onResume(Context context){
		if(inited){
			// SdkMgr calls this after AnalyzeMgr.onResume. The Resume rule then consumes
			// causeAdLeavingApplication.
			showInterstitialAd(InterstitialCategory.Resume);
			AdMobMgr.onResume(context);
		}
	}

	public static void onPause(Context context){
		if(inited){
			AdMobMgr.onPause(context);
		}
	}

	public static void onDestroy(Context context){
		if(inited){
			AdMobMgr.onDestroy(context);
		}
	}

	public enum InterstitialCategory{
		SplashEnd,
		NextLevel,
		Resume,
		AfterReward
	}
}
