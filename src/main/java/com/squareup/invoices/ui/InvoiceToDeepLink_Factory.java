/*
 * Supplies InvoiceToDeepLink objects, which need no dependencies, through one shared factory that
 * create() returns.
 */
package com.squareup.invoices.ui;

import dagger.internal.Factory;

public final class InvoiceToDeepLink_Factory implements Factory<InvoiceToDeepLink> {
  @Override
  public InvoiceToDeepLink get() {
    return newInstance();
  }

  public static InvoiceToDeepLink_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoiceToDeepLink newInstance() {
    return new InvoiceToDeepLink();
  }

  /**
   * JVM class initialization builds INSTANCE once, on first use, with thread safety included.
   */
  private static final class InstanceHolder {
    private static final InvoiceToDeepLink_Factory INSTANCE = new InvoiceToDeepLink_Factory();
  }
}
