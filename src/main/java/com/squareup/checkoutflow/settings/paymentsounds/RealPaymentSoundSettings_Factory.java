/*
 * Supplies RealPaymentSoundSettings for Dagger from an RxSharedPreferences provider and a Features
 * provider, resolving both on each get() and forwarding them through newInstance to the
 * constructor.
 */
package com.squareup.checkoutflow.settings.paymentsounds;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPaymentSoundSettings_Factory implements Factory<RealPaymentSoundSettings> {
  /**
   * Reactive wrapper over Android SharedPreferences from the rx-preferences library; it is
   * resolved only when get() runs, not when the factory is built.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Features> featuresProvider;

  public RealPaymentSoundSettings_Factory(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Features> featuresProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealPaymentSoundSettings get() {
    return newInstance(preferencesProvider.get(), featuresProvider.get());
  }

  public static RealPaymentSoundSettings_Factory create(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Features> featuresProvider) {
    return new RealPaymentSoundSettings_Factory(preferencesProvider, featuresProvider);
  }

  public static RealPaymentSoundSettings newInstance(RxSharedPreferences preferences,
      Features features) {
    // Takes plain values rather than providers, so the settings object can also be built outside
    // the graph from any preferences and features instances.
    return new RealPaymentSoundSettings(preferences, features);
  }
}
