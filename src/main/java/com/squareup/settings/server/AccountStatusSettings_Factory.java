/*
 * Builds AccountStatusSettings objects for dependency injection. The constructor only stores six
 * providers, and each get() call turns them into constructor arguments and returns a new instance.
 * The account status provider is wrapped with DoubleCheck.lazy, so it is not resolved until first
 * use and is then cached inside that instance. The status response and locale are handed on as
 * providers rather than single values. Features, the catalog controller and the store-and-forward
 * setting are resolved at get() time. create() wraps providers into a factory, while newInstance()
 * builds directly from values that are already resolved or wrapped.
 */
package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.payment.StoreAndForwardEnabledSetting;
import com.squareup.server.account.status.AccountStatusResponse;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class AccountStatusSettings_Factory implements Factory<AccountStatusSettings> {
  private final Provider<AccountStatusProvider> accountStatusProvider;

  /**
   * Passed through unresolved, so the settings object receives the provider itself rather than one
   * response taken at construction time.
   */
  private final Provider<AccountStatusResponse> statusProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CatalogIntegrationController>
      catalogIntegrationControllerProvider;

  private final Provider<StoreAndForwardEnabledSetting>
      storeAndForwardEnabledSettingProvider;

  public AccountStatusSettings_Factory(
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<AccountStatusResponse> statusProvider,
      Provider<Locale> localeProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<StoreAndForwardEnabledSetting> storeAndForwardEnabledSettingProvider
  ) {  
    this.accountStatusProvider = accountStatusProvider;
    this.statusProvider = statusProvider;
    this.localeProvider = localeProvider;
    this.featuresProvider = featuresProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.storeAndForwardEnabledSettingProvider = storeAndForwardEnabledSettingProvider;
  }

  /**
   * Each call makes a fresh Lazy wrapper, so two settings objects built by this factory never
   * share a cached AccountStatusProvider.
   */
  @Override public AccountStatusSettings get() {  
    return newInstance(
        DoubleCheck.lazy(accountStatusProvider),
        statusProvider,
        localeProvider,
        featuresProvider.get(),
        catalogIntegrationControllerProvider.get(),
        storeAndForwardEnabledSettingProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AccountStatusSettings_Factory create(
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<AccountStatusResponse> statusProvider,
      Provider<Locale> localeProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<StoreAndForwardEnabledSetting> storeAndForwardEnabledSettingProvider) {
    return
        new AccountStatusSettings_Factory(
            accountStatusProvider,
            statusProvider,
            localeProvider,
            featuresProvider,
            catalogIntegrationControllerProvider,
            storeAndForwardEnabledSettingProvider);
  }

  /**
   * Builds the settings without a factory; the caller must supply the Lazy and the resolved values
   * itself.
   */
  public static AccountStatusSettings newInstance(
      Lazy<AccountStatusProvider> accountStatusProvider,
      Provider<AccountStatusResponse> statusProvider,
      Provider<Locale> localeProvider,
      Features features,
      CatalogIntegrationController catalogIntegrationController,
      StoreAndForwardEnabledSetting storeAndForwardEnabledSetting) {
    return
        new AccountStatusSettings(
            accountStatusProvider,
            statusProvider,
            localeProvider,
            features,
            catalogIntegrationController,
            storeAndForwardEnabledSetting);
  }
}
