package com.squareup.server.api;

import java.util.List;

/**
 * The settings a developer registered for an API client: the Android packages (with their signing
 * fingerprints) and the web callback URLs allowed to start a payment. Read from the server's JSON
 * and kept in {@code ClientSettingsCache} as JSON.
 */
public final class ClientSettings {
  public final CommerceApi commerce_api;

  public ClientSettings(CommerceApi commerce_api) {
    this.commerce_api = commerce_api;
  }

  public static final class CommerceApi {
    public final List<AndroidPackage> android_packages;
    public final List<String> web_callback_url_bases;

    public CommerceApi(List<AndroidPackage> android_packages,
        List<String> web_callback_url_bases) {
      this.android_packages = android_packages;
      this.web_callback_url_bases = web_callback_url_bases;
    }
  }

  /** An Android app allowed to call the API: its package and its signing fingerprint. */
  public static final class AndroidPackage {
    public final String package_name;
    public final String fingerprint;

    public AndroidPackage(String package_name, String fingerprint) {
      this.package_name = package_name;
      this.fingerprint = fingerprint;
    }
  }
}
