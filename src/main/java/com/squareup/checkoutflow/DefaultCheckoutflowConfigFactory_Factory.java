/*
 * Builds DefaultCheckoutflowConfigFactory from five providers: customer checkout settings, the
 * tender option lists factory, the cart-to-order converter, features and account status settings.
 * The constructor only stores them. Each get() calls all five in that order and passes the results
 * to newInstance, which calls the constructor by position. create mirrors the constructor's
 * parameters.
 */
package com.squareup.checkoutflow;

import com.squareup.buyercheckout.CustomerCheckoutSettings;
import com.squareup.sdk.orders.converter.CartToOrderConverter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCheckoutflowConfigFactory_Factory
    implements Factory<DefaultCheckoutflowConfigFactory> {
  private final Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider;

  private final Provider<TenderOptionListsFactory> tenderOptionListsFactoryProvider;

  private final Provider<CartToOrderConverter> cartToOrderConverterProvider;

  private final Provider<Features> featuresProvider;

  /**
   * This field is named settingsProvider but typed AccountStatusSettings. Injection matches on the
   * type, so the name carries no binding meaning.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  public DefaultCheckoutflowConfigFactory_Factory(
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<TenderOptionListsFactory> tenderOptionListsFactoryProvider,
      Provider<CartToOrderConverter> cartToOrderConverterProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.customerCheckoutSettingsProvider = customerCheckoutSettingsProvider;
    this.tenderOptionListsFactoryProvider = tenderOptionListsFactoryProvider;
    this.cartToOrderConverterProvider = cartToOrderConverterProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DefaultCheckoutflowConfigFactory get() {
    // All five dependencies are resolved eagerly, from left to right. If one provider throws, the
    // later providers are never called and no config factory is built.
    return newInstance(
        customerCheckoutSettingsProvider.get(),
        tenderOptionListsFactoryProvider.get(),
        cartToOrderConverterProvider.get(),
        featuresProvider.get(),
        settingsProvider.get());
  }

  public static DefaultCheckoutflowConfigFactory_Factory create(
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<TenderOptionListsFactory> tenderOptionListsFactoryProvider,
      Provider<CartToOrderConverter> cartToOrderConverterProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new DefaultCheckoutflowConfigFactory_Factory(
        customerCheckoutSettingsProvider,
        tenderOptionListsFactoryProvider,
        cartToOrderConverterProvider,
        featuresProvider,
        settingsProvider);
  }

  /**
   * Takes resolved values rather than providers, so a caller that already holds them can build the
   * config factory without Dagger. The argument order must match the constructor's exactly.
   */
  public static DefaultCheckoutflowConfigFactory newInstance(
      CustomerCheckoutSettings customerCheckoutSettings,
      TenderOptionListsFactory tenderOptionListsFactory,
      CartToOrderConverter cartToOrderConverter,
      Features features,
      AccountStatusSettings settings) {
    return new DefaultCheckoutflowConfigFactory(
        customerCheckoutSettings,
        tenderOptionListsFactory,
        cartToOrderConverter,
        features,
        settings);
  }
}
