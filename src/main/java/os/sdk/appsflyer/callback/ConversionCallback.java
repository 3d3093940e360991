package os.sdk.appsflyer.callback;

import java.util.Map;

/**
 * Receives attribution results. Status is 1 for non-organic, including cached results, and 0 for
 * organic.
 */
public abstract interface ConversionCallback
{
  public abstract void onAdSet(String adSet);
  
  public abstract void onConversionData(Map<String, String> conversionData);
  
  public abstract void onFailed(String error);
  
  public abstract void onStatusChanged(int status);
}
