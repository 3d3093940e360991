/*
 * Keeps one interstitial ad per unit id for a single category and walks through them in a ring:
 * the ad at index is the one loaded, checked and shown, and a load failure moves index to the next
 * unit and loads it. After the last unit fails, the ring wraps to the first and waits 15 seconds
 * before loading again. Closing a shown ad reloads it, except for SplashEnd. A fill triggers an
 * immediate show when the category is waiting in AdMgr.loadToPlayCategory. Request, fill, show and
 * click events go to AnalyzeMgr tagged with the current unit id.
 */
package sdks.ad.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import sdks.SdkActivity;
import sdks.ad.AdMgr;
import sdks.ad.AdMgr.InterstitialCategory;
import sdks.analysis.AnalyzeMgr;
import sdks.utils.LogUtils;

public class AdMobInterstitialAdProxy {
    private static final String TAG = "AdAboutAdMobInterstitialAdProxy";

    public InterstitialCategory category;
    boolean delayLoading;

    /**
     * Must hold at least one id: the constructor reads unitIds[0], and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] unitIds;
    private List<InterstitialAd> interstitialAdList = new ArrayList<>();
    private int index = 0;

    /**
     * map carries ad_source and the current ad_id for every event, while mapError mirrors it and
     * also keeps the last ad_cause. Keeping the two apart keeps the cause out of request, show and
     * click events.
     */
    HashMap<String, String> map = new HashMap<>();
    HashMap<String, String> mapError = new HashMap<>();

    public AdMobInterstitialAdProxy(Activity activity, InterstitialCategory category,
                                    String[] _unitIds) {
        this.category = category;
        this.unitIds = _unitIds;

        for (int i = 0; i < unitIds.length; i++) {
            InterstitialAd interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(unitIds[i]);
            interstitialAd.setAdListener(createAdListener());
            interstitialAdList.add(interstitialAd);

        }
        map.put("ad_source", AdMobMgr.Ad_source);
        map.put("ad_id", unitIds[index]);
        mapError.putAll(map);

        load();
    }

    private AdListener createAdListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A show asked for before the ad was ready is served here, and its pending mark is
                // removed so it runs once; SplashEnd is shown on fill even without such a mark.
                if (AdMgr.loadToPlayCategory.contains(category)) {
                    AdMgr.loadToPlayCategory.remove(category);
                    AdMobMgr.showInterstitialAd(category);
                } else {
                    if (category == InterstitialCategory.SplashEnd) {
                        AdMgr.showInterstitialAd(InterstitialCategory.SplashEnd);
                    }
                }
                // The copy adds ad_state without leaving it in map, which later request and show
                // events reuse.
                HashMap<String, String> mapCopy = new HashMap<>();
                mapCopy.putAll(map);
                mapCopy.put("ad_state", "1");
                AnalyzeMgr.trackEvent("slopego_ad_fill", mapCopy);
                LogUtils.i(TAG, " ad loaded, ad unit id is " + interstitialAdList.get(index).getAdUnitId() + ",category is " + category + ", index is:" + index);
            }

            @Override
            public void onAdOpened() {
                if (category == InterstitialCategory.SplashEnd) {
                    AdMgr.onSplashAdInited();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                LogUtils.i(
                        TAG, " ad failed to load, ad unit id is " + interstitialAdList.get(index).getAdUnitId() + ",category is " + category + ", index is:" + index);

                //数据层
                //mapError是上面创建的map的拷贝，因此需要单独写入错误原因
                mapError.put("ad_cause", "" + errorCode);
                HashMap<String, String> mapCopy = new HashMap<>();
                mapCopy.putAll(mapError);
                mapCopy.put("ad_state", "0");
                AnalyzeMgr.trackEvent("slopego_ad_fill", mapCopy);
                loadNextAd();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AnalyzeMgr.trackEvent("slopego_ad_click", map);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                LogUtils.i(
                        TAG, " ad closed, ad unit id is " + interstitialAdList.get(index).getAdUnitId() + ",category is " + category + ", index is:" + index);
                // A closed SplashEnd ad is not reloaded here; other categories request a new ad on
                // the same unit.
                if (category != InterstitialCategory.SplashEnd) {
                    load();
                }
            }
        };
    }

    private void loadNextAd() {
        index += 1;
        // Worked example with three ids: a failure at index 2 gives 3, which wraps to 0 and so
        // goes through delayToLoad. With one id, every failure wraps and waits.
        index = index >= unitIds.length ? 0 : index;
        map.put("ad_id", unitIds[index]);
        mapError.put("ad_id", unitIds[index]);

        if (index == 0) {
            delayToLoad();
        } else {
            load();
        }
    }

    /**
     * 所有广告单元都加载失败后,延迟15秒再从第一个重新加载.
     */
    private void delayToLoad() {
        delayLoading = true;

        // Each delay starts a new Timer thread, which ends after its one run. The callback moves to
        // the current activity's UI thread before calling load().
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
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
        interstitialAdList.get(index).loadAd(AdMobMgr.createAdRequest());

        AnalyzeMgr.trackEvent("slopego_ad_request", map);
    }

    public Boolean isReady() {
        // Readiness is that of the ad at the current index alone, so it follows the ring position
        // set by loadNextAd.
        return interstitialAdList.get(index).isLoaded();
    }

    public void show() {
        // Makes no readiness check of its own; the call from onAdLoaded comes right after a fill.
        LogUtils.i(TAG, " ad show, ad unit id is " + interstitialAdList.get(index).getAdUnitId() + ",category is " + category + ", index is:" + index);
        interstitialAdList.get(index).show();

        AdMgr.causeAdLeavingApplication = true;

        if (category == InterstitialCategory.NextLevel) {
            //保存播放广告时间
            AdMgr.lastPlayTime = new Date();
        }

        AnalyzeMgr.trackEvent("slopego_ad_show", map);

    }
}
