/*
 * Dagger factory that builds X2SystemFeatureLegacy from providers of its two constructor
 * dependencies, either through get() or through the static newInstance helper.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class X2SystemFeatureLegacy_Factory implements Factory<X2SystemFeatureLegacy> {
  private final Provider<SystemFeatureLegacy> systemFeatureProvider;

  private final Provider<SystemFeatureNativeInterface> systemFeatureNativeProvider;

  public X2SystemFeatureLegacy_Factory(
      Provider<SystemFeatureLegacy> systemFeatureProvider,
      Provider<SystemFeatureNativeInterface> systemFeatureNativeProvider) {
    this.systemFeatureProvider = systemFeatureProvider;
    this.systemFeatureNativeProvider = systemFeatureNativeProvider;
  }

  @Override
  public X2SystemFeatureLegacy get() {
    // Each get() pulls both dependencies from their providers and builds a new instance; any reuse
    // of instances is decided by the providers or the component, not here.
    return newInstance(
        systemFeatureProvider.get(), systemFeatureNativeProvider.get());
  }

  /**
   * Static entry point that wires the two providers into a factory without resolving them; they
   * are only read when get() runs.
   */
  public static X2SystemFeatureLegacy_Factory create(
      Provider<SystemFeatureLegacy> systemFeatureProvider,
      Provider<SystemFeatureNativeInterface> systemFeatureNativeProvider) {
    return new X2SystemFeatureLegacy_Factory(systemFeatureProvider, systemFeatureNativeProvider);
  }

  /** Proxies {@link X2SystemFeatureLegacy#X2SystemFeatureLegacy}. */
  public static X2SystemFeatureLegacy newInstance(
      SystemFeatureLegacy systemFeature, SystemFeatureNativeInterface systemFeatureNative) {
    // Calls the constructor directly, so callers that already hold both dependencies can build an
    // instance without any providers.
    return new X2SystemFeatureLegacy(systemFeature, systemFeatureNative);
  }
}
