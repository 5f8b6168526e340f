/*
 * Creates PublicProfileSection objects for the Dagger graph. get resolves the settings and
 * features providers and passes them to newInstance, which calls the section constructor, so every
 * call builds a new section. The features value is read at that point to pick the section's access
 * rule.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProfileSection_Factory implements Factory<PublicProfileSection> {
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<Features> featuresProvider;

  public PublicProfileSection_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider) {
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PublicProfileSection get() {
    // The features provider is resolved here, so a flag change affects only sections built by
    // later calls.
    return newInstance(settingsProvider.get(), featuresProvider.get());
  }

  public static PublicProfileSection_Factory create(Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider) {
    return new PublicProfileSection_Factory(settingsProvider, featuresProvider);
  }

  public static PublicProfileSection newInstance(AccountStatusSettings settings,
      Features features) {
    return new PublicProfileSection(settings, features);
  }
}
