/*
 * Builds TicketCompScreen.Presenter instances for Dagger from nine providers, one per constructor
 * argument of the presenter. The instance method get() pulls a fresh value from each provider and
 * delegates to newInstance, which calls the presenter constructor directly. create() is the static
 * entry point that wraps the providers in a factory. Argument order is the same in every method
 * and must match the presenter constructor, because all nine parameters are passed positionally.
 */
package com.squareup.ui.ticket;

import com.squareup.analytics.Analytics;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionComps;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.tickets.voidcomp.CompDiscountsCache;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class TicketCompScreen_Presenter_Factory
    implements Factory<TicketCompScreen.Presenter> {
  /**
   * Each provider is stored unchanged and only read when get() is called, so its value is resolved
   * at construction time of each presenter, not when the factory is built.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<CompDiscountsCache> compDiscountsCacheProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TransactionComps> transactionCompsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyProvider;

  public TicketCompScreen_Presenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider,
      Provider<CompDiscountsCache> compDiscountsCacheProvider,
      Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionComps> transactionCompsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider) {
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.compDiscountsCacheProvider = compDiscountsCacheProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.transactionCompsProvider = transactionCompsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyProvider = currencyProvider;
  }

  /**
   * Every call asks each provider again and builds a new presenter, so whether dependencies are
   * shared depends on the providers' own scoping.
   */
  @Override
  public TicketCompScreen.Presenter get() {
    return newInstance(
        analyticsProvider.get(),
        resProvider.get(),
        compDiscountsCacheProvider.get(),
        flowProvider.get(),
        transactionProvider.get(),
        transactionCompsProvider.get(),
        employeeManagementProvider.get(),
        moneyFormatterProvider.get(),
        currencyProvider.get());
  }

  /**
   * Only wraps the providers; no provider is called here.
   */
  public static TicketCompScreen_Presenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider,
      Provider<CompDiscountsCache> compDiscountsCacheProvider,
      Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionComps> transactionCompsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider) {
    return new TicketCompScreen_Presenter_Factory(
        analyticsProvider,
        resProvider,
        compDiscountsCacheProvider,
        flowProvider,
        transactionProvider,
        transactionCompsProvider,
        employeeManagementProvider,
        moneyFormatterProvider,
        currencyProvider);
  }

  /**
   * Passes the already-resolved values straight to the presenter constructor in the same
   * positional order, for callers that hold instances rather than providers.
   */
  public static TicketCompScreen.Presenter newInstance(Analytics analytics,
      Res res,
      CompDiscountsCache compDiscountsCache,
      Flow flow,
      Transaction transaction,
      TransactionComps transactionComps,
      EmployeeManagement employeeManagement,
      Formatter<Money> moneyFormatter,
      CurrencyCode currency) {
    return new TicketCompScreen.Presenter(
        analytics,
        res,
        compDiscountsCache,
        flow,
        transaction,
        transactionComps,
        employeeManagement,
        moneyFormatter,
        currency);
  }
}
