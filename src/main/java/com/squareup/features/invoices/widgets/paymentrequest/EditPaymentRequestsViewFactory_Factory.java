/*
 * Supplies EditPaymentRequestsViewFactory objects to Dagger. Each get() call builds a new view
 * factory through newInstance(), while create() always returns one shared factory object, which
 * holds no state.
 */
package com.squareup.features.invoices.widgets.paymentrequest;

import dagger.internal.Factory;

public final class EditPaymentRequestsViewFactory_Factory implements Factory<EditPaymentRequestsViewFactory> {
  @Override
  public EditPaymentRequestsViewFactory get() {
    return newInstance();
  }

  public static EditPaymentRequestsViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPaymentRequestsViewFactory newInstance() {
    return new EditPaymentRequestsViewFactory();
  }

  /**
   * Lazy holder: the shared instance is built only when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final EditPaymentRequestsViewFactory_Factory INSTANCE = new EditPaymentRequestsViewFactory_Factory();
  }
}
