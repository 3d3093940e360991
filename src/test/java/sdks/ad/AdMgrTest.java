package sdks.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rennera.sloperun.ballfalling.gp.R;
import rennera.sloperun.ballfalling.gp.UnityPlayerActivity;
import sdks.AppTestBase;

public class AdMgrTest extends AppTestBase {

    /**
     * Counts logged shows of the interstitial unit whose id ends in these category digits.
     */
    private static long shows(String category) {
        return count(log("AdAboutAdMobInterstitialAdProxy"), " ad show, ad unit id is ca-app-pub-0000000000000000/0000000"
                + category);
    }

    @Test
    public void bannerShowsAndHidesOnceLoaded() {
        UnityPlayerActivity activity = launch();
        View banner = activity.findViewById(R.id.admob_banner_view_release);
        assertFalse(activity.canShowBannerAd());
        activity.showBanner();
        assertEquals(View.GONE, banner.getVisibility());
        // The show asked for before the load takes effect once idle() runs the posted load
        // callback.
        idle();
        assertTrue(activity.canShowBannerAd());
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        activity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialsFollowTheirCategoryRules() {
        UnityPlayerActivity activity = launch();
        idle();
        // The splash ad plays as soon as it has loaded.
        assertEquals(1, shows("101"));

        activity.showInterstitial(2);
        assertEquals(0, shows("301"));
        // Category 2 skips the first request and plays the second.
        activity.showInterstitial(2);
        assertEquals(1, shows("301"));

        activity.showInterstitial(1);
        idle();
        // This request comes soon after the last play and is held back.
        activity.showInterstitial(1);
        assertEquals(1, shows("401"));
        // Backdating the last play by 61 s passes the wait, so the next request plays.
        AdMgr.lastPlayTime = new Date(new Date().getTime() - 61_000);
        activity.showInterstitial(1);
        assertEquals(2, shows("401"));

        activity.showInterstitial(3);
        assertEquals(1, shows("201"));
    }

    @Test
    public void rewardedVideoTriesEachNetworkInTurnThenWaitsForALoad() {
        UnityPlayerActivity activity = launch();
        idle();
        // Each network holds one loaded ad, so the fourth request finds none ready.
        for (int i = 0; i < 4; i++) {
            activity.showRewardBasedVideo();
        }
        assertEquals(Arrays.asList("FbAdMgr showRewadedVideo", "AdmobMgr showRewadedVideo",
                "UnityAdMgr showRewadedVideo", "no one rewarded video is ready"), log("AdMgr"));
        assertEquals(Arrays.asList("ShowLoadingRewardVideoWindow()"), sentToGame());
        // Once the reloads finish, the waiting request plays, on AdMob by the log.
        idle();
        List<String> game = sentToGame();
        assertTrue(game.contains("HideLoadingRewardVideoWindow()"));
        assertEquals("AdmobMgr showRewadedVideo", log("AdMgr").get(4));
        assertEquals(4, count(game, "WatchRewardVideoComplete"));
    }

    @Test
    public void failedInterstitialMovesToNextUnitAndPausesAfterAFullRound() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, every load fails with a network error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        idle();
        List<String> events = log("AppsFlyer");
        // One request per splash unit: the failed round is not repeated within idle().
        assertEquals(1, count(events, "trackEvent slopego_ad_request {ad_id=ca-app-pub-0000000000000000/0000000101"));
        assertEquals(1, count(events, "trackEvent slopego_ad_request {ad_id=ca-app-pub-0000000000000000/0000000102"));
        // The first splash failure event names the unit that failed, with its network error.
        String failure = events.stream().filter(m -> m.startsWith("trackEvent slopego_ad_fill") && m.contains("ad_state=0")
                && m.contains("ad_id=ca-app-pub-0000000000000000/00000001")).findFirst().get();
        // ad_cause 2 is AdMob's network error code.
        assertTrue(failure.contains("ad_cause=2") && failure.contains("ad_id=ca-app-pub-0000000000000000/0000000101"));
        assertEquals(0, shows("10"));
    }
}
