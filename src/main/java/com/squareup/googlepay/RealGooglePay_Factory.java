/*
 * Builds RealGooglePay objects for Dagger. It keeps four providers, and on each get() it asks each
 * one once for a value, in constructor order, then hands the results to newInstance. The two
 * Scheduler providers share one type, so they are told apart only by position.
 */
package com.squareup.googlepay;

import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.ui.ActivityResultHandler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealGooglePay_Factory implements Factory<RealGooglePay> {
  private final Provider<GoogleApiClient> apiClientProvider;

  private final Provider<ActivityResultHandler> activityResultHandlerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealGooglePay_Factory(Provider<GoogleApiClient> apiClientProvider,
      Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.activityResultHandlerProvider = activityResultHandlerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealGooglePay get() {
    // The factory caches nothing, so each call builds a new RealGooglePay from whatever the
    // providers return at that moment.
    return newInstance(
        apiClientProvider.get(),
        activityResultHandlerProvider.get(),
        ioSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Static entry point that only stores the providers, the same as the constructor; no dependency
   * is requested until get() is called.
   */
  public static RealGooglePay_Factory create(Provider<GoogleApiClient> apiClientProvider,
      Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new RealGooglePay_Factory(
        apiClientProvider, activityResultHandlerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Lets a caller build a RealGooglePay from values it already has, without going through the
   * providers.
   */
  public static RealGooglePay newInstance(GoogleApiClient apiClient,
      ActivityResultHandler activityResultHandler, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new RealGooglePay(apiClient, activityResultHandler, ioScheduler, mainScheduler);
  }
}
