/*
 * Dagger factory for the nested PaymentFlowTaskProvider.Factory class, wired from five providers:
 * account status settings, a server clock, the currency code, features and analytics. The
 * providers are stored when the factory is created and read only inside get(), which fetches one
 * value from each and forwards them to newInstance(). newInstance() calls the nested class's
 * constructor with the same five values in the same order, so a change to that constructor's
 * parameters has to be matched in all three places here.
 */
package com.squareup.payment;

import com.squareup.account.ServerClock;
import com.squareup.analytics.Analytics;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFlowTaskProvider_Factory_Factory
    implements Factory<PaymentFlowTaskProvider.Factory> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ServerClock> serverClockProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  public PaymentFlowTaskProvider_Factory_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ServerClock> serverClockProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.serverClockProvider = serverClockProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call fetches fresh values and returns a new PaymentFlowTaskProvider.Factory; any sharing
   * comes from the providers' scoping.
   */
  @Override
  public PaymentFlowTaskProvider.Factory get() {
    return newInstance(
        settingsProvider.get(),
        serverClockProvider.get(),
        currencyCodeProvider.get(),
        featuresProvider.get(),
        analyticsProvider.get());
  }

  public static PaymentFlowTaskProvider_Factory_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ServerClock> serverClockProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider) {
    return new PaymentFlowTaskProvider_Factory_Factory(
        settingsProvider,
        serverClockProvider,
        currencyCodeProvider,
        featuresProvider,
        analyticsProvider);
  }

  /**
   * Direct construction path that skips the providers, taking the five dependencies as ready
   * objects in constructor order.
   */
  public static PaymentFlowTaskProvider.Factory newInstance(
      AccountStatusSettings settings,
      ServerClock serverClock,
      CurrencyCode currencyCode,
      Features features,
      Analytics analytics) {
    return new PaymentFlowTaskProvider.Factory(
        settings, serverClock, currencyCode, features, analytics);
  }
}
