/*
 * Dagger factory for RealInvoiceCheckoutEvents; the class takes no dependencies, so every get call
 * builds a new instance, while create hands back one shared factory.
 */
package com.squareup.invoicecheckoutevents;

import dagger.internal.Factory;

public final class RealInvoiceCheckoutEvents_Factory implements Factory<RealInvoiceCheckoutEvents> {
  @Override
  public RealInvoiceCheckoutEvents get() {
    return newInstance();
  }

  public static RealInvoiceCheckoutEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealInvoiceCheckoutEvents newInstance() {
    return new RealInvoiceCheckoutEvents();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE, and JVM
   * class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final RealInvoiceCheckoutEvents_Factory INSTANCE = new RealInvoiceCheckoutEvents_Factory();
  }
}
