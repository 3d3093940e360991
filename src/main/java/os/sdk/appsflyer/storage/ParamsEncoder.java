package os.sdk.appsflyer.storage;

import android.net.Uri;

import java.util.Map;

/**
 * Encodes a parameter map as URL-encoded key=value pairs joined by '&'.
 */
public class ParamsEncoder
{
  public static String encode(Map<String, String> params)
  {
    StringBuilder result = new StringBuilder();
    for (Map.Entry<String, String> entry : params.entrySet())
    {
      if (result.length() > 0) {
        result.append('&');
      }
      result.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
    }
    return result.toString();
  }
}
