/*
 * Fills the injected fields of an existing FavoritePageView. injectMembers resolves each of the
 * four providers once per call. It assigns the results through static helpers that write the
 * view's fields directly, so those fields must be reachable from this package. The helpers can
 * also be called one at a time with explicit values.
 */
package com.squareup.orderentry;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.util.Device;
import com.squareup.util.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritePageView_MembersInjector implements MembersInjector<FavoritePageView> {
  private final Provider<Device> deviceProvider;

  private final Provider<FavoritePageScreen.Presenter> presenterProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  public FavoritePageView_MembersInjector(
      Provider<Device> deviceProvider,
      Provider<FavoritePageScreen.Presenter> presenterProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.deviceProvider = deviceProvider;
    this.presenterProvider = presenterProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, holding the given providers without calling
   * them.
   */
  public static MembersInjector<FavoritePageView> create(
      Provider<Device> deviceProvider,
      Provider<FavoritePageScreen.Presenter> presenterProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new FavoritePageView_MembersInjector(deviceProvider, presenterProvider, toastFactoryProvider, catalogIntegrationControllerProvider);
  }

  @Override
  public void injectMembers(FavoritePageView instance) {
    // Fields are set in this order, so a provider that throws leaves the later fields unset.
    injectDevice(instance, deviceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectCatalogIntegrationController(instance, catalogIntegrationControllerProvider.get());
  }

  public static void injectDevice(FavoritePageView instance, Device device) {
    instance.device = device;
  }

  /**
   * Accepts Object and casts, so a value that is not a FavoritePageScreen.Presenter fails with
   * ClassCastException before the assignment. A null passes through the cast.
   */
  public static void injectPresenter(FavoritePageView instance,
      Object presenter) {
    instance.presenter = (FavoritePageScreen.Presenter) presenter;
  }

  public static void injectToastFactory(FavoritePageView instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  public static void injectCatalogIntegrationController(FavoritePageView instance,
      CatalogIntegrationController catalogIntegrationController) {
    instance.catalogIntegrationController = catalogIntegrationController;
  }
}
