/*
 * Supplies RealMessagesDashboardLauncherVisibility objects by keeping a Features provider and an
 * AccountStatusSettings provider. Each get() takes one value from each provider and hands them,
 * features first, to newInstance, which calls the constructor.
 */
package com.squareup.messages.dashboardlauncher;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessagesDashboardLauncherVisibility_Factory implements Factory<RealMessagesDashboardLauncherVisibility> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * Only stores the two providers; neither is called until get().
   */
  public RealMessagesDashboardLauncherVisibility_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public RealMessagesDashboardLauncherVisibility get() {
    // A new visibility object is made on every call, because newInstance always uses new.
    return newInstance(featuresProvider.get(), accountStatusSettingsProvider.get());
  }

  public static RealMessagesDashboardLauncherVisibility_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new RealMessagesDashboardLauncherVisibility_Factory(featuresProvider, accountStatusSettingsProvider);
  }

  /**
   * Lets a caller that already holds both values build the object directly, without any provider.
   */
  public static RealMessagesDashboardLauncherVisibility newInstance(Features features,
      AccountStatusSettings accountStatusSettings) {
    return new RealMessagesDashboardLauncherVisibility(features, accountStatusSettings);
  }
}
