/*
 * Dagger factory for CashManagementSectionController, with one provider for each constructor
 * dependency: Flow, the cash drawer shift manager factory, cash management settings and the
 * sidebar refresher. get resolves all four on every call and builds a new controller through
 * newInstance, caching nothing itself. create wraps providers, while newInstance takes resolved
 * values directly.
 */
package com.squareup.ui.settings.cashmanagement;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CashManagementSectionController_Factory implements Factory<CashManagementSectionController> {
  private final Provider<Flow> flowProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  public CashManagementSectionController_Factory(
      Provider<Flow> flowProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    this.flowProvider = flowProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
  }

  @Override
  public CashManagementSectionController get() {
    // Values are passed in constructor order: flow, shift manager factory, settings, then sidebar
    // refresher.
    return newInstance(flowProvider.get(), cashDrawerShiftManagerFactoryProvider.get(), cashManagementSettingsProvider.get(), sidebarRefresherProvider.get());
  }

  public static CashManagementSectionController_Factory create(
      Provider<Flow> flowProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    return new CashManagementSectionController_Factory(flowProvider, cashDrawerShiftManagerFactoryProvider, cashManagementSettingsProvider, sidebarRefresherProvider);
  }

  /**
   * Calls the package-visible constructor, which code outside this package cannot reach directly.
   */
  public static CashManagementSectionController newInstance(Flow flow,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      CashManagementSettings cashManagementSettings, SidebarRefresher sidebarRefresher) {
    return new CashManagementSectionController(flow, cashDrawerShiftManagerFactory, cashManagementSettings, sidebarRefresher);
  }
}
