/*
 * Supplies InvoiceTenderSettingResolver instances for Dagger by resolving one
 * AccountStatusSettings provider and passing it to the constructor.
 */
package com.squareup.tenderpayment.invoices;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceTenderSettingResolver_Factory implements Factory<InvoiceTenderSettingResolver> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public InvoiceTenderSettingResolver_Factory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public InvoiceTenderSettingResolver get() {
    // The provider is resolved on each call, and every call builds a new resolver.
    return newInstance(settingsProvider.get());
  }

  public static InvoiceTenderSettingResolver_Factory create(
      Provider<AccountStatusSettings> settingsProvider) {
    return new InvoiceTenderSettingResolver_Factory(settingsProvider);
  }

  public static InvoiceTenderSettingResolver newInstance(AccountStatusSettings settings) {
    return new InvoiceTenderSettingResolver(settings);
  }
}
