/*
 * Builds TippingSection objects from providers of AccountStatusSettings and Features. get()
 * resolves both providers on every call and passes the results to newInstance, so each call
 * returns a new section. create() only wraps the providers; nothing is resolved until get() is
 * called.
 */
package com.squareup.ui.settings.tipping;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TippingSection_Factory implements Factory<TippingSection> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  public TippingSection_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider) {
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public TippingSection get() {
    return newInstance(settingsProvider.get(), featuresProvider.get());
  }

  public static TippingSection_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider) {
    return new TippingSection_Factory(settingsProvider, featuresProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, without going through the
   * providers.
   */
  public static TippingSection newInstance(AccountStatusSettings settings, Features features) {
    return new TippingSection(settings, features);
  }
}
