package sdks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import rennera.sloperun.ballfalling.gp.UnityPlayerActivity;
import sdks.ad.AdMgr;

/**
 * Runs the app on Robolectric as the host starts it, and reads what it sends out from the log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The ad flags a new process starts with; the app keeps them in statics. */
    @Before
    public void resetAdState() {
        AdMgr.causeAdLeavingApplication = true;
        AdMgr.lastPlayTime = null;
        AdMgr.loadToShow = false;
    }

    protected static UnityPlayerActivity launch() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume().get();
    }

    /** Runs what is posted to the main looper: the SDKs' callbacks. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages the game received, as "Method(arg)". */
    protected static List<String> sentToGame() {
        List<String> messages = new ArrayList<>();
        for (String msg : log("UnityPlayer")) {
            messages.add(msg.substring(msg.indexOf('.') + 1));
        }
        return messages;
    }

    protected static long count(List<String> messages, String prefix) {
        return messages.stream().filter(m -> m.startsWith(prefix)).count();
    }
}
