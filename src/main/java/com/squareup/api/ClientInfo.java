package com.squareup.api;

/**
 * Who made an API request: the client id it gave, and the app (by package name) or, for a request
 * from a browser, the browser and the web page to answer to.
 */
public final class ClientInfo {
  public final String clientId;
  /** The calling app's package; null for a web request. */
  public final String packageName;
  /** Where a web request's result goes; null for a native request. */
  public final String webCallbackUri;
  /** The browser that made a web request; null for a native request. */
  public final String browserApplicationId;
  public final boolean isWebRequest;

  public ClientInfo(String clientId, String packageName, String webCallbackUri,
      String browserApplicationId, boolean isWebRequest) {
    this.clientId = clientId;
    this.packageName = packageName;
    this.webCallbackUri = webCallbackUri;
    this.browserApplicationId = browserApplicationId;
    this.isWebRequest = isWebRequest;
  }
}
