package sdks.analysis;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import java.util.Map;

import sdks.SdkApplication;

public class FbAnalysisMgr {

    public static void trackEvent(String eventName, Map<String, String> eventValue) {
        // A null map sends the event without parameters.
        Bundle params = null;
        if (eventValue != null) {
            params = new Bundle();
            for (Map.Entry<String, String> entry : eventValue.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }
        AppEventsLogger.newLogger(SdkApplication.currentApplication).logEvent(eventName, params);
    }
}
