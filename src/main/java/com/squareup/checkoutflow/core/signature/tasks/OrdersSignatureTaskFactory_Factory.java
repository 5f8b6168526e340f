/*
 * Supplies OrdersSignatureTaskFactory objects through Dagger's Factory interface. The factory
 * itself is a single shared instance, but every get call builds a new OrdersSignatureTaskFactory.
 */
package com.squareup.checkoutflow.core.signature.tasks;

import dagger.internal.Factory;

public final class OrdersSignatureTaskFactory_Factory implements Factory<OrdersSignatureTaskFactory> {
  @Override
  public OrdersSignatureTaskFactory get() {
    return newInstance();
  }

  public static OrdersSignatureTaskFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrdersSignatureTaskFactory newInstance() {
    return new OrdersSignatureTaskFactory();
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it, and the JVM's class
   * initialization builds it once.
   */
  private static final class InstanceHolder {
    private static final OrdersSignatureTaskFactory_Factory INSTANCE = new OrdersSignatureTaskFactory_Factory();
  }
}
