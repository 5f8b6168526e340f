package com.squareup.util;

import android.net.Uri;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public final class Urls {

  /** URI schemes that refer to content available on the device. */
  private static final String[] LOCAL_SCHEMES = {"file", "content", "android.resource"};

  /** Returns null for null inputs, blank strings, or spacer gifs. */
  public static String validateImageUrl(String imageUrl) {
    if (Strings.isBlank(imageUrl)) {
      return null;
    }
    // The match is case-sensitive and applies to any URL ending in this name.
    if (imageUrl.endsWith("spacer.gif")) {
      return null;
    }
    return imageUrl;
  }

  public static String extractDomain(String activationUrl) {
    if (Strings.isBlank(activationUrl)) return null;
    try {
      String host = new URI(activationUrl).getHost();
      // Drop subdomain
      if (host == null) return null;
      // The search ignores case, but the substring keeps the host's case. Everything before the
      // first match is dropped.
      int idx = host.toLowerCase(Locale.US).indexOf("square");
      if (idx == -1) return null;
      return host.substring(idx);
    } catch (URISyntaxException e) {
      return null;
    }
  }

  /**
   * Returns whether the given {@link String} represents a local URL.
   *
   * Local is defined a reference that can be loaded on device (i.e. filesystem, content provider).
   */
  public static boolean isLocalUrl(String url) {
    if (Strings.isBlank(url)) return false;

    try {
      // The scheme comparison is case-sensitive. A relative URL has a null scheme and yields
      // false.
      String scheme = new URI(url).getScheme();
      for (String localScheme : LOCAL_SCHEMES) {
        if (localScheme.equals(scheme)) {
          return true;
        }
      }
    } catch (URISyntaxException e) {
      return false;
    }
    return false;
  }

  /**
   * Returns a content URI for {@code path} under the given {@code authority}.
   */
  public static Uri getContentUri(String authority, String path) {
    // appendPath encodes path as a single segment, so a "/" inside it is escaped rather than
    // split.
    return new Uri.Builder()
        .scheme("content")
        .authority(authority)
        .appendPath(path)
        .build();
  }

  private Urls() {
  }
}
