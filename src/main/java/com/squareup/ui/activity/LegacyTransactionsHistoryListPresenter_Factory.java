/*
 * Builds LegacyTransactionsHistoryListPresenter instances for Dagger from seventeen injected
 * dependencies. The constructor, or the static create method, stores one Provider per dependency.
 * Each get() call then asks sixteen of those providers for a value and hands the results, plus the
 * locale provider itself, to newInstance, which calls the presenter constructor. The stored
 * providers are the only state shared between calls, so whether two presenters share a dependency
 * instance depends on how each provider is scoped.
 */
package com.squareup.ui.activity;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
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

/**
 * The rawtypes and unchecked suppressions cover the whole class. The class is final, and its only
 * state is the seventeen final provider fields, each set once in the constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegacyTransactionsHistoryListPresenter_Factory implements Factory<LegacyTransactionsHistoryListPresenter> {
  // Providers are kept unresolved, so building the factory creates none of the presenter's
  // dependencies; values are requested only inside get().
  private final Provider<Flow> flowProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<InstantDepositAnalytics> analyticsProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<CurrentBill> currentBillProvider;

  // Unlike the other fields, this provider is never resolved by the factory. get() forwards it as
  // is, so the presenter itself decides when, and how often, to read a Locale.
  private final Provider<Locale> localeProvider;

  private final Provider<InstantDepositRunner> instantDepositRunnerProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider;

  private final Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  private final Provider<DayAndDateFormatter> dayAndDateFormatterProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<Features> featuresProvider;

  // Every parameter has a distinct type, so passing arguments out of order fails to compile. The
  // same order is repeated in create, get() and newInstance and must stay aligned when a
  // dependency is added.
  public LegacyTransactionsHistoryListPresenter_Factory(Provider<Flow> flowProvider,
      Provider<Device> deviceProvider, Provider<InstantDepositAnalytics> analyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<Res> resProvider,
      Provider<CurrentBill> currentBillProvider, Provider<Locale> localeProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<DayAndDateFormatter> dayAndDateFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Features> featuresProvider) {
    this.flowProvider = flowProvider;
    this.deviceProvider = deviceProvider;
    this.analyticsProvider = analyticsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.resProvider = resProvider;
    this.currentBillProvider = currentBillProvider;
    this.localeProvider = localeProvider;
    this.instantDepositRunnerProvider = instantDepositRunnerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.showFullHistoryPermissionProvider = showFullHistoryPermissionProvider;
    this.legacyTransactionsHistoryProvider = legacyTransactionsHistoryProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
    this.dayAndDateFormatterProvider = dayAndDateFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.featuresProvider = featuresProvider;
  }

  // Each call returns a new presenter after calling get() on sixteen providers, left to right in
  // argument order. An unscoped provider yields a fresh dependency per presenter, while a scoped
  // one returns its shared instance. If one provider throws, no presenter is built, though
  // providers called before it have already produced their values.
  @Override
  public LegacyTransactionsHistoryListPresenter get() {
    // localeProvider is passed without .get() because newInstance and the presenter constructor
    // take a Provider<Locale>, not a Locale.
    return newInstance(flowProvider.get(), deviceProvider.get(), analyticsProvider.get(), moneyFormatterProvider.get(), perUnitFormatterProvider.get(), resProvider.get(), currentBillProvider.get(), localeProvider, instantDepositRunnerProvider.get(), employeePermissionEnforcerProvider.get(), showFullHistoryPermissionProvider.get(), legacyTransactionsHistoryProvider.get(), expiryCalculatorProvider.get(), dayAndDateFormatterProvider.get(), settingsProvider.get(), employeeManagementProvider.get(), featuresProvider.get());
  }

  // Static equivalent of the constructor: it takes the same seventeen providers in the same order
  // and returns a factory that has resolved none of them yet.
  public static LegacyTransactionsHistoryListPresenter_Factory create(Provider<Flow> flowProvider,
      Provider<Device> deviceProvider, Provider<InstantDepositAnalytics> analyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<Res> resProvider,
      Provider<CurrentBill> currentBillProvider, Provider<Locale> localeProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<DayAndDateFormatter> dayAndDateFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Features> featuresProvider) {
    return new LegacyTransactionsHistoryListPresenter_Factory(flowProvider, deviceProvider, analyticsProvider, moneyFormatterProvider, perUnitFormatterProvider, resProvider, currentBillProvider, localeProvider, instantDepositRunnerProvider, employeePermissionEnforcerProvider, showFullHistoryPermissionProvider, legacyTransactionsHistoryProvider, expiryCalculatorProvider, dayAndDateFormatterProvider, settingsProvider, employeeManagementProvider, featuresProvider);
  }

  // Builds a presenter directly from values the caller already holds, skipping the stored
  // providers; the caller must still supply a Provider<Locale>. get() is this method applied to
  // freshly resolved provider values.
  public static LegacyTransactionsHistoryListPresenter newInstance(Flow flow, Device device,
      InstantDepositAnalytics analytics, Formatter<Money> moneyFormatter,
      PerUnitFormatter perUnitFormatter, Res res, CurrentBill currentBill,
      Provider<Locale> localeProvider, InstantDepositRunner instantDepositRunner,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      ShowFullHistoryPermissionController showFullHistoryPermission,
      LegacyTransactionsHistory legacyTransactionsHistory, ExpiryCalculator expiryCalculator,
      DayAndDateFormatter dayAndDateFormatter, AccountStatusSettings settings,
      EmployeeManagement employeeManagement, Features features) {
    // Arguments go straight through in the order the presenter constructor declares them, with no
    // null checks.
    return new LegacyTransactionsHistoryListPresenter(flow, device, analytics, moneyFormatter, perUnitFormatter, res, currentBill, localeProvider, instantDepositRunner, employeePermissionEnforcer, showFullHistoryPermission, legacyTransactionsHistory, expiryCalculator, dayAndDateFormatter, settings, employeeManagement, features);
  }
}
