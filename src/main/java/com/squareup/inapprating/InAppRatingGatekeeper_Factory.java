/*
 * Assembles InAppRatingGatekeeper from three dependencies for Dagger. The constructor and create
 * only store providers. get() resolves the runner, the screen factory and the gatekeeping in that
 * order and passes them to newInstance, producing a new gatekeeper on each call.
 */
package com.squareup.inapprating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppRatingGatekeeper_Factory implements Factory<InAppRatingGatekeeper> {
  private final Provider<InAppRatingRunner> inAppRatingRunnerProvider;

  private final Provider<InAppRatingScreenFactory> inAppRatingScreenFactoryProvider;

  private final Provider<InAppRatingGatekeeping> inAppRatingGatekeepingProvider;

  public InAppRatingGatekeeper_Factory(Provider<InAppRatingRunner> inAppRatingRunnerProvider,
      Provider<InAppRatingScreenFactory> inAppRatingScreenFactoryProvider,
      Provider<InAppRatingGatekeeping> inAppRatingGatekeepingProvider) {
    this.inAppRatingRunnerProvider = inAppRatingRunnerProvider;
    this.inAppRatingScreenFactoryProvider = inAppRatingScreenFactoryProvider;
    this.inAppRatingGatekeepingProvider = inAppRatingGatekeepingProvider;
  }

  @Override
  public InAppRatingGatekeeper get() {
    // Each provider is asked once per call, in constructor argument order. Whether these
    // dependencies are shared between gatekeepers or created fresh is decided by the providers'
    // own bindings, not by this factory.
    return newInstance(inAppRatingRunnerProvider.get(), inAppRatingScreenFactoryProvider.get(), inAppRatingGatekeepingProvider.get());
  }

  public static InAppRatingGatekeeper_Factory create(
      Provider<InAppRatingRunner> inAppRatingRunnerProvider,
      Provider<InAppRatingScreenFactory> inAppRatingScreenFactoryProvider,
      Provider<InAppRatingGatekeeping> inAppRatingGatekeepingProvider) {
    return new InAppRatingGatekeeper_Factory(inAppRatingRunnerProvider, inAppRatingScreenFactoryProvider, inAppRatingGatekeepingProvider);
  }

  /**
   * Static entry point that takes already-resolved dependencies. get() uses it, and callers that
   * wire the objects by hand can use it too.
   */
  public static InAppRatingGatekeeper newInstance(InAppRatingRunner inAppRatingRunner,
      InAppRatingScreenFactory inAppRatingScreenFactory,
      InAppRatingGatekeeping inAppRatingGatekeeping) {
    return new InAppRatingGatekeeper(inAppRatingRunner, inAppRatingScreenFactory, inAppRatingGatekeeping);
  }
}
