/*
 * Builds NavigationBarSalePresenter instances for Dagger. The constructor stores ten providers,
 * one for each presenter constructor parameter, and resolves none of them. Each get() resolves all
 * ten in parameter order and passes the values to newInstance, which is the only place that calls
 * the presenter constructor. create is a one-call wrapper around the constructor for wiring code.
 * Callers that already hold resolved values can call newInstance directly. Compared with the edit
 * factory, this one also supplies screen state, the cart drop-down and the permission enforcer,
 * which back the cart hiding and the long-press editing.
 */
package com.squareup.orderentry;

import com.squareup.analytics.Analytics;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class NavigationBarSalePresenter_Factory implements Factory<NavigationBarSalePresenter> {
  private final Provider<LegacyOrderEntryPages> orderEntryPagesProvider;

  /**
   * Screen state, cart drop-down and permission enforcer are the three providers the edit
   * presenter factory does not have; the sale presenter keeps them for its own behaviour.
   */
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<CartDropDownPresenter> cartDropDownPresenterProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<LibraryListStateManager> libraryListStateManagerProvider;

  public NavigationBarSalePresenter_Factory(
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<CartDropDownPresenter> cartDropDownPresenterProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Device> deviceProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<LibraryListStateManager> libraryListStateManagerProvider
  ) {
    this.orderEntryPagesProvider = orderEntryPagesProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.cartDropDownPresenterProvider = cartDropDownPresenterProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceProvider = deviceProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.libraryListStateManagerProvider = libraryListStateManagerProvider;
  }

  @Override
  public NavigationBarSalePresenter get() {
    // Every call resolves each provider again and builds a new presenter. This factory keeps no
    // cache, so whether dependencies are shared depends on their bindings.
    return newInstance(orderEntryPagesProvider.get(), orderEntryScreenStateProvider.get(), cartDropDownPresenterProvider.get(), employeePermissionEnforcerProvider.get(), flowProvider.get(), settingsProvider.get(), analyticsProvider.get(), deviceProvider.get(), tutorialCoreProvider.get(), libraryListStateManagerProvider.get());
  }

  public static NavigationBarSalePresenter_Factory create(
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<CartDropDownPresenter> cartDropDownPresenterProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Device> deviceProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<LibraryListStateManager> libraryListStateManagerProvider
  ) {
    // Equivalent to the constructor; the parameter order is identical, so wiring code can pass
    // providers straight through.
    return new NavigationBarSalePresenter_Factory(orderEntryPagesProvider, orderEntryScreenStateProvider, cartDropDownPresenterProvider, employeePermissionEnforcerProvider, flowProvider, settingsProvider, analyticsProvider, deviceProvider, tutorialCoreProvider, libraryListStateManagerProvider);
  }

  public static NavigationBarSalePresenter newInstance(LegacyOrderEntryPages orderEntryPages,
      LegacyOrderEntryScreenState orderEntryScreenState,
      CartDropDownPresenter cartDropDownPresenter,
      EmployeePermissionEnforcer employeePermissionEnforcer, Flow flow,
      AccountStatusSettings settings, Analytics analytics, Device device,
      TutorialCore tutorialCore, LibraryListStateManager libraryListStateManager) {
    // The argument order mirrors the presenter constructor, with flow before settings and the
    // library list last.
    return new NavigationBarSalePresenter(orderEntryPages, orderEntryScreenState, cartDropDownPresenter, employeePermissionEnforcer, flow, settings, analytics, device, tutorialCore, libraryListStateManager);
  }
}
