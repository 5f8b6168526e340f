/*
 * Creates RealActivateEGiftCardWorkflow for Dagger from a GiftCardServiceHelper, the events relay
 * and a DisableLockscreenTimeoutWorker. The constructor and create() store the providers, and
 * get() resolves each one and passes them to newInstance, which calls the workflow's constructor.
 * The relay type is also taken by the layout binding factories in this package. When its provider
 * hands out one shared relay, the workflow and those bindings are connected through it.
 */
package com.squareup.egiftcard.activation;

import com.squareup.giftcard.GiftCardServiceHelper;
import com.squareup.permissions.DisableLockscreenTimeoutWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealActivateEGiftCardWorkflow_Factory implements Factory<RealActivateEGiftCardWorkflow> {
  private final Provider<GiftCardServiceHelper> giftCardServiceHelperProvider;

  private final Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider;

  private final Provider<DisableLockscreenTimeoutWorker> disableLockscreenTimeoutWorkerProvider;

  /**
   * Providers are kept, not called, so the service helper and worker are not built until a
   * workflow is requested.
   */
  public RealActivateEGiftCardWorkflow_Factory(
      Provider<GiftCardServiceHelper> giftCardServiceHelperProvider,
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider,
      Provider<DisableLockscreenTimeoutWorker> disableLockscreenTimeoutWorkerProvider) {
    this.giftCardServiceHelperProvider = giftCardServiceHelperProvider;
    this.eventsRelayProvider = eventsRelayProvider;
    this.disableLockscreenTimeoutWorkerProvider = disableLockscreenTimeoutWorkerProvider;
  }

  /**
   * Each call builds a new workflow with freshly resolved dependencies.
   */
  @Override
  public RealActivateEGiftCardWorkflow get() {
    return newInstance(giftCardServiceHelperProvider.get(), eventsRelayProvider.get(), disableLockscreenTimeoutWorkerProvider.get());
  }

  public static RealActivateEGiftCardWorkflow_Factory create(
      Provider<GiftCardServiceHelper> giftCardServiceHelperProvider,
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider,
      Provider<DisableLockscreenTimeoutWorker> disableLockscreenTimeoutWorkerProvider) {
    return new RealActivateEGiftCardWorkflow_Factory(giftCardServiceHelperProvider, eventsRelayProvider, disableLockscreenTimeoutWorkerProvider);
  }

  /**
   * Parameter order matches the workflow constructor: service helper, relay, worker.
   */
  public static RealActivateEGiftCardWorkflow newInstance(
      GiftCardServiceHelper giftCardServiceHelper, ActivateEGiftCardEventsRelay eventsRelay,
      DisableLockscreenTimeoutWorker disableLockscreenTimeoutWorker) {
    return new RealActivateEGiftCardWorkflow(giftCardServiceHelper, eventsRelay, disableLockscreenTimeoutWorker);
  }
}
