package os.sdk.appsflyer.callback;

import java.util.Map;

/**
 * Receives attribution results. Status is 1 for non-organic, including cached results, and 0 for
 * organic.
 */
public interface ConversionCallback
{
  void onAdSet(String adSet);
  
  void onConversionData(Map<String, String> conversionData);
  
  void onFailed(String error);
  
  void onStatusChanged(int status);
}
