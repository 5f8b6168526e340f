/*
 * Supplies PushPaymentStatusPushNotificationManager objects through Dagger's Factory interface. It
 * holds five providers: push messages, the status request fetcher, features, analytics and current
 * time. create stores them, get resolves all five, and newInstance passes them to the manager's
 * constructor in that same order.
 */
package com.squareup.externalpayments.paywithsquarecash.state;

import com.squareup.analytics.Analytics;
import com.squareup.pushmessages.PushMessageDelegate;
import com.squareup.settings.server.Features;
import com.squareup.time.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushPaymentStatusPushNotificationManager_Factory implements Factory<PushPaymentStatusPushNotificationManager> {
  private final Provider<PushMessageDelegate> pushMessagesProvider;

  private final Provider<FetchPushPaymentStatusRequester> requestFetcherProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get runs.
   */
  public PushPaymentStatusPushNotificationManager_Factory(
      Provider<PushMessageDelegate> pushMessagesProvider,
      Provider<FetchPushPaymentStatusRequester> requestFetcherProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.pushMessagesProvider = pushMessagesProvider;
    this.requestFetcherProvider = requestFetcherProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public PushPaymentStatusPushNotificationManager get() {
    // The providers are asked in constructor-parameter order on every call. The returned manager
    // is always new, while each dependency is shared or fresh according to its own binding.
    return newInstance(pushMessagesProvider.get(), requestFetcherProvider.get(), featuresProvider.get(), analyticsProvider.get(), currentTimeProvider.get());
  }

  public static PushPaymentStatusPushNotificationManager_Factory create(
      Provider<PushMessageDelegate> pushMessagesProvider,
      Provider<FetchPushPaymentStatusRequester> requestFetcherProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new PushPaymentStatusPushNotificationManager_Factory(pushMessagesProvider, requestFetcherProvider, featuresProvider, analyticsProvider, currentTimeProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build a manager without going through any
   * provider.
   */
  public static PushPaymentStatusPushNotificationManager newInstance(
      PushMessageDelegate pushMessages, FetchPushPaymentStatusRequester requestFetcher,
      Features features, Analytics analytics, CurrentTime currentTime) {
    return new PushPaymentStatusPushNotificationManager(pushMessages, requestFetcher, features, analytics, currentTime);
  }
}
