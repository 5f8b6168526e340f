/*
 * Builds TransactionHistoryListPresenter for Dagger from seventeen injected providers. Creating
 * the factory, directly or through create, only stores the providers. get resolves sixteen of them
 * to values and passes those values, through newInstance, to the presenter's constructor. The
 * Locale provider is the exception: it is passed through unresolved, so the presenter can read the
 * locale whenever it needs it instead of having it fixed at creation. Every get builds a new
 * presenter.
 */
package com.squareup.ui.activity;

import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.DayAndDateFormatter;
import com.squareup.text.Formatter;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.util.Locale;

import javax.inject.Provider;

public final class TransactionHistoryListPresenter_Factory implements Factory<TransactionHistoryListPresenter> {
  private final Provider<Device> deviceProvider;

  /**
   * Kept as a provider all the way into the presenter and never resolved in get.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<DayAndDateFormatter> dayAndDateFormatterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  /**
   * Resolved in get like the others and passed as the presenter's
   * ShowFullHistoryPermissionController argument.
   */
  private final Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider;

  private final Provider<TransactionHistory> transactionHistoryProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  /**
   * The instant deposit runner and analytics are the last two arguments, in that order.
   */
  private final Provider<InstantDepositRunner> instantDepositRunnerProvider;

  private final Provider<InstantDepositAnalytics> instantDepositAnalyticsProvider;

  /**
   * Stores each provider unchanged. No provider is called here, so building the factory never
   * creates any dependency.
   */
  public TransactionHistoryListPresenter_Factory(Provider<Device> deviceProvider,
      Provider<Locale> localeProvider, Provider<DayAndDateFormatter> dayAndDateFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<InstantDepositAnalytics> instantDepositAnalyticsProvider) {
    this.deviceProvider = deviceProvider;
    this.localeProvider = localeProvider;
    this.dayAndDateFormatterProvider = dayAndDateFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.showFullHistoryPermissionProvider = showFullHistoryPermissionProvider;
    this.transactionHistoryProvider = transactionHistoryProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
    this.instantDepositRunnerProvider = instantDepositRunnerProvider;
    this.instantDepositAnalyticsProvider = instantDepositAnalyticsProvider;
  }

  @Override
  public TransactionHistoryListPresenter get() {
    // localeProvider has no get call, which matches the Provider<Locale> parameter of newInstance.
    // The other sixteen providers are resolved here in parameter order, and one that throws aborts
    // the build.
    return newInstance(deviceProvider.get(), localeProvider, dayAndDateFormatterProvider.get(), moneyFormatterProvider.get(), connectivityMonitorProvider.get(), featuresProvider.get(), settingsProvider.get(), resProvider.get(), flowProvider.get(), employeeManagementProvider.get(), employeePermissionEnforcerProvider.get(), showFullHistoryPermissionProvider.get(), transactionHistoryProvider.get(), selectedTransactionProvider.get(), expiryCalculatorProvider.get(), instantDepositRunnerProvider.get(), instantDepositAnalyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same seventeen parameters in the same order.
   */
  public static TransactionHistoryListPresenter_Factory create(Provider<Device> deviceProvider,
      Provider<Locale> localeProvider, Provider<DayAndDateFormatter> dayAndDateFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<InstantDepositAnalytics> instantDepositAnalyticsProvider) {
    return new TransactionHistoryListPresenter_Factory(deviceProvider, localeProvider, dayAndDateFormatterProvider, moneyFormatterProvider, connectivityMonitorProvider, featuresProvider, settingsProvider, resProvider, flowProvider, employeeManagementProvider, employeePermissionEnforcerProvider, showFullHistoryPermissionProvider, transactionHistoryProvider, selectedTransactionProvider, expiryCalculatorProvider, instantDepositRunnerProvider, instantDepositAnalyticsProvider);
  }

  /**
   * The second parameter is a Provider rather than a Locale, so callers must pass something that
   * yields the locale on demand.
   */
  public static TransactionHistoryListPresenter newInstance(Device device,
      Provider<Locale> localeProvider,
      DayAndDateFormatter dayAndDateFormatter, Formatter<Money> moneyFormatter,
      ConnectivityMonitor connectivityMonitor, Features features, AccountStatusSettings settings,
      Res res, Flow flow, EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      ShowFullHistoryPermissionController showFullHistoryPermissionController,
      TransactionHistory transactionHistory, SelectedTransaction selectedTransaction,
      ExpiryCalculator expiryCalculator, InstantDepositRunner instantDepositRunner,
      InstantDepositAnalytics instantDepositAnalytics) {
    // The positional arguments mirror the presenter's constructor. Here features comes before
    // settings, the reverse of the detail factory's order.
    return new TransactionHistoryListPresenter(device, localeProvider, dayAndDateFormatter, moneyFormatter, connectivityMonitor, features, settings, res, flow, employeeManagement, employeePermissionEnforcer, showFullHistoryPermissionController, transactionHistory, selectedTransaction, expiryCalculator, instantDepositRunner, instantDepositAnalytics);
  }
}
