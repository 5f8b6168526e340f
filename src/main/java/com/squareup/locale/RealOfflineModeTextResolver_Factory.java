/*
 * Produces RealOfflineModeTextResolver objects for Dagger from providers of account status
 * settings, feature flags and Android resources. The providers are stored untouched at
 * construction and only read when get() runs, which passes their values to newInstance in
 * constructor order.
 */
package com.squareup.locale;

import android.content.res.Resources;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOfflineModeTextResolver_Factory implements Factory<RealOfflineModeTextResolver> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Resources> resProvider;

  public RealOfflineModeTextResolver_Factory(Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<Resources> resProvider) {
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealOfflineModeTextResolver get() {
    // All three providers are read on every call and no result is cached here, so any single
    // shared resolver has to come from scoping in the component that owns this factory.
    return newInstance(settingsProvider.get(), featuresProvider.get(), resProvider.get());
  }

  public static RealOfflineModeTextResolver_Factory create(Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider, Provider<Resources> resProvider) {
    return new RealOfflineModeTextResolver_Factory(settingsProvider, featuresProvider, resProvider);
  }

  /**
   * Static so the resolver can be built directly from values already at hand; it adds nothing
   * beyond the constructor call.
   */
  public static RealOfflineModeTextResolver newInstance(AccountStatusSettings settings, Features features,
      Resources res) {
    return new RealOfflineModeTextResolver(settings, features, res);
  }
}
