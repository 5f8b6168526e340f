/*
 * Produces AppleVasPaymentModeCheckInEvents objects, which need no dependencies. create() returns
 * one shared factory held lazily in InstanceHolder, while get() and newInstance() build a new
 * events object on every call.
 */
package com.squareup.loyalty.vaspayment;

import dagger.internal.Factory;

public final class AppleVasPaymentModeCheckInEvents_Factory implements Factory<AppleVasPaymentModeCheckInEvents> {
  @Override
  public AppleVasPaymentModeCheckInEvents get() {
    return newInstance();
  }

  public static AppleVasPaymentModeCheckInEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppleVasPaymentModeCheckInEvents newInstance() {
    return new AppleVasPaymentModeCheckInEvents();
  }

  private static final class InstanceHolder {
    private static final AppleVasPaymentModeCheckInEvents_Factory INSTANCE = new AppleVasPaymentModeCheckInEvents_Factory();
  }
}
