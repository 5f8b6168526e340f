/*
 * Supplies ActivateEGiftCardEventsRelay instances to Dagger; the relay takes no dependencies, so
 * one shared factory object is enough.
 */
package com.squareup.egiftcard.activation;

import dagger.internal.Factory;

public final class ActivateEGiftCardEventsRelay_Factory implements Factory<ActivateEGiftCardEventsRelay> {
  /**
   * Each call builds a fresh relay, because this factory keeps no instance between calls.
   */
  @Override
  public ActivateEGiftCardEventsRelay get() {
    return newInstance();
  }

  public static ActivateEGiftCardEventsRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivateEGiftCardEventsRelay newInstance() {
    return new ActivateEGiftCardEventsRelay();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE, and
   * class initialization runs that creation once.
   */
  private static final class InstanceHolder {
    private static final ActivateEGiftCardEventsRelay_Factory INSTANCE = new ActivateEGiftCardEventsRelay_Factory();
  }
}
