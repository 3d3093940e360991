/*
 * Forwards an event name and an optional parameter map to AppsFlyer, using the application context
 * held by SdkApplication.
 */
package sdks.analysis;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

import sdks.SdkApplication;

public class AfAnalysisMgr {

    public static void trackEvent(String eventName, Map eventValue) {
        AppsFlyerLib.getInstance().trackEvent(SdkApplication.currentApplication, eventName, eventValue);
    }
}
