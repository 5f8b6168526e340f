/*
 * Supplies OrdersReceiptTaskFactory objects. get() builds a new factory on every call, while
 * create() always returns one shared instance of this stateless provider.
 */
package com.squareup.checkoutflow.core.receipt.tasks;

import dagger.internal.Factory;

public final class OrdersReceiptTaskFactory_Factory implements Factory<OrdersReceiptTaskFactory> {
  @Override
  public OrdersReceiptTaskFactory get() {
    return newInstance();
  }

  public static OrdersReceiptTaskFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrdersReceiptTaskFactory newInstance() {
    return new OrdersReceiptTaskFactory();
  }

  /**
   * The holder defers building INSTANCE until create() first touches it. JVM class initialization
   * makes that construction happen once.
   */
  private static final class InstanceHolder {
    private static final OrdersReceiptTaskFactory_Factory INSTANCE = new OrdersReceiptTaskFactory_Factory();
  }
}
