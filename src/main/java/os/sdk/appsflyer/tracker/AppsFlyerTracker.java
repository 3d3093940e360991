package os.sdk.appsflyer.tracker;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import os.sdk.appsflyer.callback.ConversionCallback;
import os.sdk.appsflyer.storage.DebugLog;
import os.sdk.appsflyer.storage.ParamsEncoder;
import os.sdk.appsflyer.storage.SharedPrefsHelper;

/**
 * Singleton that starts AppsFlyer tracking and forwards install attribution to a
 * ConversionCallback. A cached non-organic result takes priority over live data.
 */
public class AppsFlyerTracker
{
  private static AppsFlyerTracker instance;
  private Context appContext;
  private ConversionCallback callback;
  /**
   * attemptCount is never read here.
   */
  private int attemptCount = 0;
  /**
   * This is set once cached attribution has been delivered. It suppresses the duplicate status,
   * adset and data callbacks from the live result.
   */
  private boolean cacheLoaded = false;
  private String gameName = "quizmania";
  private AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener()
  {
    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {}
    
    @Override
    public void onAttributionFailure(String error) {}
    
    @Override
    public void onInstallConversionDataLoaded(Map<String, String> conversionData)
    {
      // Null or empty data is ignored entirely, so no event is tracked and no callback is made.
      if ((conversionData == null) || (conversionData.isEmpty())) {
        return;
      }
      // A previously cached attribution is reported first and wins over the fresh data
      if (SharedPrefsHelper.isStatusCached(AppsFlyerTracker.this.appContext))
      {
        // If the stored JSON is empty, this returns null and the next line throws.
        Map<String, String> cacheData = SharedPrefsHelper.loadChannelParams(AppsFlyerTracker.this.appContext);
        AppsFlyerTracker.this.cacheLoaded = true;
        AppsFlyerTracker.this.callback.onConversionData(cacheData);
        AppsFlyerTracker.this.callback.onStatusChanged(1);
        Iterator<String> cacheIterator = cacheData.keySet().iterator();
        while (cacheIterator.hasNext())
        {
          String key = cacheIterator.next();
          DebugLog.print("AppsFlyer_4.9.0", "Cache cacheData.toString()--->" + key + "-----cacheData.gettoString()--->" + cacheData.get(key));
          if ((key.equals("adset")) && (cacheData.get(key) != null) && (!TextUtils.isEmpty(cacheData.get(key)))) {
            AppsFlyerTracker.this.callback.onAdSet(cacheData.get(key));
          }
        }
      }
      Iterator<String> dataIterator = conversionData.keySet().iterator();
      while (dataIterator.hasNext())
      {
        String key = dataIterator.next();
        DebugLog.print("AppsFlyer_4.9.0", "attrName--->af_status--conversionData-->" + conversionData.get(key));
        // Only an af_status of Organic or Non-organic changes the status; any other value is left
        // unreported.
        if ((key.equals("af_status")) && (conversionData.get(key).equals("Organic"))) {
          if (!AppsFlyerTracker.this.cacheLoaded) {
            AppsFlyerTracker.this.callback.onStatusChanged(0);
          }
        } else if ((key.equals("af_status")) && (conversionData.get(key).equals("Non-organic")))
        {
          if (!AppsFlyerTracker.this.cacheLoaded) {
            AppsFlyerTracker.this.callback.onStatusChanged(1);
          }
          // Only non-organic results are persisted. This is what makes later launches take the
          // cache path.
          boolean saved = SharedPrefsHelper.saveChannelParams(conversionData, AppsFlyerTracker.this.appContext);
          DebugLog.print("AppsFlyer_4.9.0", "Cache onInstallConversionDataLoaded: isPutHashMapData--->" + saved);
        }
        if ((key.equals("adset")) && (!AppsFlyerTracker.this.cacheLoaded) && (conversionData.get(key) != null) && (!TextUtils.isEmpty(conversionData.get(key)))) {
          AppsFlyerTracker.this.callback.onAdSet(conversionData.get(key));
        }
      }
      // The full live data is sent as a tracking event even when the cache was used for the
      // callbacks.
      String encodedData = ParamsEncoder.encode(conversionData);
      Map<String, Object> eventValues = new HashMap<>();
      eventValues.put("af_success", encodedData);
      DebugLog.print("AppsFlyerProxy", "af_succ------>" + AppsFlyerTracker.this.gameName + "_af_succ");
      AppsFlyerLib.getInstance().trackEvent(AppsFlyerTracker.this.appContext, AppsFlyerTracker.this.gameName + "_af_succ", eventValues);
      if (!AppsFlyerTracker.this.cacheLoaded) {
        AppsFlyerTracker.this.callback.onConversionData(conversionData);
      }
    }
    
    @Override
    public void onInstallConversionFailure(String error)
    {
      // On failure, a cached non-organic result is still delivered as a success, and onFailed is
      // skipped.
      if (SharedPrefsHelper.isStatusCached(AppsFlyerTracker.this.appContext))
      {
        AppsFlyerTracker.this.cacheLoaded = true;
        Map<String, String> cacheData = SharedPrefsHelper.loadChannelParams(AppsFlyerTracker.this.appContext);
        AppsFlyerTracker.this.callback.onConversionData(cacheData);
        AppsFlyerTracker.this.callback.onStatusChanged(1);
        Iterator<String> cacheIterator = cacheData.keySet().iterator();
        while (cacheIterator.hasNext())
        {
          String key = cacheIterator.next();
          DebugLog.print("AppsFlyer_4.9.0", "Cache cacheData.toString()--->" + key + "-----cacheData.gettoString()--->" + cacheData.get(key));
        }
      }
      Map<String, Object> eventValues = new HashMap<>();
      eventValues.put("af_fail", error);
      DebugLog.print("AppsFlyerProxy", "gameName--fail------>" + AppsFlyerTracker.this.gameName + "_af_fail");
      AppsFlyerLib.getInstance().trackEvent(AppsFlyerTracker.this.appContext, AppsFlyerTracker.this.gameName + "_af_fail", eventValues);
      if (!AppsFlyerTracker.this.cacheLoaded) {
        AppsFlyerTracker.this.callback.onFailed(error);
      }
    }
  };
  
  private AppsFlyerTracker(Context context, ConversionCallback callback)
  {
    this.appContext = context;
    this.callback = callback;
  }
  
  /**
   * The first caller's context and callback are kept; arguments from later calls are ignored. Only
   * creation is synchronized, and the null check is not repeated inside the lock.
   */
  public static AppsFlyerTracker getInstance(Context context, ConversionCallback callback)
  {
    if (instance == null) {
      synchronized (AppsFlyerTracker.class)
      {
        instance = new AppsFlyerTracker(context, callback);
      }
    }
    return instance;
  }
  
  /**
   * This must run before any conversion callback arrives. It replaces appContext with the
   * application context.
   */
  public void init2(Application application, String devKey, String gameName)
  {
    this.appContext = application.getApplicationContext();
    this.gameName = gameName;
    AppsFlyerLib.getInstance().init(devKey, this.conversionListener, application);
    AppsFlyerLib.getInstance().startTracking(application);
    AppsFlyerLib.getInstance().registerConversionListener(this.appContext, this.conversionListener);
  }
}
