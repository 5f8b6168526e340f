/*
 * Supplies RealEditPaymentMethodsOnFileViewBuilder objects for Dagger. The builder has no
 * constructor arguments, so a single shared factory is reused, while each get() still creates a
 * new builder.
 */
package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile;

import dagger.internal.Factory;

public final class RealEditPaymentMethodsOnFileViewBuilder_Factory implements Factory<RealEditPaymentMethodsOnFileViewBuilder> {
  @Override
  public RealEditPaymentMethodsOnFileViewBuilder get() {
    return newInstance();
  }

  public static RealEditPaymentMethodsOnFileViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealEditPaymentMethodsOnFileViewBuilder newInstance() {
    return new RealEditPaymentMethodsOnFileViewBuilder();
  }

  /**
   * The JVM initializes this holder on the first create() call, which creates the shared factory
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RealEditPaymentMethodsOnFileViewBuilder_Factory INSTANCE = new RealEditPaymentMethodsOnFileViewBuilder_Factory();
  }
}
