/*
 * Adapts ServicesCommonModule.provideImageService to Dagger's Factory interface. create() stores a
 * Provider of ServiceCreator, and each get() pulls a creator from it and runs the static
 * provideImageService, which rejects a null result.
 */
package com.squareup.api;

import com.squareup.server.ImageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesCommonModule_ProvideImageServiceFactory
    implements Factory<ImageService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesCommonModule_ProvideImageServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public ImageService get() {
    return provideImageService(serviceCreatorProvider.get());
  }

  public static ServicesCommonModule_ProvideImageServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesCommonModule_ProvideImageServiceFactory(serviceCreatorProvider);
  }

  public static ImageService provideImageService(ServiceCreator sc) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(
        ServicesCommonModule.provideImageService(sc));
  }
}
