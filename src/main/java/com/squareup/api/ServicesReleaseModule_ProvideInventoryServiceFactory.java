/*
 * Adapts ServicesReleaseModule.provideInventoryService to Dagger's Factory interface. Each get()
 * asks the captured Provider for a ServiceCreator and runs the static method, which throws
 * NullPointerException if the module returns null.
 */
package com.squareup.api;

import com.squareup.server.inventory.InventoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideInventoryServiceFactory
    implements Factory<InventoryService> {
  private final Provider<ServiceCreator> retrofitServiceCreatorProvider;

  public ServicesReleaseModule_ProvideInventoryServiceFactory(
      Provider<ServiceCreator> retrofitServiceCreatorProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
  }

  @Override
  public InventoryService get() {
    return provideInventoryService(retrofitServiceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideInventoryServiceFactory create(
      Provider<ServiceCreator> retrofitServiceCreatorProvider) {
    return new ServicesReleaseModule_ProvideInventoryServiceFactory(
        retrofitServiceCreatorProvider);
  }

  /**
   * Callable without a factory instance; it uses the same module method and null check as get().
   */
  public static InventoryService provideInventoryService(
      ServiceCreator retrofitServiceCreator) {
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideInventoryService(retrofitServiceCreator));
  }
}
