/*
 * Builds RealOnboardingDiverter instances for Dagger from seven providers. Each get() call creates
 * a new diverter and resolves six providers right away. The Flow provider is the exception: it is
 * wrapped in DoubleCheck.lazy, so Flow is only fetched when the diverter first asks for it, and it
 * is then cached for that diverter. The static create() wraps providers into a factory, while
 * newInstance() builds a diverter directly from values that are already resolved.
 */
package com.squareup.ui.onboarding;

import com.squareup.api.ApiTransactionController;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealOnboardingDiverter_Factory implements Factory<RealOnboardingDiverter> {
  private final Provider<OnboardingStarter> starterProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Never resolved in get(); it is only wrapped, so that obtaining the diverter does not force
   * Flow to exist at that moment.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<ApiTransactionController> apiTransactionControllerProvider;

  private final Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  public RealOnboardingDiverter_Factory(
      Provider<OnboardingStarter> starterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Flow> flowProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider) {
    this.starterProvider = starterProvider;
    this.settingsProvider = settingsProvider;
    this.flowProvider = flowProvider;
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
    this.maybeX2SellerScreenRunnerProvider = maybeX2SellerScreenRunnerProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
  }

  @Override
  public RealOnboardingDiverter get() {
    // DoubleCheck.lazy calls flowProvider.get() at most once per returned diverter, on its first
    // Lazy.get(). The other six providers are called exactly once per get().
    return newInstance(
        starterProvider.get(),
        settingsProvider.get(),
        DoubleCheck.lazy(flowProvider),
        apiTransactionControllerProvider.get(),
        maybeX2SellerScreenRunnerProvider.get(),
        badMaybeSquareDeviceCheckProvider.get(),
        paymentProcessingEventSinkProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so nothing is built until get() is called.
   */
  public static RealOnboardingDiverter_Factory create(
      Provider<OnboardingStarter> starterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Flow> flowProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider) {
    return new RealOnboardingDiverter_Factory(starterProvider, settingsProvider, flowProvider,
        apiTransactionControllerProvider, maybeX2SellerScreenRunnerProvider,
        badMaybeSquareDeviceCheckProvider, paymentProcessingEventSinkProvider);
  }

  /**
   * Takes Lazy<Flow> rather than Flow, matching what get() passes. The argument order must match
   * RealOnboardingDiverter's constructor.
   */
  public static RealOnboardingDiverter newInstance(
      OnboardingStarter starter,
      AccountStatusSettings settings,
      Lazy<Flow> flow,
      ApiTransactionController apiTransactionController,
      MaybeX2SellerScreenRunner maybeX2SellerScreenRunner,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      PaymentProcessingEventSink paymentProcessingEventSink) {
    return new RealOnboardingDiverter(starter, settings, flow, apiTransactionController,
        maybeX2SellerScreenRunner, badMaybeSquareDeviceCheck, paymentProcessingEventSink);
  }
}
