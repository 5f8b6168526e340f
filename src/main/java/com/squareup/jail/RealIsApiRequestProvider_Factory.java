/*
 * Builds RealIsApiRequestProvider objects for Dagger, handing each one the ApiRequestController
 * taken from the stored provider. get() resolves that dependency and passes it to newInstance, so
 * both paths construct the object the same way.
 */
package com.squareup.jail;

import com.squareup.api.ApiRequestController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealIsApiRequestProvider_Factory implements Factory<RealIsApiRequestProvider> {
  private final Provider<ApiRequestController> apiRequestControllerProvider;

  public RealIsApiRequestProvider_Factory(
      Provider<ApiRequestController> apiRequestControllerProvider) {
    this.apiRequestControllerProvider = apiRequestControllerProvider;
  }

  @Override
  public RealIsApiRequestProvider get() {
    // The controller is fetched on every call rather than once at construction, so each get()
    // builds a new object.
    return newInstance(apiRequestControllerProvider.get());
  }

  public static RealIsApiRequestProvider_Factory create(
      Provider<ApiRequestController> apiRequestControllerProvider) {
    return new RealIsApiRequestProvider_Factory(apiRequestControllerProvider);
  }

  public static RealIsApiRequestProvider newInstance(ApiRequestController apiRequestController) {
    return new RealIsApiRequestProvider(apiRequestController);
  }
}
