/*
 * Implements Dagger's Factory for ApiTransactionController, holding one Provider for each
 * constructor argument. Each get() call pulls the current values from the providers and builds a
 * new controller through newInstance. The PosContainer provider is not called at that point but is
 * wrapped in a lazy, so the container is resolved only when the controller first needs it.
 */
package com.squareup.api;

import android.content.res.Resources;

import com.squareup.analytics.Analytics;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.Home;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Clock;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiTransactionController_Factory implements Factory<ApiTransactionController> {
  private final Provider<Clock> clockProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ApiRequestController> apiRequestControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Boolean> isReaderSdkProvider;

  private final Provider<String> userTokenProvider;

  private final Provider<Home> homeProvider;

  private final Provider<ApiTransactionState> apiStateProvider;

  private final Provider<PosContainer> containerProvider;

  public ApiTransactionController_Factory(
      Provider<Clock> clockProvider,
      Provider<Transaction> transactionProvider,
      Provider<Resources> resourcesProvider,
      Provider<ApiRequestController> apiRequestControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Boolean> isReaderSdkProvider,
      Provider<String> userTokenProvider,
      Provider<Home> homeProvider,
      Provider<ApiTransactionState> apiStateProvider,
      Provider<PosContainer> containerProvider) {
    this.clockProvider = clockProvider;
    this.transactionProvider = transactionProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiRequestControllerProvider = apiRequestControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.userTokenProvider = userTokenProvider;
    this.homeProvider = homeProvider;
    this.apiStateProvider = apiStateProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public ApiTransactionController get() {
    // DoubleCheck.lazy wraps the provider so that the container is fetched on the first Lazy.get()
    // and the same instance is returned after that. The Boolean from isReaderSdkProvider is
    // unboxed here, so a null from that provider would throw.
    return newInstance(clockProvider.get(), transactionProvider.get(), resourcesProvider.get(), apiRequestControllerProvider.get(), analyticsProvider.get(), isReaderSdkProvider.get(), userTokenProvider.get(), homeProvider.get(), apiStateProvider.get(), DoubleCheck.lazy(containerProvider));
  }

  /**
   * Static entry point that only stores the providers and calls none of them.
   */
  public static ApiTransactionController_Factory create(
      Provider<Clock> clockProvider,
      Provider<Transaction> transactionProvider,
      Provider<Resources> resourcesProvider,
      Provider<ApiRequestController> apiRequestControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Boolean> isReaderSdkProvider,
      Provider<String> userTokenProvider,
      Provider<Home> homeProvider,
      Provider<ApiTransactionState> apiStateProvider,
      Provider<PosContainer> containerProvider) {
    return new ApiTransactionController_Factory(clockProvider, transactionProvider, resourcesProvider, apiRequestControllerProvider, analyticsProvider, isReaderSdkProvider, userTokenProvider, homeProvider, apiStateProvider, containerProvider);
  }

  /**
   * Builds a controller from resolved values, which lets callers that already have them skip the
   * providers.
   */
  public static ApiTransactionController newInstance(
      Clock clock,
      Transaction transaction,
      Resources resources,
      ApiRequestController apiRequestController,
      Analytics analytics,
      boolean isReaderSdk,
      String userToken,
      Home home,
      ApiTransactionState apiState,
      Lazy<PosContainer> lazyContainer) {
    return new ApiTransactionController(clock, transaction, resources, apiRequestController, analytics, isReaderSdk, userToken, home, apiState, lazyContainer);
  }
}
