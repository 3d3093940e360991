package rennera.sloperun.ballfalling.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import sdks.AppTestBase;

public class AppTest extends AppTestBase {

    @Test
    public void applicationStartsTrackingAndSendsStartEventsToBoth() {
        List<String> appsFlyer = log("AppsFlyer");
        assertEquals("startTracking rennera.sloperun.ballfalling.gp", appsFlyer.get(0));
        assertTrue(appsFlyer.contains("trackEvent slopego_app_start null"));
        assertTrue(appsFlyer.contains("trackEvent slopego_fb_install {install=0}"));
        List<String> facebook = log("FacebookAppEvents");
        assertTrue(facebook.contains("logEvent slopego_app_start"));
        assertTrue(facebook.contains("logEvent slopego_fb_install install=0"));
    }

    @Test
    public void gameScreenShowsUnityWithSplashAndInitialisesAds() {
        UnityPlayerActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        UnityPlayer player = (UnityPlayer) content.getChildAt(0);
        View splash = activity.findViewById(R.id.splash_view);
        assertSame(player, splash.getParent().getParent());
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_bg_view).getVisibility());
        List<String> requests = log("AppsFlyer");
        assertTrue(count(requests, "trackEvent slopego_ad_request {ad_id=ca-app-pub-") >= 5);
        assertEquals(1, count(requests, "trackEvent slopego_ad_request {ad_id=000000000000000_"));
    }

    @Test
    public void gameEventsAndLeavingAndReturningAreTracked() {
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume();
        idle();
        controller.get().LogEvent("level_end", "{\"level\":3,\"win\":true}");
        assertTrue(log("AppsFlyer").contains("trackEvent level_end {level=3, win=true}"));
        assertTrue(log("FacebookAppEvents").stream().anyMatch(m -> m.startsWith("logEvent level_end ")
                && m.contains(" level=3") && m.contains(" win=true")));

        // The splash ad has just played: this leave and return are the ad's.
        controller.pause().resume();
        List<String> events = log("AnalysisManager");
        assertEquals(0, count(events, "slopego_app_leave"));
        assertEquals(0, count(events, "slopego_app_resume"));
        controller.pause().resume();
        events = log("AnalysisManager");
        assertEquals(1, count(events, "slopego_app_leave   time:"));
        assertEquals(1, count(events, "slopego_app_resume"));
    }
}
