/*
 * Fills the presenter and catalog integration controller fields of a CategoryDropDownView.
 * injectMembers resolves both providers on each call, presenter first, and assigns the results
 * through static helpers that write the package-visible fields directly. The view's
 * onFinishInflate uses both fields, so injection has to finish before it runs. A view injected
 * twice gets a new presenter only if the presenter provider supplies one.
 */
package com.squareup.orderentry;

import com.squareup.catalogapi.CatalogIntegrationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryDropDownView_MembersInjector implements MembersInjector<CategoryDropDownView> {
  private final Provider<CategoryDropDownPresenter> presenterProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  public CategoryDropDownView_MembersInjector(Provider<CategoryDropDownPresenter> presenterProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  public static MembersInjector<CategoryDropDownView> create(
      Provider<CategoryDropDownPresenter> presenterProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new CategoryDropDownView_MembersInjector(presenterProvider, catalogIntegrationControllerProvider);
  }

  @Override
  public void injectMembers(CategoryDropDownView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCatalogIntegrationController(instance, catalogIntegrationControllerProvider.get());
  }

  public static void injectPresenter(CategoryDropDownView instance,
      CategoryDropDownPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The view passes this controller to its CategoryAdapter, which consults it to choose the
   * all-items label.
   */
  public static void injectCatalogIntegrationController(CategoryDropDownView instance,
      CatalogIntegrationController catalogIntegrationController) {
    instance.catalogIntegrationController = catalogIntegrationController;
  }
}
