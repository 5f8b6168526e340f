/*
 * Supplies DrawerEmailScreen.Presenter instances to Dagger from seven providers, one per
 * constructor parameter. get() resolves every provider on each call and forwards the values to
 * newInstance, which calls the constructor in the same order. create() only stores the providers.
 * The scheduler and enforcer providers are plain Provider types here, so the caller of create()
 * decides which Scheduler and ThreadEnforcer the presenter gets. The @Main qualifier on the
 * presenter's constructor is not repeated on these types.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DrawerEmailScreen_Presenter_Factory implements Factory<DrawerEmailScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Becomes the presenter's main scheduler, which the presenter hands to its base class together
   * with the enforcer.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public DrawerEmailScreen_Presenter_Factory(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public DrawerEmailScreen.Presenter get() {
    // A new presenter is built on every get(). Any sharing between views comes from how this
    // factory is scoped, not from this method.
    return newInstance(
        flowProvider.get(),
        resProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get(),
        cashManagementSettingsProvider.get(),
        connectivityMonitorProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get());
  }

  public static DrawerEmailScreen_Presenter_Factory create(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new DrawerEmailScreen_Presenter_Factory(
        flowProvider,
        resProvider,
        cashDrawerShiftManagerFactoryProvider,
        cashManagementSettingsProvider,
        connectivityMonitorProvider,
        mainSchedulerProvider,
        threadEnforcerProvider);
  }

  /**
   * Arguments follow the constructor's order, where the shift manager factory comes before the
   * settings. That order, not the order the presenter assigns its fields, is the one that must be
   * kept when parameters change.
   */
  public static DrawerEmailScreen.Presenter newInstance(
      Flow flow,
      Res res,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      CashManagementSettings cashManagementSettings,
      ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer) {
    return new DrawerEmailScreen.Presenter(
        flow,
        res,
        cashDrawerShiftManagerFactory,
        cashManagementSettings,
        connectivityMonitor,
        mainScheduler,
        threadEnforcer);
  }
}
