/*
 * Maps endpoint URLs onto a small fixed set of server kinds. Server.from matches a URL exactly
 * against each constant's url, while getServerFromUrl sorts URLs by substring, and endpointsEqual
 * compares two URLs by that sorting alone.
 */
package com.squareup.http;

/** Helpful information about API endpoints and convenience methods to get information about them. */
public class Endpoints {
  public static final String PROD_BASE_URL = "squareup.com";
  public static final String STAGING_BASE_URL = "squareupstaging.com";
  public static final String ENDPOINT_MOCK = "https://localhost.mock.test/";
  private static final String MOCK_URL = "localhost.mock.test";
  public static final String UNIVERSE_URL = "universe";

  /** Hardcoded values for each type of server. */
  public enum Server {
    PRODUCTION("Production", "https://api-global.squareup.com/"),
    STAGING("Staging", "https://api-global.squareupstaging.com/"),
    FAKE_MODE("Fake Mode", ENDPOINT_MOCK),
    CUSTOM("Custom", "");

    public final String environmentName;
    public final String url;

    Server(String environmentName, String url) {
      this.environmentName = environmentName;
      this.url = url;
    }

    /**
     * A null or unmatched endpoint falls through to CUSTOM. An empty string also gives CUSTOM,
     * because that is the url CUSTOM carries.
     */
    public static Server from(String endpoint) {
      for (Server serverValue : Server.values()) {
        if (serverValue.url != null && serverValue.url.equals(endpoint)) {
          return serverValue;
        }
      }
      return CUSTOM;
    }
  }

  /**
   * The checks run in order and the first match wins, so a URL containing the universe marker is
   * CUSTOM even if it also names a staging or production host. A null url throws from contains.
   */
  public static Server getServerFromUrl(String url) {
    if (url.contains(UNIVERSE_URL)) {
      return Server.CUSTOM;
    } else if (url.contains(STAGING_BASE_URL)) {
      return Server.STAGING;
    } else if (url.contains(MOCK_URL)) {
      return Server.FAKE_MODE;
    } else if (url.contains(PROD_BASE_URL)) {
      return Server.PRODUCTION;
    } else {
      return Server.CUSTOM;
    }
  }

  /**
   * Different URLs of the same kind compare equal. For example, two unrelated custom hosts both
   * map to CUSTOM, so the result is true.
   */
  public static boolean endpointsEqual(String url1, String url2) {
    return Endpoints.getServerFromUrl(url1) == Endpoints.getServerFromUrl(url2);
  }
}
