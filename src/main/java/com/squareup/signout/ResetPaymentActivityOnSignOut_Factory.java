/*
 * Supplies ResetPaymentActivityOnSignOut objects for Dagger with no dependencies. create returns
 * one shared factory, kept in a holder class that loads on first use, while each get or
 * newInstance call builds a new object.
 */
package com.squareup.signout;

import dagger.internal.Factory;

public final class ResetPaymentActivityOnSignOut_Factory implements Factory<ResetPaymentActivityOnSignOut> {
  @Override
  public ResetPaymentActivityOnSignOut get() {
    return newInstance();
  }

  public static ResetPaymentActivityOnSignOut_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetPaymentActivityOnSignOut newInstance() {
    return new ResetPaymentActivityOnSignOut();
  }

  private static final class InstanceHolder {
    private static final ResetPaymentActivityOnSignOut_Factory INSTANCE = new ResetPaymentActivityOnSignOut_Factory();
  }
}
