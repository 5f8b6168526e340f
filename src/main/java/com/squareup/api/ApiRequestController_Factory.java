/*
 * Builds ApiRequestController instances for dependency injection from three providers for the
 * logger, the foreground-activity source and the latest-sequence preference. get() resolves each
 * provider on every call and forwards the results to the controller's constructor through
 * newInstance. Any reuse of a single controller has to come from the scope that wraps this
 * factory.
 */
package com.squareup.api;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRequestController_Factory implements Factory<ApiRequestController> {
  private final Provider<ApiSessionLogger> apiSessionLoggerProvider;

  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  private final Provider<Preference<String>> latestApiSequenceUuidProvider;

  public ApiRequestController_Factory(Provider<ApiSessionLogger> apiSessionLoggerProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<Preference<String>> latestApiSequenceUuidProvider) {
    this.apiSessionLoggerProvider = apiSessionLoggerProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.latestApiSequenceUuidProvider = latestApiSequenceUuidProvider;
  }

  @Override
  public ApiRequestController get() {
    // Each call asks the providers again and constructs a new controller, so calling get() twice
    // gives two separate instances.
    return newInstance(apiSessionLoggerProvider.get(), foregroundActivityProvider.get(),
        latestApiSequenceUuidProvider.get());
  }

  public static ApiRequestController_Factory create(
      Provider<ApiSessionLogger> apiSessionLoggerProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<Preference<String>> latestApiSequenceUuidProvider) {
    return new ApiRequestController_Factory(apiSessionLoggerProvider, foregroundActivityProvider,
        latestApiSequenceUuidProvider);
  }

  /**
   * This builds a controller directly from ready values and skips the providers entirely.
   */
  public static ApiRequestController newInstance(ApiSessionLogger apiSessionLogger,
      ForegroundActivityProvider foregroundActivityProvider,
      Preference<String> latestApiSequenceUuid) {
    return new ApiRequestController(apiSessionLogger, foregroundActivityProvider,
        latestApiSequenceUuid);
  }
}
