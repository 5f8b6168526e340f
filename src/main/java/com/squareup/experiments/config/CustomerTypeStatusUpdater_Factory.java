/*
 * Builds CustomerTypeStatusUpdater from four injected inputs: a customer-type status provider,
 * account status settings, a user directory File and a merchant token String. The factory stores
 * one Provider per input. Each get() pulls a current value from all four and passes them to
 * newInstance in the constructor's parameter order. Whether the same instances come back on each
 * call depends on how those Providers are scoped, not on this class.
 */
package com.squareup.experiments.config;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class CustomerTypeStatusUpdater_Factory implements Factory<CustomerTypeStatusUpdater> {
  private final Provider<CustomerTypeStatusProvider> customerTypeStatusProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<File> userDirectoryProvider;

  private final Provider<String> merchantTokenProvider;

  public CustomerTypeStatusUpdater_Factory(
      Provider<CustomerTypeStatusProvider> customerTypeStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<File> userDirectoryProvider, Provider<String> merchantTokenProvider) {
    this.customerTypeStatusProvider = customerTypeStatusProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.userDirectoryProvider = userDirectoryProvider;
    this.merchantTokenProvider = merchantTokenProvider;
  }

  @Override
  public CustomerTypeStatusUpdater get() {
    // The Providers are resolved here on every call, not when the factory is built. A Provider
    // that fails therefore throws from get(), not from create(), and the values reflect the graph
    // at the moment get() runs.
    return newInstance(customerTypeStatusProvider.get(), accountStatusSettingsProvider.get(), userDirectoryProvider.get(), merchantTokenProvider.get());
  }

  public static CustomerTypeStatusUpdater_Factory create(
      Provider<CustomerTypeStatusProvider> customerTypeStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<File> userDirectoryProvider, Provider<String> merchantTokenProvider) {
    return new CustomerTypeStatusUpdater_Factory(customerTypeStatusProvider, accountStatusSettingsProvider, userDirectoryProvider, merchantTokenProvider);
  }

  /**
   * Builds the updater straight from values that are already resolved, with no Provider involved.
   * get() delegates here, so both paths build the updater the same way.
   */
  public static CustomerTypeStatusUpdater newInstance(
      CustomerTypeStatusProvider customerTypeStatusProvider,
      AccountStatusSettings accountStatusSettings, File userDirectory, String merchantToken) {
    return new CustomerTypeStatusUpdater(customerTypeStatusProvider, accountStatusSettings, userDirectory, merchantToken);
  }
}
