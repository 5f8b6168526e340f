/*
 * Dagger Factory that builds ApiValidator from six providers, one per constructor argument. get
 * reads every provider on each call and passes the values through newInstance. create and
 * newInstance give static entry points for the provider-based and direct construction paths.
 */
package com.squareup.api;

import android.content.res.Resources;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiValidator_Factory implements Factory<ApiValidator> {
  /**
   * Each provider matches one ApiValidator constructor argument and is held until get is called.
   */
  private final Provider<LoggedInMortarContext> loggedInMortarContextProvider;
  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * Unboxed when get runs, so a provider returning null throws NullPointerException.
   */
  private final Provider<Boolean> isReaderSdkProvider;
  private final Provider<ClientSettingsValidator> clientSettingsValidatorProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public ApiValidator_Factory(Provider<LoggedInMortarContext> loggedInMortarContextProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Boolean> isReaderSdkProvider,
      Provider<ClientSettingsValidator> clientSettingsValidatorProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.loggedInMortarContextProvider = loggedInMortarContextProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.resourcesProvider = resourcesProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.clientSettingsValidatorProvider = clientSettingsValidatorProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  /**
   * Every call builds a new validator with its own empty validation chain, so each request needs
   * its own instance for createValidation.
   */
  @Override public ApiValidator get() {
    return newInstance(loggedInMortarContextProvider.get(),
        loggedInStatusProvider.get(),
        resourcesProvider.get(),
        isReaderSdkProvider.get(),
        clientSettingsValidatorProvider.get(),
        accountStatusSettingsProvider.get());
  }

  /**
   * Takes providers in the same order as the constructor and only wraps them; nothing is read
   * until get.
   */
  public static ApiValidator_Factory create(
      Provider<LoggedInMortarContext> loggedInMortarContextProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Boolean> isReaderSdkProvider,
      Provider<ClientSettingsValidator> clientSettingsValidatorProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new ApiValidator_Factory(loggedInMortarContextProvider,
        loggedInStatusProvider,
        resourcesProvider,
        isReaderSdkProvider,
        clientSettingsValidatorProvider,
        accountStatusSettingsProvider);
  }

  /**
   * Builds directly from ready values, in the same argument order as the ApiValidator constructor.
   */
  public static ApiValidator newInstance(LoggedInMortarContext loggedInMortarContext,
      LoggedInStatusProvider loggedInStatusProvider, Resources resources, boolean isReaderSdk,
      ClientSettingsValidator clientSettingsValidator,
      AccountStatusSettings accountStatusSettings) {
    return new ApiValidator(loggedInMortarContext, loggedInStatusProvider, resources, isReaderSdk,
        clientSettingsValidator, accountStatusSettings);
  }
}
