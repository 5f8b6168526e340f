// Stand-in for the pollexor library's ThumborUrlBuilder: the URL of an image resized (and
// filtered) by a Thumbor server: host/signature/[fit-in/]WxH/[filters:a:b/]image, where the
// signature is the URL-safe Base64 HMAC-SHA1 of the rest under the server's key ("unsafe" when the
// server has none).
package com.squareup.pollexor;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ThumborUrlBuilder {
  private final Thumbor thumbor;
  private final String image;
  private int width;
  private int height;
  private boolean hasResize;
  private boolean fitIn;
  private final List<String> filters = new ArrayList<>();

  ThumborUrlBuilder(Thumbor thumbor, String image) {
    this.thumbor = thumbor;
    this.image = image;
  }

  public ThumborUrlBuilder resize(int width, int height) {
    if (width < 0 || height < 0) throw new IllegalArgumentException("Sizes must not be negative.");
    if (width == 0 && height == 0) throw new IllegalArgumentException("Both sizes must not be zero.");
    this.width = width;
    this.height = height;
    hasResize = true;
    return this;
  }

  /** Fits the image inside the size instead of filling it; needs a resize. */
  public ThumborUrlBuilder fitIn() {
    if (!hasResize) throw new IllegalStateException("Image must be resized first in order to fit in.");
    fitIn = true;
    return this;
  }

  public ThumborUrlBuilder filter(String... filters) {
    if (filters.length == 0) throw new IllegalArgumentException("Filters must be given.");
    for (String filter : filters) {
      if (filter == null || filter.isEmpty()) throw new IllegalArgumentException("Filter must not be blank.");
      this.filters.add(filter);
    }
    return this;
  }

  /** The contrast filter, from -100 to 100. */
  public static String contrast(int amount) {
    if (amount < -100 || amount > 100) throw new IllegalArgumentException("Amount must be in [-100, 100].");
    return "contrast(" + amount + ")";
  }

  public String toUrl() {
    StringBuilder path = new StringBuilder();
    if (hasResize) {
      if (fitIn) path.append("fit-in/");
      path.append(width).append('x').append(height).append('/');
    }
    if (!filters.isEmpty()) {
      path.append("filters");
      for (String filter : filters) path.append(':').append(filter);
      path.append('/');
    }
    path.append(image);
    String key = thumbor.getKey();
    String signature = key == null ? "unsafe" : sign(key, path.toString());
    return thumbor.getHost() + "/" + signature + "/" + path;
  }

  private static String sign(String key, String path) {
    try {
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
      byte[] digest = mac.doFinal(path.getBytes(StandardCharsets.UTF_8));
      return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override public String toString() {
    return toUrl();
  }
}
