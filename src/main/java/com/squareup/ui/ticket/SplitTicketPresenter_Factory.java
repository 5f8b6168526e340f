/*
 * Dagger factory for SplitTicketPresenter. It holds one Provider for each constructor dependency.
 * Each get() calls get() on every provider and passes the values, in constructor order, to
 * newInstance, which builds a new presenter every time. Any reuse of one presenter across
 * injections is left to whatever wraps this factory. create builds the factory from providers, and
 * newInstance builds a presenter straight from already resolved values.
 */
package com.squareup.ui.ticket;

import com.squareup.analytics.Analytics;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.print.PrinterStations;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.cart.CartEntryViewModelFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class SplitTicketPresenter_Factory implements Factory<SplitTicketPresenter> {
  /**
   * Each provider field matches one presenter constructor parameter, declared in the same order in
   * which get() passes the values along.
   */
  private final Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider;

  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<Res> resProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SplitTicketCoordinator> coordinatorProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() is called.
   */
  public SplitTicketPresenter_Factory(
      Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<Res> resProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SplitTicketCoordinator> coordinatorProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<Flow> flowProvider) {
    this.cartEntryViewModelFactoryProvider = cartEntryViewModelFactoryProvider;
    this.actionBarProvider = actionBarProvider;
    this.resProvider = resProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.analyticsProvider = analyticsProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.flowProvider = flowProvider;
  }

  /**
   * Every call resolves all ten providers again and returns a separate presenter. The printer
   * stations provider is consulted here only so the presenter constructor can compute its
   * receipt-printer flag.
   */
  @Override
  public SplitTicketPresenter get() {
    return newInstance(
        cartEntryViewModelFactoryProvider.get(),
        actionBarProvider.get(),
        resProvider.get(),
        printerStationsProvider.get(),
        analyticsProvider.get(),
        coordinatorProvider.get(),
        voidCompSettingsProvider.get(),
        employeePermissionEnforcerProvider.get(),
        customerManagementSettingsProvider.get(),
        flowProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It is equivalent to
   * calling the constructor.
   */
  public static SplitTicketPresenter_Factory create(
      Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<Res> resProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SplitTicketCoordinator> coordinatorProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<Flow> flowProvider) {
    return new SplitTicketPresenter_Factory(
        cartEntryViewModelFactoryProvider,
        actionBarProvider,
        resProvider,
        printerStationsProvider,
        analyticsProvider,
        coordinatorProvider,
        voidCompSettingsProvider,
        employeePermissionEnforcerProvider,
        customerManagementSettingsProvider,
        flowProvider);
  }

  /**
   * Builds a presenter from resolved dependencies without going through providers. The arguments
   * are forwarded unchanged, in the same order as the presenter's constructor parameters.
   */
  public static SplitTicketPresenter newInstance(
      CartEntryViewModelFactory cartEntryViewModelFactory, MarinActionBar actionBar, Res res,
      PrinterStations printerStations, Analytics analytics, SplitTicketCoordinator coordinator,
      VoidCompSettings voidCompSettings, EmployeePermissionEnforcer employeePermissionEnforcer,
      CustomerManagementSettings customerManagementSettings, Flow flow) {
    return new SplitTicketPresenter(cartEntryViewModelFactory, actionBar, res, printerStations,
        analytics, coordinator, voidCompSettings, employeePermissionEnforcer,
        customerManagementSettings, flow);
  }
}
