/*
 * Builds PaidInOutScreen.Presenter instances for dagger. The constructor keeps eight providers.
 * Each get() call pulls one value from every provider and passes them to newInstance, which calls
 * the Presenter constructor in the same argument order. create is a static way to build the
 * factory from the same providers. Whether the presenter's dependencies are new or shared depends
 * on the providers passed in, not on this class.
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

public final class PaidInOutCardScreen_Presenter_Factory implements Factory<PaidInOutCardScreen.Presenter> {
  /**
   * Providers are held instead of values, so no dependency is resolved until get() is called.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * Supplies the currency in which the presenter's running paid in/out total starts at zero.
   */
  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  private final Provider<PaidInOutHistoryRowBinder> paidInOutHistoryRowBinderProvider;

  public PaidInOutCardScreen_Presenter_Factory(Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider, Provider<CashDrawerTracker> cashDrawerTrackerProvider,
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

  /**
   * Resolves every provider in constructor order on each call, so two calls give two separate
   * presenters even when some of their dependencies are shared.
   */
  @Override public PaidInOutCardScreen.Presenter get() {
    return newInstance(flowProvider.get(), resProvider.get(), cashDrawerShiftManagerFactoryProvider.get(), priceLocaleHelperProvider.get(), moneyFormatterProvider.get(), currencyProvider.get(), cashDrawerTrackerProvider.get(), paidInOutHistoryRowBinderProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor; it only wraps the
   * providers and resolves nothing yet.
   */
  public static PaidInOutCardScreen_Presenter_Factory create(Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider, Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<PaidInOutHistoryRowBinder> paidInOutHistoryRowBinderProvider) {
    return new PaidInOutCardScreen_Presenter_Factory(flowProvider, resProvider, cashDrawerShiftManagerFactoryProvider, priceLocaleHelperProvider, moneyFormatterProvider, currencyProvider, cashDrawerTrackerProvider, paidInOutHistoryRowBinderProvider);
  }

  /**
   * Lets callers build a presenter from ready values without providers. The argument order must
   * match the Presenter constructor, which keeps flow and res for itself and passes the other six
   * to PaidInOutScreenPresenter.
   */
  public static PaidInOutCardScreen.Presenter newInstance(Flow flow, Res res,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      PriceLocaleHelper priceLocaleHelper, Formatter<Money> moneyFormatter, CurrencyCode currency,
      CashDrawerTracker cashDrawerTracker,
      PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
    return new PaidInOutCardScreen.Presenter(flow, res, cashDrawerShiftManagerFactory, priceLocaleHelper, moneyFormatter, currency, cashDrawerTracker, paidInOutHistoryRowBinder);
  }
}
