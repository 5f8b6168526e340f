/*
 * Builds a DrmIdFeatureFlag for dependency injection by pulling a Features and a WidevineDrmId
 * from its two providers each time get is called.
 */
package com.squareup.drmid;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmIdFeatureFlag_Factory implements Factory<DrmIdFeatureFlag> {
  /**
   * Held unresolved and queried on every get call rather than at construction.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<WidevineDrmId> drmIdProvider;

  public DrmIdFeatureFlag_Factory(Provider<Features> featuresProvider,
      Provider<WidevineDrmId> drmIdProvider) {
    this.featuresProvider = featuresProvider;
    this.drmIdProvider = drmIdProvider;
  }

  /**
   * Returns a new DrmIdFeatureFlag per call; any sharing of its parts depends on what the
   * providers hand back.
   */
  @Override public DrmIdFeatureFlag get() {
    return newInstance(featuresProvider.get(), drmIdProvider.get());
  }

  public static DrmIdFeatureFlag_Factory create(Provider<Features> featuresProvider,
      Provider<WidevineDrmId> drmIdProvider) {
    return new DrmIdFeatureFlag_Factory(featuresProvider, drmIdProvider);
  }

  public static DrmIdFeatureFlag newInstance(Features features, WidevineDrmId drmId) {
    return new DrmIdFeatureFlag(features, drmId);
  }
}
