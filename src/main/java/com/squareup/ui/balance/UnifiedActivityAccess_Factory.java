/*
 * Supplies UnifiedActivityAccess objects to Dagger by reading the Features and
 * AccountStatusSettings providers and passing both to the constructor through newInstance(), which
 * callers can also use directly with ready-made values.
 */
package com.squareup.ui.balance;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnifiedActivityAccess_Factory implements Factory<UnifiedActivityAccess> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  public UnifiedActivityAccess_Factory(
      Provider<Features> featuresProvider, Provider<AccountStatusSettings> settingsProvider) {
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UnifiedActivityAccess get() {
    // Both providers are queried on every get() call, so each returned access object is built from
    // whatever those bindings supply at that moment.
    return newInstance(featuresProvider.get(), settingsProvider.get());
  }

  public static UnifiedActivityAccess_Factory create(
      Provider<Features> featuresProvider, Provider<AccountStatusSettings> settingsProvider) {
    return new UnifiedActivityAccess_Factory(featuresProvider, settingsProvider);
  }

  public static UnifiedActivityAccess newInstance(
      Features features, AccountStatusSettings settings) {
    return new UnifiedActivityAccess(features, settings);
  }
}
