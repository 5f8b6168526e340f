/*
 * Pairs an endpoint URL with a display name, using the default name when only a URL is given.
 * isProduction decides which of two base addresses getBaseUrl returns.
 */
package com.squareup.http;

public class Server {
  private final String url, name;

  private static final String DEFAULT_NAME = "default";

  public Server(String url) {
    this(url, DEFAULT_NAME);
  }

  public Server(String url, String name) {
    this.url = url;
    this.name = name;
  }

  public String getUrl() {
    return url;
  }

  public String getBaseUrl() {
    return isProduction() ? "https://squareup.com" : "https://squareupstaging.com";
  }

  public String getName() {
    return name;
  }

  public boolean isProduction() {
    return true;
  }
}
