/*
 * Builds PaidInOutScreen.Presenter objects for Dagger from eight injected providers. create and
 * the constructor only store the providers. Each get() asks every provider for a value and passes
 * the values to newInstance, which calls the Presenter constructor. A new Presenter is therefore
 * built on each get() call, though the providers decide whether the dependencies handed to it are
 * shared. newInstance can also be called on its own with dependencies that are already resolved,
 * which skips the providers.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class PaidInOutScreen_Presenter_Factory implements Factory<PaidInOutScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  private final Provider<PaidInOutHistoryRowBinder> paidInOutHistoryRowBinderProvider;

  /**
   * Stores the providers without calling any of them; no dependency is resolved until get() runs.
   */
  public PaidInOutScreen_Presenter_Factory(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<PaidInOutHistoryRowBinder> paidInOutHistoryRowBinderProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyProvider = currencyProvider;
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
    this.paidInOutHistoryRowBinderProvider = paidInOutHistoryRowBinderProvider;
  }

  @Override
  public PaidInOutScreen.Presenter get() {
    // Each provider is called exactly once per get(), left to right, in the same order as the
    // Presenter constructor's parameters. A failure in any provider therefore stops construction
    // before the Presenter is created.
    return newInstance(flowProvider.get(), resProvider.get(), cashDrawerShiftManagerFactoryProvider.get(), priceLocaleHelperProvider.get(), moneyFormatterProvider.get(), currencyProvider.get(), cashDrawerTrackerProvider.get(), paidInOutHistoryRowBinderProvider.get());
  }

  /**
   * Returns a new factory on each call; the providers are passed through as they are, with no null
   * checks.
   */
  public static PaidInOutScreen_Presenter_Factory create(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<PaidInOutHistoryRowBinder> paidInOutHistoryRowBinderProvider) {
    return new PaidInOutScreen_Presenter_Factory(flowProvider, resProvider, cashDrawerShiftManagerFactoryProvider, priceLocaleHelperProvider, moneyFormatterProvider, currencyProvider, cashDrawerTrackerProvider, paidInOutHistoryRowBinderProvider);
  }

  /**
   * Hands the eight values straight to the Presenter constructor in this order. Any check on them,
   * including for null, is left to that constructor.
   */
  public static PaidInOutScreen.Presenter newInstance(Flow flow, Res res,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      PriceLocaleHelper priceLocaleHelper, Formatter<Money> moneyFormatter, CurrencyCode currency,
      CashDrawerTracker cashDrawerTracker, PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
    return new PaidInOutScreen.Presenter(flow, res, cashDrawerShiftManagerFactory, priceLocaleHelper, moneyFormatter, currency, cashDrawerTracker, paidInOutHistoryRowBinder);
  }
}
