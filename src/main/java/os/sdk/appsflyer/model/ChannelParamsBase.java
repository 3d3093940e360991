package os.sdk.appsflyer.model;

import java.io.Serializable;

/**
 * Serializable marker base for stored channel parameters.
 */
public class ChannelParamsBase
  implements Serializable
{}
