/*
 * Builds DetailSectionContainerViewFactory objects for Dagger injection. create wraps a
 * DetailSectionRenderer provider, and each get call asks that provider for a renderer and passes
 * it to newInstance, which calls the constructor directly.
 */
package com.squareup.features.invoices.widgets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailSectionContainerViewFactory_Factory implements Factory<DetailSectionContainerViewFactory> {
  private final Provider<DetailSectionRenderer> rendererProvider;

  public DetailSectionContainerViewFactory_Factory(
      Provider<DetailSectionRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public DetailSectionContainerViewFactory get() {
    // The provider is queried on every call, and no instance is cached here.
    return newInstance(rendererProvider.get());
  }

  public static DetailSectionContainerViewFactory_Factory create(
      Provider<DetailSectionRenderer> rendererProvider) {
    return new DetailSectionContainerViewFactory_Factory(rendererProvider);
  }

  public static DetailSectionContainerViewFactory newInstance(DetailSectionRenderer renderer) {
    return new DetailSectionContainerViewFactory(renderer);
  }
}
