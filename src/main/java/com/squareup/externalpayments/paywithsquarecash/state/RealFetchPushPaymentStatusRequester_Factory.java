/*
 * Supplies RealFetchPushPaymentStatusRequester objects, which need no dependencies, through one
 * shared factory instance.
 */
package com.squareup.externalpayments.paywithsquarecash.state;

import dagger.internal.Factory;

public final class RealFetchPushPaymentStatusRequester_Factory implements Factory<RealFetchPushPaymentStatusRequester> {
  @Override
  public RealFetchPushPaymentStatusRequester get() {
    return newInstance();
  }

  public static RealFetchPushPaymentStatusRequester_Factory create() {
    // The holder class is initialized on first access to INSTANCE, so every create call returns
    // the same factory without any locking.
    return InstanceHolder.INSTANCE;
  }

  public static RealFetchPushPaymentStatusRequester newInstance() {
    return new RealFetchPushPaymentStatusRequester();
  }

  private static final class InstanceHolder {
    private static final RealFetchPushPaymentStatusRequester_Factory INSTANCE = new RealFetchPushPaymentStatusRequester_Factory();
  }
}
