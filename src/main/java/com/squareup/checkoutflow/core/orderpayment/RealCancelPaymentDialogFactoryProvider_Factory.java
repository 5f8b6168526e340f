/*
 * Dagger factory for RealCancelPaymentDialogFactoryProvider, which takes no dependencies. get()
 * builds a fresh instance through newInstance on every call.
 */
package com.squareup.checkoutflow.core.orderpayment;

import dagger.internal.Factory;

public final class RealCancelPaymentDialogFactoryProvider_Factory implements Factory<RealCancelPaymentDialogFactoryProvider> {
  @Override
  public RealCancelPaymentDialogFactoryProvider get() {
    return newInstance();
  }

  public static RealCancelPaymentDialogFactoryProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealCancelPaymentDialogFactoryProvider newInstance() {
    return new RealCancelPaymentDialogFactoryProvider();
  }

  /**
   * The single factory is created only when create() first touches InstanceHolder, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final RealCancelPaymentDialogFactoryProvider_Factory INSTANCE = new RealCancelPaymentDialogFactoryProvider_Factory();
  }
}
