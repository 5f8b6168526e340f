/*
 * Dagger factory for CatalogFeesJailKeeperService, whose only dependency is a
 * CatalogFeesPreloader. create() stores the provider without resolving it. Each get() resolves the
 * preloader at call time and passes it to newInstance, so the service receives whatever instance
 * the provider's binding yields.
 */
package com.squareup.catalogfees;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogFeesJailKeeperService_Factory implements Factory<CatalogFeesJailKeeperService> {
  private final Provider<CatalogFeesPreloader> catalogFeesPreloaderProvider;

  public CatalogFeesJailKeeperService_Factory(
      Provider<CatalogFeesPreloader> catalogFeesPreloaderProvider) {
    this.catalogFeesPreloaderProvider = catalogFeesPreloaderProvider;
  }

  @Override public CatalogFeesJailKeeperService get() {
    return newInstance(catalogFeesPreloaderProvider.get());
  }

  public static CatalogFeesJailKeeperService_Factory create(
      Provider<CatalogFeesPreloader> catalogFeesPreloaderProvider) {
    return new CatalogFeesJailKeeperService_Factory(catalogFeesPreloaderProvider);
  }

  public static CatalogFeesJailKeeperService newInstance(
      CatalogFeesPreloader catalogFeesPreloader) {
    return new CatalogFeesJailKeeperService(catalogFeesPreloader);
  }
}
