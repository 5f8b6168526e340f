/*
 * Provides CancelPaymentsTask.Factory objects to Dagger; a new Factory is built on each get(),
 * while the binding object itself is one shared instance.
 */
package com.squareup.checkoutflow.core.cancelcheckout;

import dagger.internal.Factory;

public final class CancelPaymentsTask_Factory_Factory
    implements Factory<CancelPaymentsTask.Factory> {
  @Override
  public CancelPaymentsTask.Factory get() {
    return newInstance();
  }

  public static CancelPaymentsTask_Factory_Factory create() {
    // The instance is created the first time InstanceHolder is loaded.
    return InstanceHolder.INSTANCE;
  }

  public static CancelPaymentsTask.Factory newInstance() {
    return new CancelPaymentsTask.Factory();
  }

  private static final class InstanceHolder {
    private static final CancelPaymentsTask_Factory_Factory INSTANCE =
        new CancelPaymentsTask_Factory_Factory();
  }
}
