/*
 * Builds BillHistoryRunner from one javax.inject Provider per constructor dependency, through
 * Dagger's Factory interface. The instance get() calls each provider and passes the sixteen values
 * to newInstance, which calls the constructor in the same order. The static create method only
 * stores the providers and builds nothing until get() is called. Because newInstance passes its
 * arguments by position, adding or reordering a constructor parameter requires the same change
 * here in the fields, the constructor, get(), create and newInstance.
 */
package com.squareup.ui.activity;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.activity.TransactionHistoryUpdater;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Holds providers only; the factory keeps no runner of its own, so each get() call runs the
 * constructor again.
 */
public final class BillHistoryRunner_Factory implements Factory<BillHistoryRunner> {
  private final Provider<Features> featuresProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<TransactionHistory> transactionHistoryProvider;

  private final Provider<TransactionHistoryUpdater> transactionHistoryUpdaterProvider;

  private final Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<CurrentBill> currentBillProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Res> resProvider;

  private final Provider<ActivityIssueRefundStarter> activityIssueRefundStarterProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<ExchangesHost> exchangesHostProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * The provider parameters are in the same order as the BillHistoryRunner constructor, and each
   * one is stored unchanged.
   */
  public BillHistoryRunner_Factory(
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<TransactionHistoryUpdater> transactionHistoryUpdaterProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Clock> clockProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Res> resProvider,
      Provider<ActivityIssueRefundStarter> activityIssueRefundStarterProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<Transaction> transactionProvider) {
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.transactionHistoryProvider = transactionHistoryProvider;
    this.transactionHistoryUpdaterProvider = transactionHistoryUpdaterProvider;
    this.legacyTransactionsHistoryProvider = legacyTransactionsHistoryProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.currentBillProvider = currentBillProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.clockProvider = clockProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.resProvider = resProvider;
    this.activityIssueRefundStarterProvider = activityIssueRefundStarterProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.exchangesHostProvider = exchangesHostProvider;
    this.transactionProvider = transactionProvider;
  }

  /**
   * Calls each provider once per get(), in constructor order. A provider that hands out fresh
   * objects therefore gives each runner its own copy.
   */
  @Override
  public BillHistoryRunner get() {
    return newInstance(
        featuresProvider.get(),
        flowProvider.get(),
        transactionHistoryProvider.get(),
        transactionHistoryUpdaterProvider.get(),
        legacyTransactionsHistoryProvider.get(),
        selectedTransactionProvider.get(),
        currentBillProvider.get(),
        employeePermissionEnforcerProvider.get(),
        clockProvider.get(),
        connectivityMonitorProvider.get(),
        resProvider.get(),
        activityIssueRefundStarterProvider.get(),
        orderPrintingDispatcherProvider.get(),
        hudToasterProvider.get(),
        exchangesHostProvider.get(),
        transactionProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory; no provider is called until get() runs.
   */
  public static BillHistoryRunner_Factory create(
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<TransactionHistoryUpdater> transactionHistoryUpdaterProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Clock> clockProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Res> resProvider,
      Provider<ActivityIssueRefundStarter> activityIssueRefundStarterProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<Transaction> transactionProvider) {
    return new BillHistoryRunner_Factory(featuresProvider, flowProvider,
        transactionHistoryProvider, transactionHistoryUpdaterProvider,
        legacyTransactionsHistoryProvider, selectedTransactionProvider, currentBillProvider,
        employeePermissionEnforcerProvider, clockProvider, connectivityMonitorProvider, resProvider,
        activityIssueRefundStarterProvider, orderPrintingDispatcherProvider, hudToasterProvider,
        exchangesHostProvider, transactionProvider);
  }

  /**
   * Passes the arguments straight to the constructor by position. Two parameters of the same type
   * in the wrong order would still compile, so the order must stay matched to BillHistoryRunner.
   */
  public static BillHistoryRunner newInstance(
      Features features,
      Flow flow,
      TransactionHistory transactionHistory,
      TransactionHistoryUpdater transactionHistoryUpdater,
      LegacyTransactionsHistory legacyTransactionsHistory,
      SelectedTransaction selectedTransaction,
      CurrentBill currentBill,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      Clock clock,
      ConnectivityMonitor connectivityMonitor,
      Res res,
      ActivityIssueRefundStarter activityIssueRefundStarter,
      OrderPrintingDispatcher orderPrintingDispatcher,
      HudToaster hudToaster,
      ExchangesHost exchangesHost,
      Transaction transaction) {
    // This constructor is package-private in BillHistoryRunner, so only code in
    // com.squareup.ui.activity can call it. That is why this factory lives in the same package.
    return new BillHistoryRunner(
        features,
        flow,
        transactionHistory,
        transactionHistoryUpdater,
        legacyTransactionsHistory,
        selectedTransaction,
        currentBill,
        employeePermissionEnforcer,
        clock,
        connectivityMonitor,
        res,
        activityIssueRefundStarter,
        orderPrintingDispatcher,
        hudToaster,
        exchangesHost,
        transaction);
  }
}
