/*
 * Builds RealMerchantLocationSettingsProvider instances for Dagger's Factory interface. Each get()
 * call resolves the logged-in status provider and the account status settings and hands them to
 * newInstance, so every call returns a new object.
 */
package com.squareup.settings.server;

import com.squareup.account.LoggedInStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMerchantLocationSettingsProvider_Factory implements Factory<RealMerchantLocationSettingsProvider> {
  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  /**
   * Although it is named settingsProvider, this field supplies the AccountStatusSettings passed as
   * the built class's second constructor argument.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  public RealMerchantLocationSettingsProvider_Factory(Provider<LoggedInStatusProvider> loggedInStatusProvider, Provider<AccountStatusSettings> settingsProvider) {
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RealMerchantLocationSettingsProvider get() {
    return newInstance(loggedInStatusProvider.get(), settingsProvider.get());
  }

  public static RealMerchantLocationSettingsProvider_Factory create(Provider<LoggedInStatusProvider> loggedInStatusProvider, Provider<AccountStatusSettings> settingsProvider) {
    return new RealMerchantLocationSettingsProvider_Factory(loggedInStatusProvider, settingsProvider);
  }

  /**
   * newInstance builds the object straight from existing values, without going through any
   * provider.
   */
  public static RealMerchantLocationSettingsProvider newInstance(LoggedInStatusProvider loggedInStatusProvider, AccountStatusSettings settings) {
    return new RealMerchantLocationSettingsProvider(loggedInStatusProvider, settings);
  }
}
