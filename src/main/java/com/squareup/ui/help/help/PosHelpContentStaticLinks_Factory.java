/*
 * Dagger factory for PosHelpContentStaticLinks. Each get() takes AccountStatusSettings and Res
 * from their providers and passes them to newInstance, which calls the constructor with them in
 * that order. create only wraps the providers and calls neither.
 */
package com.squareup.ui.help.help;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosHelpContentStaticLinks_Factory implements Factory<PosHelpContentStaticLinks> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<Res> resProvider;

  public PosHelpContentStaticLinks_Factory(Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Res> resProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.resProvider = resProvider;
  }

  @Override
  public PosHelpContentStaticLinks get() {
    // Both providers are asked for a value each time get() runs, so each call builds a new
    // PosHelpContentStaticLinks.
    return newInstance(accountStatusSettingsProvider.get(), resProvider.get());
  }

  public static PosHelpContentStaticLinks_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<Res> resProvider) {
    return new PosHelpContentStaticLinks_Factory(accountStatusSettingsProvider, resProvider);
  }

  public static PosHelpContentStaticLinks newInstance(AccountStatusSettings accountStatusSettings,
      Res res) {
    return new PosHelpContentStaticLinks(accountStatusSettings, res);
  }
}
