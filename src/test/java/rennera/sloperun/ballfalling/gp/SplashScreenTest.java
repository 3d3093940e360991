package rennera.sloperun.ballfalling.gp;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import java.lang.reflect.Field;

import sdks.AppTestBase;

public class SplashScreenTest extends AppTestBase {

    private static final long PAST_TIMEOUT_MS = 11_000;

    private static View splash(UnityPlayerActivity activity) {
        return (View) activity.findViewById(R.id.splash_view).getParent();
    }

    @Test
    public void splashHidesAfterBothTimeoutAndVersionCallInEitherOrder() throws Exception {
        // Timeout first.
        UnityPlayerActivity activity = launch();
        Thread.sleep(PAST_TIMEOUT_MS);
        idle();
        assertEquals(View.VISIBLE, splash(activity).getVisibility());
        assertEquals("1.0_1", activity.getVersionInfo());
        assertEquals(View.GONE, splash(activity).getVisibility());

        // A new process: the version call first.
        Field timeUp = SplashScreen.class.getDeclaredField("splashTimeUp");
        timeUp.setAccessible(true);
        timeUp.set(null, false);
        SplashScreen.unityStarted = false;
        activity = launch();
        activity.getVersionInfo();
        idle();
        assertEquals(View.VISIBLE, splash(activity).getVisibility());
        Thread.sleep(PAST_TIMEOUT_MS);
        idle();
        assertEquals(View.GONE, splash(activity).getVisibility());
    }
}
