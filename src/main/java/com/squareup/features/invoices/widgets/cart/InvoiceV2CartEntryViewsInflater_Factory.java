/*
 * Supplies InvoiceV2CartEntryViewsInflater objects to Dagger. Each get() call builds a new
 * inflater through newInstance(), while create() always returns one shared factory object, which
 * holds no state.
 */
package com.squareup.features.invoices.widgets.cart;

import dagger.internal.Factory;

public final class InvoiceV2CartEntryViewsInflater_Factory implements Factory<InvoiceV2CartEntryViewsInflater> {
  @Override
  public InvoiceV2CartEntryViewsInflater get() {
    return newInstance();
  }

  public static InvoiceV2CartEntryViewsInflater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoiceV2CartEntryViewsInflater newInstance() {
    return new InvoiceV2CartEntryViewsInflater();
  }

  /**
   * Lazy holder: the shared instance is built only when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final InvoiceV2CartEntryViewsInflater_Factory INSTANCE = new InvoiceV2CartEntryViewsInflater_Factory();
  }
}
