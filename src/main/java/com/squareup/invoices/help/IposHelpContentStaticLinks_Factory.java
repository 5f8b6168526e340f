/*
 * Produces IposHelpContentStaticLinks objects for Dagger from two inputs, an AccountStatusSettings
 * and a Res. get() fetches both from their providers and passes them to newInstance, settings
 * first.
 */
package com.squareup.invoices.help;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposHelpContentStaticLinks_Factory implements Factory<IposHelpContentStaticLinks> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Res> resProvider;

  public IposHelpContentStaticLinks_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<Res> resProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.resProvider = resProvider;
  }

  @Override
  public IposHelpContentStaticLinks get() {
    // Both providers are called on each get(), accountStatusSettings before res. The factory keeps
    // neither result, so every call constructs a new links object.
    return newInstance(accountStatusSettingsProvider.get(), resProvider.get());
  }

  public static IposHelpContentStaticLinks_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<Res> resProvider) {
    return new IposHelpContentStaticLinks_Factory(accountStatusSettingsProvider, resProvider);
  }

  public static IposHelpContentStaticLinks newInstance(AccountStatusSettings accountStatusSettings,
      Res res) {
    return new IposHelpContentStaticLinks(accountStatusSettings, res);
  }
}
