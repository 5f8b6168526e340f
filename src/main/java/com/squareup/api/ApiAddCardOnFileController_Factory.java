/*
 * Dagger Factory for ApiAddCardOnFileController that holds one Provider per constructor argument.
 * On each get() it pulls a value from every provider and hands them to newInstance, so each call
 * yields a new controller. The provider order (clock, analytics, resources, requestController)
 * matches the constructor's parameter order, so a change to one must be made in both. create only
 * wraps the four providers and resolves nothing until get() is called.
 */
package com.squareup.api;

import android.content.res.Resources;

import com.squareup.analytics.Analytics;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiAddCardOnFileController_Factory
    implements Factory<ApiAddCardOnFileController> {
  private final Provider<Clock> clockProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<ApiRequestController> requestControllerProvider;

  public ApiAddCardOnFileController_Factory(
      Provider<Clock> clockProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<ApiRequestController> requestControllerProvider) {
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.requestControllerProvider = requestControllerProvider;
  }

  @Override
  public ApiAddCardOnFileController get() {
    return newInstance(
        clockProvider.get(),
        analyticsProvider.get(),
        resourcesProvider.get(),
        requestControllerProvider.get());
  }

  public static ApiAddCardOnFileController_Factory create(
      Provider<Clock> clockProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<ApiRequestController> requestControllerProvider) {
    return new ApiAddCardOnFileController_Factory(
        clockProvider, analyticsProvider, resourcesProvider, requestControllerProvider);
  }

  public static ApiAddCardOnFileController newInstance(
      Clock clock,
      Analytics analytics,
      Resources resources,
      ApiRequestController requestController) {
    return new ApiAddCardOnFileController(clock, analytics, resources, requestController);
  }
}
