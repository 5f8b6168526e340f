/*
 * Builds RealBusinessHoursRepository instances for dependency injection from a provider of
 * AccountStatusSettings. get resolves the provider and passes the value to newInstance. create and
 * newInstance let callers build the factory or the repository directly.
 */
package com.squareup.businesshoursrepository;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBusinessHoursRepository_Factory implements Factory<RealBusinessHoursRepository> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public RealBusinessHoursRepository_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public RealBusinessHoursRepository get() {
    // Reads the provider on every call, so each get returns a newly constructed repository.
    return newInstance(accountStatusSettingsProvider.get());
  }

  public static RealBusinessHoursRepository_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new RealBusinessHoursRepository_Factory(accountStatusSettingsProvider);
  }

  public static RealBusinessHoursRepository newInstance(
      AccountStatusSettings accountStatusSettings) {
    return new RealBusinessHoursRepository(accountStatusSettings);
  }
}
