/*
 * Dagger factory for InvoiceFilterDropDownPresenter. create() returns one shared factory from a
 * nested holder class, while get() and newInstance() build a new presenter with no dependencies on
 * every call.
 */
package com.squareup.invoices.ui;

import dagger.internal.Factory;

public final class InvoiceFilterDropDownPresenter_Factory implements Factory<InvoiceFilterDropDownPresenter> {
  @Override
  public InvoiceFilterDropDownPresenter get() {
    return newInstance();
  }

  public static InvoiceFilterDropDownPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoiceFilterDropDownPresenter newInstance() {
    return new InvoiceFilterDropDownPresenter();
  }

  private static final class InstanceHolder {
    private static final InvoiceFilterDropDownPresenter_Factory INSTANCE = new InvoiceFilterDropDownPresenter_Factory();
  }
}
