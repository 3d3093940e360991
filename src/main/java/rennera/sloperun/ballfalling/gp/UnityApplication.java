/*
 * Sets up process-wide services when the app starts. Android calls attachBaseContext before
 * onCreate, so the keep-alive manager is configured and started first. It uses a primary process
 * and a second ":process2" process. onCreate then registers an AppsFlyer callback, initializes the
 * tracker with the dev key from resources, and initializes analytics. The callback forwards status
 * and ad set to the current activity when one exists, and it also logs the status as an analytics
 * event.
 */
package rennera.sloperun.ballfalling.gp;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import os.sdk.appsflyer.callback.ConversionCallback;
import os.sdk.appsflyer.tracker.AppsFlyerTracker;
import os.sdk.keepactive.core.KeepAliveConfig;
import os.sdk.keepactive.core.KeepAliveManager;
import os.sdk.keepactive.receiver.AssistReceiver;
import os.sdk.keepactive.receiver.PermanentReceiver;
import os.sdk.keepactive.service.AssistService;
import os.sdk.keepactive.service.ForegroundService;
import os.sdk.keepactive.service.NotificationPriorityService;
import os.sdk.keepactive.service.PermanentService;

import sdks.SdkApplication;
import sdks.analysis.AnalyzeMgr;

public class UnityApplication extends SdkApplication {

    @Override
    public void onCreate() {
        // super must run first because it stores this instance in
        // SdkApplication.currentApplication.
        super.onCreate();
        ConversionCallback callback = new ConversionCallback() {
            @Override
            public void onConversionData(Map<String, String> conversionData) {

            }

            @Override
            public void onAdSet(String adSet){
                // The callback can arrive before any activity has been created. In that case
                // currentActivity is still null and the ad set is dropped, not queued.
                if (UnityPlayerActivity.currentActivity != null) {
                    UnityPlayerActivity.currentActivity.onAppsFlyerReturnAdSet(adSet);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
            }

            // The status and ad set callbacks are acted on. Conversion data and failure callbacks
            // are ignored.
            @Override
            public void onStatusChanged(int status) {
                if (UnityPlayerActivity.currentActivity != null) {
                    UnityPlayerActivity.currentActivity.onAppsFlyerReturnStatus(status);

                    Map<String, String> eventValues = new HashMap<>();
                    // The status is sent as text, so status 3 is stored as "3" under the key
                    // af_status.
                    eventValues.put("af_status", "" + status);
                    AnalyzeMgr.trackEvent("slopego_af_channel", eventValues);
                }
            }
        };
        String appKey = getResources().getString(R.string.af_dev_key);
        AppsFlyerTracker.getInstance(this, callback).init2((Application)this.getApplicationContext(), appKey,
                "slopego");
        AnalyzeMgr.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // super must run first: buildKeepAliveConfig calls getPackageName, which needs the base
        // context to be attached.
        super.attachBaseContext(base);
        KeepAliveManager.getInstance().setConfig(buildKeepAliveConfig());
        KeepAliveManager.getInstance().attach(base);
        KeepAliveManager.getInstance().start(base, true);
    }

    private KeepAliveConfig buildKeepAliveConfig() {
        KeepAliveConfig.ProcessConfig primary = new KeepAliveConfig.ProcessConfig(getPackageName(), PermanentService.class.getCanonicalName(), PermanentReceiver.class.getCanonicalName());
        // Both processes use the same package name, and the second one adds the ":process2"
        // suffix, giving "<package>:process2".
        KeepAliveConfig.ProcessConfig assist = new KeepAliveConfig.ProcessConfig(getPackageName() + ":process2", AssistService.class.getCanonicalName(), AssistReceiver.class.getCanonicalName());
        KeepAliveConfig keepLiveConfig = new KeepAliveConfig(primary, assist);

        //optional parameters
        keepLiveConfig.addService(ForegroundService.class.getCanonicalName());
        keepLiveConfig.addService(NotificationPriorityService.class.getCanonicalName());
        keepLiveConfig.setEnabled(true);
        keepLiveConfig.setLevel(5);

        return keepLiveConfig;
    }
}
