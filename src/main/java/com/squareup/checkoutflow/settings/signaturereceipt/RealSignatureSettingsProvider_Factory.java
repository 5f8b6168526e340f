/*
 * Supplies RealSignatureSettingsProvider for Dagger from a SettingsBackendDeterminer provider and
 * an AccountStatusSettings provider; get() resolves both, and newInstance passes them to the
 * constructor.
 */
package com.squareup.checkoutflow.settings.signaturereceipt;

import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSignatureSettingsProvider_Factory implements Factory<RealSignatureSettingsProvider> {
  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  /**
   * AccountStatusSettings is also a direct input to
   * RealPosSignatureReceiptSettingsWorkflow_Factory in this package.
   */
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public RealSignatureSettingsProvider_Factory(
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public RealSignatureSettingsProvider get() {
    // Although its name ends in Provider, RealSignatureSettingsProvider is obtained here through a
    // javax.inject Provider like any other dependency, and each call builds a new one.
    return newInstance(settingsBackendDeterminerProvider.get(), accountStatusSettingsProvider.get());
  }

  public static RealSignatureSettingsProvider_Factory create(
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new RealSignatureSettingsProvider_Factory(settingsBackendDeterminerProvider, accountStatusSettingsProvider);
  }

  public static RealSignatureSettingsProvider newInstance(
      SettingsBackendDeterminer settingsBackendDeterminer,
      AccountStatusSettings accountStatusSettings) {
    // Argument order is backend determiner first, then account status, the same order get()
    // resolves them in.
    return new RealSignatureSettingsProvider(settingsBackendDeterminer, accountStatusSettings);
  }
}
