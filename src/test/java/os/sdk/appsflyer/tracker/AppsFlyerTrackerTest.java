package os.sdk.appsflyer.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import os.sdk.appsflyer.storage.SharedPrefsHelper;
import sdks.AppTestBase;

public class AppsFlyerTrackerTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();
    private AppsFlyerConversionListener server;

    /** A new install: no cache, and a tracker that has not read one. */
    @Before
    public void newInstall() throws Exception {
        SharedPrefsHelper.getPreferences(context, "af_sp", 0).edit().clear().commit();
        newLaunch();
    }

    /** The tracker is a per-process singleton; a new launch starts without its cache flag. */
    private void newLaunch() throws Exception {
        Field instance = AppsFlyerTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Field cacheLoaded = AppsFlyerTracker.class.getDeclaredField("cacheLoaded");
        cacheLoaded.setAccessible(true);
        cacheLoaded.set(instance.get(null), false);
        server = AppsFlyerLib.getInstance().getConversionListener();
        launch();
    }

    private static Map<String, String> conversion(String status, String adSet) {
        Map<String, String> data = new HashMap<>();
        data.put("af_status", status);
        data.put("adset", adSet);
        data.put("campaign", "spring sale");
        return data;
    }

    @Test
    public void nonOrganicIsReportedAndCachedAndALaterLaunchReportsTheCache() throws Exception {
        server.onInstallConversionDataLoaded(conversion("Non-organic", "set_a"));
        assertEquals(new HashSet<>(Arrays.asList("OnAppsFlyerReturnStatus(1)", "OnAppsFlyerReturnAdSet(set_a)")),
                new HashSet<>(sentToGame()));
        assertTrue(log("AnalysisManager").contains("slopego_af_channel   af_status:1   "));
        assertTrue(SharedPrefsHelper.isStatusCached(context));
        assertTrue(log("AppsFlyer").stream().anyMatch(m -> m.startsWith("trackEvent slopego_af_succ {af_success=")
                && m.contains("campaign=spring%20sale") && m.contains("adset=set_a")));

        newLaunch();
        server.onInstallConversionDataLoaded(conversion("Organic", "set_b"));
        List<String> game = sentToGame();
        assertEquals(Arrays.asList("OnAppsFlyerReturnStatus(1)", "OnAppsFlyerReturnAdSet(set_a)"),
                game.subList(2, game.size()));
    }

    @Test
    public void organicSendsStatusZero() {
        server.onInstallConversionDataLoaded(conversion("Organic", ""));
        assertEquals(Arrays.asList("OnAppsFlyerReturnStatus(0)"), sentToGame());
        assertFalse(SharedPrefsHelper.isStatusCached(context));
    }

    @Test
    public void failureReportsTheCacheIfThereIsOne() throws Exception {
        server.onInstallConversionFailure("timeout");
        assertEquals(0, sentToGame().size());
        assertTrue(log("AppsFlyer").contains("trackEvent slopego_af_fail {af_fail=timeout}"));

        server.onInstallConversionDataLoaded(conversion("Non-organic", "set_a"));
        newLaunch();
        server.onInstallConversionFailure("timeout");
        List<String> game = sentToGame();
        assertEquals("OnAppsFlyerReturnStatus(1)", game.get(game.size() - 1));
    }
}
