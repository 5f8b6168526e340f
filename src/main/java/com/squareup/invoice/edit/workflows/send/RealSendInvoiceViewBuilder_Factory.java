/*
 * Hands Dagger a RealSendInvoiceViewBuilder; with no dependencies, create always returns the one
 * lazily held factory, while get and newInstance build a new builder on every call.
 */
package com.squareup.invoice.edit.workflows.send;

import dagger.internal.Factory;

public final class RealSendInvoiceViewBuilder_Factory implements Factory<RealSendInvoiceViewBuilder> {
  @Override
  public RealSendInvoiceViewBuilder get() {
    return newInstance();
  }

  public static RealSendInvoiceViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealSendInvoiceViewBuilder newInstance() {
    return new RealSendInvoiceViewBuilder();
  }

  private static final class InstanceHolder {
    private static final RealSendInvoiceViewBuilder_Factory INSTANCE = new RealSendInvoiceViewBuilder_Factory();
  }
}
