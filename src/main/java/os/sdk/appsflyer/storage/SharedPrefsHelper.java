package os.sdk.appsflyer.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import os.sdk.appsflyer.model.BuyChannelParams;

public class SharedPrefsHelper
{
  private static SharedPreferences prefs;
  
  /**
   * The first call fixes the preferences file; name and mode on later calls have no effect.
   */
  public static SharedPreferences getPreferences(Context context, String name, int mode)
  {
    if (prefs == null) {
      synchronized (SharedPrefsHelper.class)
      {
        prefs = context.getSharedPreferences(name, mode);
      }
    }
    return prefs;
  }
  
  public static boolean isStatusCached(Context context)
  {
    // af_status becomes 1 only after a successful non-organic save.
    int i = getPreferences(context, "af_sp", 0).getInt("af_status", 0);
    DebugLog.print("AppsFlyer_4.9.0", "Cache isGetCache--------str_af_status------->" + i);
    return i == 1;
  }
  
  public static Map<String, String> loadChannelParams(Context context)
  {
    String json = getPreferences(context, "af_sp", 0).getString("BuyChannelMap", "");
    if ((json != null) && (!json.isEmpty()))
    {
      DebugLog.print("SharePreferencesProxy", "Cache getCacheHashMapData--------json---->" + json);
      // Gson parses the stored JSON into BuyChannelParams. Only fields declared on that class are
      // copied into the result.
      BuyChannelParams channelParams = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject(), BuyChannelParams.class);
      Map<String, String> result = new HashMap<>();
      // Copies every declared field of the parsed object into the map by reflection
      Field[] fields = channelParams.getClass().getDeclaredFields();
      for (int i = 0; i < fields.length; i++)
      {
        Field field = fields[i];
        field.setAccessible(true);
        try
        {
          result.put(field.getName(), (String)field.get(channelParams));
          DebugLog.print("SharePreferencesProxy", "Cache getCacheHashMapData----->field.getName()------->" + field.getName() + "--------field.get(buyChannelParams)----->" + (String)field.get(channelParams));
        }
        catch (IllegalAccessException ex)
        {
          ex.printStackTrace();
        }
      }
      return result;
    }
    // Returns null when nothing is cached, so callers must check isStatusCached first.
    return null;
  }
  
  public static boolean saveChannelParams(Map<String, String> params, Context context)
  {
    SharedPreferences.Editor editor = getPreferences(context, "af_sp", 0).edit();
    boolean success = true;
    try
    {
      String json = new Gson().toJson(params);
      DebugLog.print("SharePreferencesProxy", "Cache putHashMapData--------json---->" + json);
      editor.putString("BuyChannelMap", json);
      // The status flag is written with the JSON, so a cached status always has data alongside it.
      editor.putInt("af_status", 1);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      success = false;
    }
    // apply() queues an asynchronous write; commit() then writes synchronously. The return value
    // reports only serialization errors, not the commit result.
    editor.apply();
    editor.commit();
    return success;
  }
}
