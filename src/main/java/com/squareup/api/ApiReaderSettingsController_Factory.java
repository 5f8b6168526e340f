/*
 * Dagger Factory for ApiReaderSettingsController that holds one Provider per constructor argument,
 * in the constructor's order: clock, analytics, requestController. Each get() fetches a value from
 * every provider and calls the package-private @Inject constructor, so every call yields a new
 * controller. create only wraps the providers, and newInstance builds a controller from values the
 * caller already has.
 */
package com.squareup.api;

import com.squareup.analytics.Analytics;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiReaderSettingsController_Factory
    implements Factory<ApiReaderSettingsController> {
  private final Provider<Clock> clockProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ApiRequestController> requestControllerProvider;

  public ApiReaderSettingsController_Factory(
      Provider<Clock> clockProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApiRequestController> requestControllerProvider) {
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.requestControllerProvider = requestControllerProvider;
  }

  @Override
  public ApiReaderSettingsController get() {
    // Calls the constructor directly instead of going through newInstance; both paths build the
    // controller the same way.
    return new ApiReaderSettingsController(
        clockProvider.get(), analyticsProvider.get(), requestControllerProvider.get());
  }

  public static ApiReaderSettingsController_Factory create(
      Provider<Clock> clockProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApiRequestController> requestControllerProvider) {
    return new ApiReaderSettingsController_Factory(
        clockProvider, analyticsProvider, requestControllerProvider);
  }

  public static ApiReaderSettingsController newInstance(
      Clock clock, Analytics analytics, ApiRequestController requestController) {
    return new ApiReaderSettingsController(clock, analytics, requestController);
  }
}
