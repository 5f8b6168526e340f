/*
 * Supplies RealSquarewaveLibraryFactory instances built from a provider of the parent component.
 * Each get() reads the parent provider again and constructs a new factory, with no caching.
 * newInstance serves callers that already hold a parent component and skips the provider.
 */
package com.squareup.squarewave.library;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSquarewaveLibraryFactory_Factory implements Factory<RealSquarewaveLibraryFactory> {
  private final Provider<SquarewaveLibraryComponent.ParentComponent> parentComponentProvider;

  public RealSquarewaveLibraryFactory_Factory(
      Provider<SquarewaveLibraryComponent.ParentComponent> parentComponentProvider) {
    this.parentComponentProvider = parentComponentProvider;
  }

  @Override
  public RealSquarewaveLibraryFactory get() {
    return newInstance(parentComponentProvider.get());
  }

  public static RealSquarewaveLibraryFactory_Factory create(
      Provider<SquarewaveLibraryComponent.ParentComponent> parentComponentProvider) {
    return new RealSquarewaveLibraryFactory_Factory(parentComponentProvider);
  }

  public static RealSquarewaveLibraryFactory newInstance(
      SquarewaveLibraryComponent.ParentComponent parentComponent) {
    return new RealSquarewaveLibraryFactory(parentComponent);
  }
}
