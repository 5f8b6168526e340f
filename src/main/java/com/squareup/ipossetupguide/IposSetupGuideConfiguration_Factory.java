/*
 * Dagger factory that assembles IposSetupGuideConfiguration from three dependencies: a bootstrap
 * detail searchable list screen provider, the feature flags object and the account status
 * settings. The providers are stored at construction, but nothing is fetched from them until get
 * runs, which then calls newInstance with one value from each.
 */
package com.squareup.ipossetupguide;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.items.BootstrapDetailSearchableListScreenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposSetupGuideConfiguration_Factory implements Factory<IposSetupGuideConfiguration> {
  /**
   * This field holds the Dagger provider; its name matches the type it supplies, which is itself a
   * screen provider.
   */
  private final Provider<BootstrapDetailSearchableListScreenProvider> bootstrapDetailSearchableListScreenProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  public IposSetupGuideConfiguration_Factory(
      Provider<BootstrapDetailSearchableListScreenProvider> bootstrapDetailSearchableListScreenProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.bootstrapDetailSearchableListScreenProvider = bootstrapDetailSearchableListScreenProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call fetches values from all three providers and returns a new configuration object.
   */
  @Override
  public IposSetupGuideConfiguration get() {
    return newInstance(bootstrapDetailSearchableListScreenProvider.get(), featuresProvider.get(), settingsProvider.get());
  }

  public static IposSetupGuideConfiguration_Factory create(
      Provider<BootstrapDetailSearchableListScreenProvider> bootstrapDetailSearchableListScreenProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new IposSetupGuideConfiguration_Factory(bootstrapDetailSearchableListScreenProvider, featuresProvider, settingsProvider);
  }

  /**
   * Parameter order mirrors the configuration constructor.
   */
  public static IposSetupGuideConfiguration newInstance(
      BootstrapDetailSearchableListScreenProvider bootstrapDetailSearchableListScreenProvider,
      Features features,
      AccountStatusSettings settings) {
    return new IposSetupGuideConfiguration(bootstrapDetailSearchableListScreenProvider, features, settings);
  }
}
