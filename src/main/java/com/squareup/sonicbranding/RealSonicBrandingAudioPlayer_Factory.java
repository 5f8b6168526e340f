/*
 * Supplies RealSonicBrandingAudioPlayer to Dagger by combining a SinglePlayBrandAudioPlayer, a
 * SonicBrandingAudioPlayerAnalytics and PaymentSoundSettings. get() resolves all three providers
 * and delegates to newInstance, the same constructor path used when building the player directly.
 * create() only stores the providers for later resolution.
 */
package com.squareup.sonicbranding;

import com.squareup.brandaudio.PaymentSoundSettings;
import com.squareup.brandaudio.SinglePlayBrandAudioPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSonicBrandingAudioPlayer_Factory implements Factory<RealSonicBrandingAudioPlayer> {
  private final Provider<SinglePlayBrandAudioPlayer> brandingAudioPlayerProvider;

  /**
   * Resolved on each get(), so each player receives whatever analytics instance this provider
   * returns at that moment.
   */
  private final Provider<SonicBrandingAudioPlayerAnalytics> analyticsProvider;

  private final Provider<PaymentSoundSettings> paymentSoundSettingsProvider;

  public RealSonicBrandingAudioPlayer_Factory(
      Provider<SinglePlayBrandAudioPlayer> brandingAudioPlayerProvider,
      Provider<SonicBrandingAudioPlayerAnalytics> analyticsProvider,
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider) {
    this.brandingAudioPlayerProvider = brandingAudioPlayerProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentSoundSettingsProvider = paymentSoundSettingsProvider;
  }

  @Override
  public RealSonicBrandingAudioPlayer get() {
    // Arguments go in constructor order: player, analytics, settings. Every call builds a new
    // player because this factory does no caching.
    return newInstance(brandingAudioPlayerProvider.get(), analyticsProvider.get(), paymentSoundSettingsProvider.get());
  }

  public static RealSonicBrandingAudioPlayer_Factory create(
      Provider<SinglePlayBrandAudioPlayer> brandingAudioPlayerProvider,
      Provider<SonicBrandingAudioPlayerAnalytics> analyticsProvider,
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider) {
    return new RealSonicBrandingAudioPlayer_Factory(brandingAudioPlayerProvider, analyticsProvider, paymentSoundSettingsProvider);
  }

  public static RealSonicBrandingAudioPlayer newInstance(
      SinglePlayBrandAudioPlayer brandingAudioPlayer,
      SonicBrandingAudioPlayerAnalytics analytics, PaymentSoundSettings paymentSoundSettings) {
    return new RealSonicBrandingAudioPlayer(brandingAudioPlayer, analytics, paymentSoundSettings);
  }
}
