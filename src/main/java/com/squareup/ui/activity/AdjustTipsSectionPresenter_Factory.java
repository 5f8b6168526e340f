/*
 * Builds AdjustTipsSectionPresenter instances for Dagger from twenty Providers, one for each
 * constructor dependency of the presenter. create wraps a set of providers in a factory, get
 * resolves every provider on each call and hands the values to newInstance, and newInstance calls
 * the presenter constructor directly, so code that already holds the objects can skip the
 * providers. The factory keeps no state besides the providers it was given, so one factory can
 * serve any number of get calls.
 */
package com.squareup.ui.activity;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.bill.history.tips.CanSaveTipsWithoutSettling;
import com.squareup.papersignature.TenderStatusManager;
import com.squareup.papersignature.TenderTipAdjuster;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class AdjustTipsSectionPresenter_Factory implements Factory<AdjustTipsSectionPresenter> {
  /**
   * Each of the twenty final fields holds one Provider, in the same order as the presenter's
   * constructor parameters; they are set once in the constructor and afterwards only read by get.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<TenderTipAdjuster> tenderTipAdjusterProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  private final Provider<TransactionHistory> transactionHistoryProvider;

  private final Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider;

  private final Provider<AdjustTipConnectivityUtils> adjustTipConnectivityUtilsProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<CurrentBill> currentBillProvider;

  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<BillHistoryRunner> billHistoryRunnerProvider;

  private final Provider<CanSaveTipsWithoutSettling> canSaveTipsWithoutSettlingProvider;

  private final Provider<TenderStatusManager> tenderStatusManagerProvider;

  private final Provider<PosEs2CdpLogger> posCdpLoggerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs and a
   * factory can exist before its dependencies can be resolved. A null provider is not rejected
   * here; it only surfaces as a NullPointerException at the first get.
   */
  public AdjustTipsSectionPresenter_Factory(Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<TenderTipAdjuster> tenderTipAdjusterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<AdjustTipConnectivityUtils> adjustTipConnectivityUtilsProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<CurrentBill> currentBillProvider, Provider<CurrencyCode> currencyProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider, Provider<Flow> flowProvider,
      Provider<BillHistoryRunner> billHistoryRunnerProvider,
      Provider<CanSaveTipsWithoutSettling> canSaveTipsWithoutSettlingProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider,
      Provider<PosEs2CdpLogger> posCdpLoggerProvider) {
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.tenderTipAdjusterProvider = tenderTipAdjusterProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
    this.transactionHistoryProvider = transactionHistoryProvider;
    this.legacyTransactionsHistoryProvider = legacyTransactionsHistoryProvider;
    this.adjustTipConnectivityUtilsProvider = adjustTipConnectivityUtilsProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.currentBillProvider = currentBillProvider;
    this.currencyProvider = currencyProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.flowProvider = flowProvider;
    this.billHistoryRunnerProvider = billHistoryRunnerProvider;
    this.canSaveTipsWithoutSettlingProvider = canSaveTipsWithoutSettlingProvider;
    this.tenderStatusManagerProvider = tenderStatusManagerProvider;
    this.posCdpLoggerProvider = posCdpLoggerProvider;
  }

  @Override
  public AdjustTipsSectionPresenter get() {
    // Calls every provider's get in parameter order on each invocation, so each call returns a new
    // presenter; whether two presenters share a dependency depends on what the provider returns,
    // not on this factory. Java evaluates arguments left to right, so if one provider throws, the
    // providers after it are never called and no presenter is built.
    return newInstance(featuresProvider.get(), analyticsProvider.get(), resProvider.get(), moneyFormatterProvider.get(), tenderTipAdjusterProvider.get(), expiryCalculatorProvider.get(), transactionHistoryProvider.get(), legacyTransactionsHistoryProvider.get(), adjustTipConnectivityUtilsProvider.get(), selectedTransactionProvider.get(), currentBillProvider.get(), currencyProvider.get(), employeePermissionEnforcerProvider.get(), employeeManagementSettingsProvider.get(), employeeManagementProvider.get(), flowProvider.get(), billHistoryRunnerProvider.get(), canSaveTipsWithoutSettlingProvider.get(), tenderStatusManagerProvider.get(), posCdpLoggerProvider.get());
  }

  /**
   * Returns a new factory over the given providers and does nothing else. The fields, this method,
   * the constructor, get and newInstance all list the dependencies in the same order, so a
   * dependency added to the presenter has to go in at the same position in all five places.
   */
  public static AdjustTipsSectionPresenter_Factory create(Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<TenderTipAdjuster> tenderTipAdjusterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<AdjustTipConnectivityUtils> adjustTipConnectivityUtilsProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<CurrentBill> currentBillProvider, Provider<CurrencyCode> currencyProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider, Provider<Flow> flowProvider,
      Provider<BillHistoryRunner> billHistoryRunnerProvider,
      Provider<CanSaveTipsWithoutSettling> canSaveTipsWithoutSettlingProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider,
      Provider<PosEs2CdpLogger> posCdpLoggerProvider) {
    return new AdjustTipsSectionPresenter_Factory(featuresProvider, analyticsProvider, resProvider, moneyFormatterProvider, tenderTipAdjusterProvider, expiryCalculatorProvider, transactionHistoryProvider, legacyTransactionsHistoryProvider, adjustTipConnectivityUtilsProvider, selectedTransactionProvider, currentBillProvider, currencyProvider, employeePermissionEnforcerProvider, employeeManagementSettingsProvider, employeeManagementProvider, flowProvider, billHistoryRunnerProvider, canSaveTipsWithoutSettlingProvider, tenderStatusManagerProvider, posCdpLoggerProvider);
  }

  /**
   * Passes the twenty resolved objects straight to the presenter constructor in the same
   * positions, with no null checks, so a null argument reaches the presenter unchanged. All twenty
   * parameter types differ, so two swapped arguments fail to compile instead of being silently
   * wired to the wrong parameter.
   */
  public static AdjustTipsSectionPresenter newInstance(Features features, Analytics analytics,
      Res res, Formatter<Money> moneyFormatter, TenderTipAdjuster tenderTipAdjuster,
      ExpiryCalculator expiryCalculator, TransactionHistory transactionHistory,
      LegacyTransactionsHistory legacyTransactionsHistory,
      AdjustTipConnectivityUtils adjustTipConnectivityUtils,
      SelectedTransaction selectedTransaction, CurrentBill currentBill, CurrencyCode currency,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      EmployeeManagementSettings employeeManagementSettings,
      EmployeeManagement employeeManagement, Flow flow, BillHistoryRunner billHistoryRunner,
      CanSaveTipsWithoutSettling canSaveTipsWithoutSettling,
      TenderStatusManager tenderStatusManager, PosEs2CdpLogger posCdpLogger) {
    return new AdjustTipsSectionPresenter(features, analytics, res, moneyFormatter, tenderTipAdjuster, expiryCalculator, transactionHistory, legacyTransactionsHistory, adjustTipConnectivityUtils, selectedTransaction, currentBill, currency, employeePermissionEnforcer, employeeManagementSettings, employeeManagement, flow, billHistoryRunner, canSaveTipsWithoutSettling, tenderStatusManager, posCdpLogger);
  }
}
