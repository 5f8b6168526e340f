/*
 * Builds CheckoutEntryHandler instances for Dagger by holding one javax.inject Provider per
 * constructor dependency and resolving them when get() is called. The constructor and create()
 * only store the seventeen providers. get() asks each one for a value and hands the results, in
 * constructor order, to newInstance(), which calls the CheckoutEntryHandler constructor. Cogs is
 * the exception: it is passed on as a dagger Lazy built over its provider rather than as a
 * resolved value. The factory keeps no other state and caches nothing, so each get() produces a
 * fresh handler.
 */
package com.squareup.ui.main;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadEventSink;
import com.squareup.cogs.Cogs;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.items.EditItemGateway;
import com.squareup.ui.library.DiscountEntryScreenRunner;
import com.squareup.ui.library.PriceEntryScreenRunner;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CheckoutEntryHandler_Factory implements Factory<CheckoutEntryHandler> {
  /**
   * Each field is the source of one CheckoutEntryHandler dependency and is queried again on every
   * get(). Whether a query returns a shared or a new object depends on how the provider is bound,
   * not on this class.
   */
  private final Provider<Res> resProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<DiscountEntryScreenRunner> discountEntryScreenRunnerProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * get() never calls this provider directly; it wraps it with DoubleCheck.lazy so the handler can
   * put off obtaining Cogs until it first needs it.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<PriceEntryScreenRunner> priceEntryScreenRunnerProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<TransactionMetrics> transactionMetricsProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<EditItemGateway> editItemGatewayProvider;

  public CheckoutEntryHandler_Factory(
      Provider<Res> resProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<DiscountEntryScreenRunner> discountEntryScreenRunnerProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Transaction> transactionProvider,
      Provider<Cogs> cogsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<PriceEntryScreenRunner> priceEntryScreenRunnerProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<Features> featuresProvider,
      Provider<EditItemGateway> editItemGatewayProvider) {
    // Only references are stored here. No provider is asked for a value, so no dependency is
    // touched until get() runs.
    this.resProvider = resProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.discountEntryScreenRunnerProvider = discountEntryScreenRunnerProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.transactionProvider = transactionProvider;
    this.cogsProvider = cogsProvider;
    this.settingsProvider = settingsProvider;
    this.priceEntryScreenRunnerProvider = priceEntryScreenRunnerProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.featuresProvider = featuresProvider;
    this.editItemGatewayProvider = editItemGatewayProvider;
  }

  /**
   * Resolves the providers left to right in argument order, so if one throws, the later ones are
   * never asked. Each call yields a new CheckoutEntryHandler holding sixteen resolved objects plus
   * one Lazy.
   */
  @Override
  public CheckoutEntryHandler get() {
    // DoubleCheck.lazy returns a Lazy whose first get() calls cogsProvider and memoizes the result
    // with double-checked locking, so later calls on that same Lazy return the same Cogs. A
    // separate Lazy is made for each handler, so two handlers may each trigger their own lookup.
    return newInstance(
        resProvider.get(),
        orderEntryScreenStateProvider.get(),
        discountEntryScreenRunnerProvider.get(),
        currencyCodeProvider.get(),
        transactionProvider.get(),
        DoubleCheck.lazy(cogsProvider),
        settingsProvider.get(),
        priceEntryScreenRunnerProvider.get(),
        eventSinkProvider.get(),
        transactionMetricsProvider.get(),
        employeePermissionEnforcerProvider.get(),
        transactionInteractionsLoggerProvider.get(),
        employeeManagementProvider.get(),
        analyticsProvider.get(),
        flowProvider.get(),
        featuresProvider.get(),
        editItemGatewayProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory; like the constructor,
   * it resolves nothing.
   */
  public static CheckoutEntryHandler_Factory create(
      Provider<Res> resProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<DiscountEntryScreenRunner> discountEntryScreenRunnerProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Transaction> transactionProvider,
      Provider<Cogs> cogsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<PriceEntryScreenRunner> priceEntryScreenRunnerProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<Features> featuresProvider,
      Provider<EditItemGateway> editItemGatewayProvider) {
    return new CheckoutEntryHandler_Factory(
        resProvider,
        orderEntryScreenStateProvider,
        discountEntryScreenRunnerProvider,
        currencyCodeProvider,
        transactionProvider,
        cogsProvider,
        settingsProvider,
        priceEntryScreenRunnerProvider,
        eventSinkProvider,
        transactionMetricsProvider,
        employeePermissionEnforcerProvider,
        transactionInteractionsLoggerProvider,
        employeeManagementProvider,
        analyticsProvider,
        flowProvider,
        featuresProvider,
        editItemGatewayProvider);
  }

  /**
   * Builds a handler from values that are already resolved, bypassing the providers. Callers must
   * wrap Cogs in a Lazy themselves, because the handler constructor takes Lazy<Cogs>. Arguments
   * are forwarded unchanged and in the same order, so a new dependency has to be added to the
   * fields, the constructor, create(), get() and this method together.
   */
  public static CheckoutEntryHandler newInstance(
      Res res,
      LegacyOrderEntryScreenState orderEntryScreenState,
      DiscountEntryScreenRunner discountEntryScreenRunner,
      CurrencyCode currencyCode,
      Transaction transaction,
      Lazy<Cogs> cogsLazy,
      AccountStatusSettings settings,
      PriceEntryScreenRunner priceEntryScreenRunner,
      BadEventSink eventSink,
      TransactionMetrics transactionMetrics,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      TransactionInteractionsLogger transactionInteractionsLogger,
      EmployeeManagement employeeManagement,
      Analytics analytics,
      Flow flow,
      Features features,
      EditItemGateway editItemGateway) {
    return new CheckoutEntryHandler(
        res,
        orderEntryScreenState,
        discountEntryScreenRunner,
        currencyCode,
        transaction,
        cogsLazy,
        settings,
        priceEntryScreenRunner,
        eventSink,
        transactionMetrics,
        employeePermissionEnforcer,
        transactionInteractionsLogger,
        employeeManagement,
        analytics,
        flow,
        features,
        editItemGateway);
  }
}
