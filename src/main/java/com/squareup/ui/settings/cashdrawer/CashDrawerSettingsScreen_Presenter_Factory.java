/*
 * Supplies CashDrawerSettingsScreen.Presenter objects by fetching core settings parameters,
 * Analytics, a CashDrawerTracker and an EmployeePermissionEnforcer from four providers on each
 * get() call. The presenter's constructor is package-private, so only code in this package, such
 * as newInstance() here, can call it. create() wraps the providers, and newInstance() builds a
 * presenter from values already in hand.
 */
package com.squareup.ui.settings.cashdrawer;

import com.squareup.analytics.Analytics;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.ui.settings.SettingsSectionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashDrawerSettingsScreen_Presenter_Factory
    implements Factory<CashDrawerSettingsScreen.Presenter> {
  /**
   * CoreParameters are the inputs required by SettingsSectionPresenter, the presenter's
   * superclass.
   */
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public CashDrawerSettingsScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.analyticsProvider = analyticsProvider;
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public CashDrawerSettingsScreen.Presenter get() {
    // The order core parameters, analytics, tracker, enforcer matches the presenter constructor.
    // The tracker the presenter will listen to is whatever cashDrawerTrackerProvider returns here.
    return newInstance(
        coreParametersProvider.get(),
        analyticsProvider.get(),
        cashDrawerTrackerProvider.get(),
        employeePermissionEnforcerProvider.get());
  }

  public static CashDrawerSettingsScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new CashDrawerSettingsScreen_Presenter_Factory(
        coreParametersProvider,
        analyticsProvider,
        cashDrawerTrackerProvider,
        employeePermissionEnforcerProvider);
  }

  public static CashDrawerSettingsScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters params,
      Analytics analytics,
      CashDrawerTracker cashDrawerTracker,
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    // Values pass straight through, so whether the tracker or enforcer is shared across presenters
    // is decided by the providers that produced them.
    return new CashDrawerSettingsScreen.Presenter(
        params, analytics, cashDrawerTracker, employeePermissionEnforcer);
  }
}
