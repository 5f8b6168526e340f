/*
 * Collects app, build and device details through chained setters, each of which returns this, and
 * formats them into one User-Agent string in build. Five values must be set before build. The
 * reader SDK bucket id and the environment are optional, and the environment starts as an empty
 * string.
 */
package com.squareup.http;

import android.net.Uri;
import android.os.Build;

import com.squareup.util.Preconditions;
import com.squareup.util.X2Build;

import java.util.Locale;

/** Constructs the value for the User-Agent header inserted into all HTTP requests. */
public class UserAgentBuilder {
  /**
   * Eight placeholders are filled in order: user agent id, build sha, Android release, encoded
   * device information, locale, product version, SDK version, then the optional bucket id joined
   * with the environment.
   */
  private static final String FORMAT = "%s/%s (Android %s; %s; %s)" +
      " Version/%s PointOfSaleSDK/%s %s";

  /**
   * Manufacturer, brand, model and, on Square devices, build ID, separated by spaces. Gets
   * encoded in a way that keeps the separating spaces.
   */
  public static final String REAL_DEVICE_INFORMATION = X2Build.isSquareDevice()
      ? String.format("%s %s %s %s", Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.ID)
      : String.format("%s %s %s", Build.MANUFACTURER, Build.BRAND, Build.MODEL);

  private String productVersionName;
  private String posSdkVersionName;
  private String userAgentId;
  private String buildSha;
  private String deviceInformation;
  private String readerSdkBucketBinId;
  private String environment = "";

  public UserAgentBuilder productVersionName(String productVersionName) {
    this.productVersionName = productVersionName;
    return this;
  }

  public UserAgentBuilder posSdkVersionName(String posSdkVersionName) {
    this.posSdkVersionName = posSdkVersionName;
    return this;
  }

  public UserAgentBuilder userAgentId(String userAgentId) {
    this.userAgentId = userAgentId;
    return this;
  }

  public UserAgentBuilder buildSha(String buildSha) {
    this.buildSha = buildSha;
    return this;
  }

  public UserAgentBuilder environment(String environment) {
    this.environment = environment;
    return this;
  }

  public UserAgentBuilder readerSdkBucketBinId(String readerSdkBucketBinId) {
    this.readerSdkBucketBinId = readerSdkBucketBinId;
    return this;
  }

  /** Do not encode it, just include, separated by spaces. */
  public UserAgentBuilder deviceInformation(String deviceInformation) {
    this.deviceInformation = deviceInformation;
    return this;
  }

  /**
   * For example, id App, sha abc, release 11, device Maker Brand Model, locale en_US, product 5.0,
   * SDK 2.0, and no bucket id or environment give "App/abc (Android 11; Maker Brand Model; en_US)
   * Version/5.0 PointOfSaleSDK/2.0 " with a trailing space.
   */
  public String build(Locale locale) {
    Preconditions.nonNull(posSdkVersionName, "posSdkVersionName");
    Preconditions.nonNull(productVersionName, "productVersionName");
    Preconditions.nonNull(userAgentId, "userAgentId");
    Preconditions.nonNull(buildSha, "buildSha");
    // The label checked here is userAgentDeviceInformation, not the field name deviceInformation.
    Preconditions.nonNull(deviceInformation, "userAgentDeviceInformation");
    // A bucket id of abc becomes "(abc) ", so it sits before the environment with a space between
    // them. A null bucket id adds nothing.
    String bucketBinId = readerSdkBucketBinId != null ?
        "(" + readerSdkBucketBinId + ") " : "";
    return String.format(
        FORMAT,
        userAgentId,
        buildSha,
        Build.VERSION.RELEASE,
        uriEncodeWithSpaces(deviceInformation),
        locale,
        productVersionName,
        posSdkVersionName,
        bucketBinId + environment);
  }

  /**
   * Uri.encode percent-encodes everything outside the unreserved characters except the allowed
   * space, so the spaces between device fields stay as they are.
   */
  private static String uriEncodeWithSpaces(String productVersionName) {
    return Uri.encode(productVersionName, " ");
  }
}
