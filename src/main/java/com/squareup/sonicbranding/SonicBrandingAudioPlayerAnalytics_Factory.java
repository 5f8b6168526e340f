/*
 * Builds SonicBrandingAudioPlayerAnalytics for Dagger from an Analytics instance and a
 * BrandAudioVolume. Both are resolved from their providers on every get() and passed to the
 * constructor through newInstance.
 */
package com.squareup.sonicbranding;

import com.squareup.analytics.Analytics;
import com.squareup.brandaudio.BrandAudioVolume;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SonicBrandingAudioPlayerAnalytics_Factory implements Factory<SonicBrandingAudioPlayerAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BrandAudioVolume> brandAudioVolumeProvider;

  public SonicBrandingAudioPlayerAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<BrandAudioVolume> brandAudioVolumeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.brandAudioVolumeProvider = brandAudioVolumeProvider;
  }

  @Override
  public SonicBrandingAudioPlayerAnalytics get() {
    // A new analytics object is created on each call, so any sharing across callers depends on how
    // the providers and the binding are scoped, not on this factory.
    return newInstance(analyticsProvider.get(), brandAudioVolumeProvider.get());
  }

  public static SonicBrandingAudioPlayerAnalytics_Factory create(
      Provider<Analytics> analyticsProvider, Provider<BrandAudioVolume> brandAudioVolumeProvider) {
    // Only stores the two providers, and neither is resolved until get().
    return new SonicBrandingAudioPlayerAnalytics_Factory(analyticsProvider, brandAudioVolumeProvider);
  }

  public static SonicBrandingAudioPlayerAnalytics newInstance(Analytics analytics,
      BrandAudioVolume brandAudioVolume) {
    return new SonicBrandingAudioPlayerAnalytics(analytics, brandAudioVolume);
  }
}
