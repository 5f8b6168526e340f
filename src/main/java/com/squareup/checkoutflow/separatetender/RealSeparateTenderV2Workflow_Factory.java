/*
 * Supplies RealSeparateTenderV2Workflow instances to Dagger, wiring in analytics, the currency
 * code, a money formatter and a money locale helper. The constructor captures the four providers
 * and leaves them untouched until get(), which resolves each one once and passes the results to
 * newInstance. create() builds the same factory statically from the providers, while newInstance()
 * constructs the workflow directly from values the caller already holds.
 */
package com.squareup.checkoutflow.separatetender;

import com.squareup.analytics.Analytics;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSeparateTenderV2Workflow_Factory
    implements Factory<RealSeparateTenderV2Workflow> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * The currency code comes through its own provider, so get() reads whatever that provider
   * returns at the moment of each call rather than a value fixed at construction.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  public RealSeparateTenderV2Workflow_Factory(Provider<Analytics> analyticsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    this.analyticsProvider = analyticsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
  }

  @Override
  public RealSeparateTenderV2Workflow get() {
    // Returns a new workflow each time, querying all four providers in the constructor's parameter
    // order.
    return newInstance(analyticsProvider.get(), currencyCodeProvider.get(), moneyFormatterProvider.get(), moneyLocaleHelperProvider.get());
  }

  public static RealSeparateTenderV2Workflow_Factory create(
      Provider<Analytics> analyticsProvider, Provider<CurrencyCode> currencyCodeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    return new RealSeparateTenderV2Workflow_Factory(analyticsProvider, currencyCodeProvider, moneyFormatterProvider, moneyLocaleHelperProvider);
  }

  public static RealSeparateTenderV2Workflow newInstance(Analytics analytics,
      CurrencyCode currencyCode, Formatter<Money> moneyFormatter,
      MoneyLocaleHelper moneyLocaleHelper) {
    return new RealSeparateTenderV2Workflow(analytics, currencyCode, moneyFormatter, moneyLocaleHelper);
  }
}
