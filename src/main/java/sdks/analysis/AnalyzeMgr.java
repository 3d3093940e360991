/*
 * Central analytics. init stores the context, initializes the Facebook SDK, gathers device details
 * into userData, logs the start and Facebook-installed events, and starts two TimeTask timers.
 * Every event passes through trackEvent(String, Map), which logs it and forwards it to both
 * AppsFlyer and Facebook analytics. onPause and onResume report session length and returns, but
 * skip both while AdMgr.causeAdLeavingApplication is set. onDestroy stops the timers that init
 * created.
 */
package sdks.analysis;

import android.content.Context;

import com.a.a.a_2;
import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import sdks.ad.AdMgr;
import sdks.utils.LogUtils;
import sdks.utils.TimeTask;
import sdks.utils.Utils;

public class AnalyzeMgr {
    private static final String TAG = "AnalysisManager";

    private static boolean init;
    private static Context mContext;
    /**
     * Set at class load and reset on each counted resume; onPause subtracts it from the current
     * time to get the session length.
     */
    private static long enterTime = Utils.getCurrentTimes();
    private static Map<String, String> userData;
    /**
     * Delays in milliseconds handed to TimeTask: 5*60_000 is 300000, five minutes, and 30*60_000
     * is 1800000, thirty minutes.
     */
    private static int userDataDelayTime = 5*60_000;
    private static int appLiveDelayTime = 30 * 60_000;
    private static TimeTask userDataTask;
    private static TimeTask appLiveTask;
    /**
     * The first alive event sends "0"; the task then sets it to "1", so every later run sends "1".
     */
    static String appAliveState = "0";
    //====================初始化===================================================

    /**
     * 初始化
     */
    public static void init(Context context) {
        mContext = context;
        FacebookSdk.sdkInitialize(context);
        userData = new HashMap<>();
        userData.put("androidID", Utils.getAndroidId(mContext));
        int[] window = Utils.getWindow(mContext);
        // The first two entries of the window array are joined with an x, so {1080, 2340} gives
        // "1080x2340".
        String resolution = window[0] + "x" + window[1];
        userData.put("resolution", resolution);
        userData.put("models", Utils.getModel());
        userData.put("osVersion", Utils.getVersion());
        // The start event is sent before the timers begin and before the Facebook-installed event.
        trackEvent(EventName._App_Start);  //游戏启动事件
        startUserDataTimer();
        startAppLiveTimer();
        traceIsFbExist();
    }

    private static void traceIsFbExist() {
        Map<String, String> values = new HashMap<>();
        values.put("install", Utils.isFacebookExist() ? "1" : "0");
        trackEvent(EventName._Fb_Exist, values);
    }

    private static void startUserDataTimer() {
        LogUtils.i(TAG, "startUserDataTimer: ");
        userDataTask = new TimeTask(userDataDelayTime, new TimerTask() {
            @Override
            public void run() {
                trackEvent(EventName._User, userData);
            }
        });
        userDataTask.start();
    }

    private static void startAppLiveTimer() {
        LogUtils.i(TAG, "startAppLiveTimer: ");
        appLiveTask = new TimeTask(appLiveDelayTime, new TimerTask() {
            @Override
            public void run() {
                Map<String, String> values = new HashMap<>();
                values.put("live", appAliveState);
                trackEvent(EventName._App_Alive, values);
                appAliveState = "1";
            }
        });
        appLiveTask.start();
    }

    /** 游戏重启 */
    public static void onResume() {
        // Returns caused by an ad are not counted, and they leave enterTime unchanged.
        if (!AdMgr.causeAdLeavingApplication) {
            enterTime = Utils.getCurrentTimes();
            trackEvent(EventName._App_Resume); //重新回到游戏事件
        }
    }

    /** 游戏暂停 */
    public static void onPause() {
        if (!AdMgr.causeAdLeavingApplication) {
            // Time is in the units of Utils.getCurrentTimes; entering at 10000 and leaving at
            // 70000 sends "60000".
            long time = Utils.getCurrentTimes() - enterTime;
            Map<String, String> values = new HashMap<>();
            values.put("time", "" + time);
            trackEvent(EventName._App_Leave, values); //离开游戏事件
        }
    }

    public static void onDestroy() {
        userDataTask.stop();
        appLiveTask.stop();
    }


    public static void trackEvent(String eventName) {
        // Casting null to Map selects the Map overload, which would otherwise be ambiguous with
        // the String overload.
        trackEvent(eventName, (Map) null);
    }

    public static void trackEvent(String eventName, String eventValue) {
        // A non-null string is passed through a_2.a and its result is cast to a raw Map; a null
        // string sends no parameters.
        trackEvent(eventName, eventValue != null ? (Map) a_2.a(eventValue) : null);
    }

    public static void trackEvent(String eventName, Map<String, String> eventValue) {
        if (eventValue != null) {
            // The log line joins the name and each key:value pair with three spaces, so "x" with
            // {a=1} gives "x   a:1   ".
            String temp = eventName + "   ";
            for (Map.Entry<String, String> entry : eventValue.entrySet()) {
                temp += entry.getKey() + ":" + entry.getValue() + "   ";
            }
            LogUtils.i(TAG, temp);
        } else {
            LogUtils.i(TAG, eventName);
        }
        // The same name and map, null included, go to both services in turn.
        AfAnalysisMgr.trackEvent(eventName, eventValue);
        FbAnalysisMgr.trackEvent(eventName, eventValue);
    }
}
