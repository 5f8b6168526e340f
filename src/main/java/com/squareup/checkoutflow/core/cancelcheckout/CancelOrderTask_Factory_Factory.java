/*
 * Supplies Dagger with CancelOrderTask.Factory objects through a factory that needs no providers,
 * because the built type takes no arguments.
 */
package com.squareup.checkoutflow.core.cancelcheckout;

import dagger.internal.Factory;

public final class CancelOrderTask_Factory_Factory implements Factory<CancelOrderTask.Factory> {
  @Override
  public CancelOrderTask.Factory get() {
    return newInstance();
  }

  public static CancelOrderTask_Factory_Factory create() {
    // Returns the one shared instance, which Java creates the first time InstanceHolder is
    // touched.
    return InstanceHolder.INSTANCE;
  }

  public static CancelOrderTask.Factory newInstance() {
    return new CancelOrderTask.Factory();
  }

  private static final class InstanceHolder {
    private static final CancelOrderTask_Factory_Factory INSTANCE = new CancelOrderTask_Factory_Factory();
  }
}
