package rennera.sloperun.ballfalling.gp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its host does and prints its log. Not part of the test run: the README's
 * start command runs it (mvn test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class)
                .create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The game's script asks for the version once the engine is up.
        System.out.println("getVersionInfo: " + activity.getVersionInfo());
        // The splash's 10 s timeout runs on a real timer.
        Thread.sleep(10_500);
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        boolean splashShown = activity.findViewById(R.id.splash_view).isShown();
        System.out.println("splash: " + (splashShown ? "shown" : "hidden"));
    }
}
