/*
 * Builds RealItemsApplet instances for Dagger from four providers. get() resolves the sections,
 * all-services section and catalog integration controller at once. It passes the PosContainer only
 * as a Lazy, so the container is not obtained while the applet is being built. create wraps the
 * providers, and newInstance calls the applet's constructor with the values.
 */
package com.squareup.ui.items;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealItemsApplet_Factory implements Factory<RealItemsApplet> {
  /**
   * Wrapped in a Lazy on each get() rather than resolved directly.
   */
  private final Provider<PosContainer> containerProvider;

  private final Provider<ItemsAppletSectionList> sectionsProvider;

  private final Provider<ItemsAppletSection.AllServices> allServicesSectionProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  /**
   * Keeps the four providers and resolves none of them.
   */
  public RealItemsApplet_Factory(
      Provider<PosContainer> containerProvider,
      Provider<ItemsAppletSectionList> sectionsProvider,
      Provider<ItemsAppletSection.AllServices> allServicesSectionProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.containerProvider = containerProvider;
    this.sectionsProvider = sectionsProvider;
    this.allServicesSectionProvider = allServicesSectionProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  @Override
  public RealItemsApplet get() {
    // DoubleCheck.lazy gives each new applet its own Lazy, which calls containerProvider once, on
    // first use, and keeps that value. The other three arguments are fetched right away, in
    // constructor order.
    return newInstance(
        DoubleCheck.lazy(containerProvider),
        sectionsProvider.get(),
        allServicesSectionProvider.get(),
        catalogIntegrationControllerProvider.get());
  }

  public static RealItemsApplet_Factory create(
      Provider<PosContainer> containerProvider,
      Provider<ItemsAppletSectionList> sectionsProvider,
      Provider<ItemsAppletSection.AllServices> allServicesSectionProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new RealItemsApplet_Factory(
        containerProvider,
        sectionsProvider,
        allServicesSectionProvider,
        catalogIntegrationControllerProvider);
  }

  /**
   * Takes the container already wrapped as a Lazy, so callers outside get() must supply their own
   * Lazy.
   */
  public static RealItemsApplet newInstance(
      Lazy<PosContainer> container,
      ItemsAppletSectionList sections,
      ItemsAppletSection.AllServices allServicesSection,
      CatalogIntegrationController catalogIntegrationController) {
    return new RealItemsApplet(
        container, sections, allServicesSection, catalogIntegrationController);
  }
}
