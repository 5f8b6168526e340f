/*
 * Builds BulkAdjustPresenter instances for dependency injection by implementing Dagger's Factory
 * interface over thirteen providers. The constructor, and the static create shorthand, only store
 * the providers. Each get() call asks every provider for a value once and passes the results
 * positionally to the static newInstance, which calls the presenter constructor. Many parameters
 * are distinct types, but the argument order in get, create and newInstance must stay aligned with
 * the presenter constructor, because the compiler cannot catch a swap between two same-typed
 * arguments.
 */
package com.squareup.ui.activity;

import com.squareup.activity.ExpiryCalculator;
import com.squareup.bill.history.tips.CanSaveTipsWithoutSettling;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Employees;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class BulkAdjustPresenter_Factory implements Factory<BulkAdjustPresenter> {
  /**
   * Providers are held unresolved: none is asked for a value until get() runs, so building this
   * factory does not build any dependency.
   */
  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<Res> resProvider;

  private final Provider<DateFormat> timeFormatProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<TendersAwaitingTipLoader> tendersLoaderProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<Employees> employeesProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<BulkAdjustRunner> bulkAdjustRunnerProvider;

  private final Provider<CanSaveTipsWithoutSettling> canSaveTipsWithoutSettlingProvider;

  /**
   * Only stores each provider; no argument is checked for null here, so a null provider fails
   * later inside get() rather than at construction.
   */
  public BulkAdjustPresenter_Factory(Provider<CurrencyCode> currencyProvider,
      Provider<Res> resProvider, Provider<DateFormat> timeFormatProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<TendersAwaitingTipLoader> tendersLoaderProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<Employees> employeesProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<BulkAdjustRunner> bulkAdjustRunnerProvider,
      Provider<CanSaveTipsWithoutSettling> canSaveTipsWithoutSettlingProvider) {
    this.currencyProvider = currencyProvider;
    this.resProvider = resProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.tendersLoaderProvider = tendersLoaderProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.employeesProvider = employeesProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.bulkAdjustRunnerProvider = bulkAdjustRunnerProvider;
    this.canSaveTipsWithoutSettlingProvider = canSaveTipsWithoutSettlingProvider;
  }

  @Override
  public BulkAdjustPresenter get() {
    // Every call builds a new presenter and asks each provider again; whether dependencies such as
    // the BulkAdjustRunner are shared between presenters depends on how those providers are
    // scoped, not on this factory.
    return newInstance(currencyProvider.get(), resProvider.get(), timeFormatProvider.get(), moneyFormatterProvider.get(), tendersLoaderProvider.get(), expiryCalculatorProvider.get(), employeeManagementSettingsProvider.get(), employeeManagementProvider.get(), employeeManagementModeDeciderProvider.get(), employeesProvider.get(), employeePermissionEnforcerProvider.get(), bulkAdjustRunnerProvider.get(), canSaveTipsWithoutSettlingProvider.get());
  }

  /**
   * Same result as calling the constructor directly, with the parameters passed through unchanged
   * and in the same order.
   */
  public static BulkAdjustPresenter_Factory create(Provider<CurrencyCode> currencyProvider,
      Provider<Res> resProvider, Provider<DateFormat> timeFormatProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<TendersAwaitingTipLoader> tendersLoaderProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<Employees> employeesProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<BulkAdjustRunner> bulkAdjustRunnerProvider,
      Provider<CanSaveTipsWithoutSettling> canSaveTipsWithoutSettlingProvider) {
    return new BulkAdjustPresenter_Factory(currencyProvider, resProvider, timeFormatProvider, moneyFormatterProvider, tendersLoaderProvider, expiryCalculatorProvider, employeeManagementSettingsProvider, employeeManagementProvider, employeeManagementModeDeciderProvider, employeesProvider, employeePermissionEnforcerProvider, bulkAdjustRunnerProvider, canSaveTipsWithoutSettlingProvider);
  }

  /**
   * Lets callers that already hold resolved values build a presenter without providers; values go
   * straight to the constructor with no checks or transformation.
   */
  public static BulkAdjustPresenter newInstance(CurrencyCode currency, Res res, DateFormat timeFormat,
      Formatter<Money> moneyFormatter, TendersAwaitingTipLoader tendersLoader,
      ExpiryCalculator expiryCalculator,
      EmployeeManagementSettings employeeManagementSettings,
      EmployeeManagement employeeManagement,
      EmployeeManagementModeDecider employeeManagementModeDecider, Employees employees,
      EmployeePermissionEnforcer employeePermissionEnforcer, BulkAdjustRunner bulkAdjustRunner,
      CanSaveTipsWithoutSettling canSaveTipsWithoutSettling) {
    return new BulkAdjustPresenter(currency, res, timeFormat, moneyFormatter, tendersLoader, expiryCalculator, employeeManagementSettings, employeeManagement, employeeManagementModeDecider, employees, employeePermissionEnforcer, bulkAdjustRunner, canSaveTipsWithoutSettling);
  }
}
