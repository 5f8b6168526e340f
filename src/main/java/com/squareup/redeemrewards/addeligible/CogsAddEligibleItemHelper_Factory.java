/*
 * Supplies CogsAddEligibleItemHelper objects for Dagger by pairing a Cogs instance with account
 * status settings. Both are pulled from providers only when get runs, and newInstance does the
 * actual construction.
 */
package com.squareup.redeemrewards.addeligible;

import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CogsAddEligibleItemHelper_Factory implements Factory<CogsAddEligibleItemHelper> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<AccountStatusSettings> accountSettingsProvider;

  public CogsAddEligibleItemHelper_Factory(Provider<Cogs> cogsProvider,
      Provider<AccountStatusSettings> accountSettingsProvider) {
    this.cogsProvider = cogsProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public CogsAddEligibleItemHelper get() {
    // The Cogs provider is asked first and the settings provider second on every call, and each
    // call builds a separate helper.
    return newInstance(cogsProvider.get(), accountSettingsProvider.get());
  }

  public static CogsAddEligibleItemHelper_Factory create(Provider<Cogs> cogsProvider,
      Provider<AccountStatusSettings> accountSettingsProvider) {
    return new CogsAddEligibleItemHelper_Factory(cogsProvider, accountSettingsProvider);
  }

  /**
   * This is the direct construction path for callers that already hold both values.
   */
  public static CogsAddEligibleItemHelper newInstance(Cogs cogs,
      AccountStatusSettings accountSettings) {
    return new CogsAddEligibleItemHelper(cogs, accountSettings);
  }
}
