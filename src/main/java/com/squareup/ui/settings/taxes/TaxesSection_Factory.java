/*
 * Builds TaxesSection instances from an account settings provider and a features provider.
 */
package com.squareup.ui.settings.taxes;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxesSection_Factory implements Factory<TaxesSection> {
  private final Provider<AccountStatusSettings> accountSettingsProvider;

  private final Provider<Features> featuresProvider;

  public TaxesSection_Factory(Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Features> featuresProvider) {
    this.accountSettingsProvider = accountSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public TaxesSection get() {
    // Every call reads both providers and builds a new section, so the section captures the tax
    // settings current at that moment.
    return newInstance(accountSettingsProvider.get(), featuresProvider.get());
  }

  public static TaxesSection_Factory create(Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Features> featuresProvider) {
    return new TaxesSection_Factory(accountSettingsProvider, featuresProvider);
  }

  public static TaxesSection newInstance(AccountStatusSettings accountSettings, Features features) {
    // Builds the section directly from values supplied by the caller.
    return new TaxesSection(accountSettings, features);
  }
}
