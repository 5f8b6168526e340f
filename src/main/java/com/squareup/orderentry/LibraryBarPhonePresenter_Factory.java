/*
 * Builds LibraryBarPhonePresenter for Dagger from six stored providers. Each get() call resolves
 * every provider once, in constructor order, and passes the values to newInstance, which calls the
 * @Inject constructor directly; create is a static alias of the constructor. The factory keeps no
 * state besides the providers, so whether the presenter's collaborators are shared between calls
 * depends on how those providers are bound.
 */
package com.squareup.orderentry;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryBarPhonePresenter_Factory
    implements Factory<LibraryBarPhonePresenter> {
  private final Provider<CheckoutLibraryListPresenter> libraryListPresenterProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<CategoryDropDownPresenter> categoryDropDownPresenterProvider;

  private final Provider<LibraryListStateManager> libraryListStateManagerProvider;

  private final Provider<Res> resProvider;

  private final Provider<CatalogIntegrationController>
      catalogIntegrationControllerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public LibraryBarPhonePresenter_Factory(
      Provider<CheckoutLibraryListPresenter> libraryListPresenterProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<CategoryDropDownPresenter> categoryDropDownPresenterProvider,
      Provider<LibraryListStateManager> libraryListStateManagerProvider,
      Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.libraryListPresenterProvider = libraryListPresenterProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.categoryDropDownPresenterProvider = categoryDropDownPresenterProvider;
    this.libraryListStateManagerProvider = libraryListStateManagerProvider;
    this.resProvider = resProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  @Override
  public LibraryBarPhonePresenter get() {
    // Resolves every provider again on each call, and no presenter is cached.
    return newInstance(libraryListPresenterProvider.get(),
        orderEntryScreenStateProvider.get(),
        categoryDropDownPresenterProvider.get(),
        libraryListStateManagerProvider.get(),
        resProvider.get(),
        catalogIntegrationControllerProvider.get());
  }

  public static LibraryBarPhonePresenter_Factory create(
      Provider<CheckoutLibraryListPresenter> libraryListPresenterProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<CategoryDropDownPresenter> categoryDropDownPresenterProvider,
      Provider<LibraryListStateManager> libraryListStateManagerProvider,
      Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new LibraryBarPhonePresenter_Factory(libraryListPresenterProvider, orderEntryScreenStateProvider, categoryDropDownPresenterProvider, libraryListStateManagerProvider, resProvider, catalogIntegrationControllerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no providers involved.
   */
  public static LibraryBarPhonePresenter newInstance(
      CheckoutLibraryListPresenter libraryListPresenter,
      LegacyOrderEntryScreenState orderEntryScreenState,
      CategoryDropDownPresenter categoryDropDownPresenter,
      LibraryListStateManager libraryListStateManager, Res res,
      CatalogIntegrationController catalogIntegrationController) {
    return new LibraryBarPhonePresenter(libraryListPresenter, orderEntryScreenState, categoryDropDownPresenter, libraryListStateManager, res, catalogIntegrationController);
  }
}
