package os.sdk.appsflyer.model;

/**
 * Gson target type used when reloading cached channel parameters.
 */
public class BuyChannelParams
  extends ChannelParamsBase
{
  private String adset;
}
