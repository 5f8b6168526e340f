// Stand-in for the pollexor library's Thumbor: the image server (host and signing key) that
// ThumborUrlBuilder builds resize URLs for.
package com.squareup.pollexor;

public final class Thumbor {
  private final String host;
  private final String key;

  private Thumbor(String host, String key) {
    if (host == null || host.isEmpty()) throw new IllegalArgumentException("Host must not be blank.");
    this.host = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    this.key = key;
  }

  /** A server whose URLs are signed with the key. */
  public static Thumbor create(String host, String key) {
    if (key == null || key.isEmpty()) throw new IllegalArgumentException("Key must not be blank.");
    return new Thumbor(host, key);
  }

  /** A server whose URLs are not signed. */
  public static Thumbor create(String host) {
    return new Thumbor(host, null);
  }

  public String getHost() {
    return host;
  }

  String getKey() {
    return key;
  }

  public ThumborUrlBuilder buildImage(String image) {
    if (image == null || image.isEmpty()) throw new IllegalArgumentException("Image must not be blank.");
    return new ThumborUrlBuilder(this, image);
  }
}
