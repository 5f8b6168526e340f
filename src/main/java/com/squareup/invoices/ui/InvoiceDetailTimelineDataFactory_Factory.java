/*
 * Dagger factory for InvoiceDetailTimelineDataFactory. create() returns one shared factory, held
 * in a nested holder class that the JVM initializes on first use. get() and newInstance() build a
 * new, dependency-free InvoiceDetailTimelineDataFactory on every call.
 */
package com.squareup.invoices.ui;

import dagger.internal.Factory;

public final class InvoiceDetailTimelineDataFactory_Factory implements Factory<InvoiceDetailTimelineDataFactory> {
  @Override
  public InvoiceDetailTimelineDataFactory get() {
    return newInstance();
  }

  public static InvoiceDetailTimelineDataFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoiceDetailTimelineDataFactory newInstance() {
    return new InvoiceDetailTimelineDataFactory();
  }

  private static final class InstanceHolder {
    private static final InvoiceDetailTimelineDataFactory_Factory INSTANCE = new InvoiceDetailTimelineDataFactory_Factory();
  }
}
