/*
 * Creates RealTipWorkflow instances from four dependencies: the currency code, a money locale
 * helper, analytics and a buyer action bar text creator. The stored providers are resolved only
 * when get runs, once per call, and the values go straight to newInstance in constructor order.
 * CurrencyCode is provided rather than fixed, so each workflow takes whatever currency the
 * provider returns when that workflow is built.
 */
package com.squareup.checkoutflow.core.tip;

import com.squareup.analytics.Analytics;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTipWorkflow_Factory implements Factory<RealTipWorkflow> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BuyerActionBarTextCreator> textCreatorProvider;

  public RealTipWorkflow_Factory(Provider<CurrencyCode> currencyCodeProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider, Provider<Analytics> analyticsProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.textCreatorProvider = textCreatorProvider;
  }

  @Override
  public RealTipWorkflow get() {
    // None of the four providers is wrapped in a Lazy here, so every dependency is fetched before
    // the workflow exists.
    return newInstance(currencyCodeProvider.get(), moneyLocaleHelperProvider.get(), analyticsProvider.get(), textCreatorProvider.get());
  }

  public static RealTipWorkflow_Factory create(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider) {
    return new RealTipWorkflow_Factory(currencyCodeProvider, moneyLocaleHelperProvider, analyticsProvider, textCreatorProvider);
  }

  /**
   * newInstance builds a workflow from plain values without using any Provider; its parameter
   * order mirrors the constructor.
   */
  public static RealTipWorkflow newInstance(CurrencyCode currencyCode,
      MoneyLocaleHelper moneyLocaleHelper, Analytics analytics,
      BuyerActionBarTextCreator textCreator) {
    return new RealTipWorkflow(currencyCode, moneyLocaleHelper, analytics, textCreator);
  }
}
