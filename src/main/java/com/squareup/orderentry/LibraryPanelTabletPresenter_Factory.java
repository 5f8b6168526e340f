/*
 * Builds LibraryPanelTabletPresenter for Dagger from six providers held in the constructor's
 * parameter order. get draws one value from each provider and passes them to newInstance, which
 * calls the presenter's constructor, so each get returns a new presenter; create is a static
 * shorthand for the constructor. Any change to the presenter's constructor parameters must be
 * matched here in the fields, both factory methods and the argument order.
 */
package com.squareup.orderentry;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryPanelTabletPresenter_Factory
    implements Factory<LibraryPanelTabletPresenter> {
  /**
   * One provider per presenter constructor parameter, kept in the same order.
   */
  private final Provider<Device> deviceProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<CheckoutLibraryListPresenter> libraryListPresenterProvider;

  /**
   * Must supply the LegacyCheckoutLibraryList qualified manager that the presenter's constructor
   * asks for; the Provider type here carries no qualifier.
   */
  private final Provider<LibraryListStateManager> libraryListStateManagerProvider;

  private final Provider<Res> resProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  public LibraryPanelTabletPresenter_Factory(
      Provider<Device> deviceProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<CheckoutLibraryListPresenter> libraryListPresenterProvider,
      Provider<LibraryListStateManager> libraryListStateManagerProvider,
      Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.deviceProvider = deviceProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.libraryListPresenterProvider = libraryListPresenterProvider;
    this.libraryListStateManagerProvider = libraryListStateManagerProvider;
    this.resProvider = resProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  @Override
  public LibraryPanelTabletPresenter get() {
    // Providers are read on every call, not cached, so any scoping is left to the providers.
    return newInstance(
        deviceProvider.get(),
        orderEntryScreenStateProvider.get(),
        libraryListPresenterProvider.get(),
        libraryListStateManagerProvider.get(),
        resProvider.get(),
        catalogIntegrationControllerProvider.get());
  }

  public static LibraryPanelTabletPresenter_Factory create(
      Provider<Device> deviceProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<CheckoutLibraryListPresenter> libraryListPresenterProvider,
      Provider<LibraryListStateManager> libraryListStateManagerProvider,
      Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new LibraryPanelTabletPresenter_Factory(
        deviceProvider,
        orderEntryScreenStateProvider,
        libraryListPresenterProvider,
        libraryListStateManagerProvider,
        resProvider,
        catalogIntegrationControllerProvider);
  }

  /**
   * Lets callers build the presenter from ready values without providers.
   */
  public static LibraryPanelTabletPresenter newInstance(
      Device device,
      LegacyOrderEntryScreenState orderEntryScreenState,
      CheckoutLibraryListPresenter libraryListPresenter,
      LibraryListStateManager libraryListStateManager,
      Res res,
      CatalogIntegrationController catalogIntegrationController) {
    return new LibraryPanelTabletPresenter(
        device,
        orderEntryScreenState,
        libraryListPresenter,
        libraryListStateManager,
        res,
        catalogIntegrationController);
  }
}
