/*
 * Creates RealHelpshiftService objects from the Android Application and AccountStatusSettings,
 * each taken from its own provider. get resolves both and passes them to newInstance, which just
 * calls the constructor. create lets wiring code build the factory from providers.
 */
package com.squareup.helpshift;

import android.app.Application;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealHelpshiftService_Factory implements Factory<RealHelpshiftService> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public RealHelpshiftService_Factory(
      Provider<Application> applicationProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider
  ) {
    this.applicationProvider = applicationProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public RealHelpshiftService get() {
    // The Application is resolved before the settings, matching the constructor's parameter order.
    // No instance is cached, so each call constructs a new service.
    return newInstance(applicationProvider.get(), accountStatusSettingsProvider.get());
  }

  public static RealHelpshiftService_Factory create(
      Provider<Application> applicationProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider
  ) {
    return new RealHelpshiftService_Factory(applicationProvider, accountStatusSettingsProvider);
  }

  public static RealHelpshiftService newInstance(Application application,
      AccountStatusSettings accountStatusSettings) {
    return new RealHelpshiftService(application, accountStatusSettings);
  }
}
