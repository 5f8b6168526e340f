/*
 * Supplies RealPayWithCashAppBuyerLinkHelper objects through Dagger from seven dependencies: the
 * push payment service helper, the status requester, the status settings manager, a failure
 * message factory, a Scheduler, analytics and current time. create stores the seven providers. get
 * resolves them in the constructor's parameter order and hands them to newInstance, which builds
 * the helper. The factory keeps no state beyond these providers.
 */
package com.squareup.externalpayments.paywithsquarecash.state;

import com.squareup.analytics.Analytics;
import com.squareup.externalpayments.paywithsquarecash.service.PushPaymentServiceHelper;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.time.CurrentTime;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealPayWithCashAppBuyerLinkHelper_Factory
    implements Factory<RealPayWithCashAppBuyerLinkHelper> {
  private final Provider<PushPaymentServiceHelper> pushPaymentServiceHelperProvider;

  /**
   * Typed by the FetchPushPaymentStatusRequester interface, so the helper receives whatever
   * implementation is bound to that type rather than a fixed class.
   */
  private final Provider<FetchPushPaymentStatusRequester> fetchPushPaymentStatusRequesterProvider;

  private final Provider<PushPaymentStatusSettingsManager>
      pushPaymentStatusSettingsManagerProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  /**
   * Holds a plain RxJava Scheduler. The factory does not choose one, so the instance comes from
   * whatever binding supplies this provider.
   */
  private final Provider<Scheduler> intervalSchedulerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  /**
   * Stores the providers only. None is called here, so creating the factory has no effect on the
   * dependencies.
   */
  public RealPayWithCashAppBuyerLinkHelper_Factory(
      Provider<PushPaymentServiceHelper> pushPaymentServiceHelperProvider,
      Provider<FetchPushPaymentStatusRequester> fetchPushPaymentStatusRequesterProvider,
      Provider<PushPaymentStatusSettingsManager> pushPaymentStatusSettingsManagerProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Scheduler> intervalSchedulerProvider, Provider<Analytics> analyticsProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.pushPaymentServiceHelperProvider = pushPaymentServiceHelperProvider;
    this.fetchPushPaymentStatusRequesterProvider = fetchPushPaymentStatusRequesterProvider;
    this.pushPaymentStatusSettingsManagerProvider = pushPaymentStatusSettingsManagerProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.intervalSchedulerProvider = intervalSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public RealPayWithCashAppBuyerLinkHelper get() {
    // Every call resolves all seven providers and constructs a new helper, so this factory never
    // hands out the same helper twice. Each dependency is still shared or fresh according to its
    // own binding.
    return newInstance(pushPaymentServiceHelperProvider.get(), fetchPushPaymentStatusRequesterProvider.get(), pushPaymentStatusSettingsManagerProvider.get(), failureMessageFactoryProvider.get(), intervalSchedulerProvider.get(), analyticsProvider.get(), currentTimeProvider.get());
  }

  public static RealPayWithCashAppBuyerLinkHelper_Factory create(
      Provider<PushPaymentServiceHelper> pushPaymentServiceHelperProvider,
      Provider<FetchPushPaymentStatusRequester> fetchPushPaymentStatusRequesterProvider,
      Provider<PushPaymentStatusSettingsManager> pushPaymentStatusSettingsManagerProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Scheduler> intervalSchedulerProvider, Provider<Analytics> analyticsProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new RealPayWithCashAppBuyerLinkHelper_Factory(pushPaymentServiceHelperProvider, fetchPushPaymentStatusRequesterProvider, pushPaymentStatusSettingsManagerProvider, failureMessageFactoryProvider, intervalSchedulerProvider, analyticsProvider, currentTimeProvider);
  }

  /**
   * Builds the helper from instances already in hand, forwarding the arguments unchanged and in
   * the same order that get supplies them.
   */
  public static RealPayWithCashAppBuyerLinkHelper newInstance(
      PushPaymentServiceHelper pushPaymentServiceHelper,
      FetchPushPaymentStatusRequester fetchPushPaymentStatusRequester,
      PushPaymentStatusSettingsManager pushPaymentStatusSettingsManager,
      FailureMessageFactory failureMessageFactory, Scheduler intervalScheduler, Analytics analytics,
      CurrentTime currentTime) {
    return new RealPayWithCashAppBuyerLinkHelper(pushPaymentServiceHelper, fetchPushPaymentStatusRequester, pushPaymentStatusSettingsManager, failureMessageFactory, intervalScheduler, analytics, currentTime);
  }
}
