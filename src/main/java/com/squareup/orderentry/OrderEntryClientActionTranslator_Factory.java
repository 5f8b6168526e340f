/*
 * Supplies OrderEntryClientActionTranslator instances. The factory itself is one lazily created
 * shared object, but get builds a new translator on every call.
 */
package com.squareup.orderentry;

import dagger.internal.Factory;

public final class OrderEntryClientActionTranslator_Factory implements Factory<OrderEntryClientActionTranslator> {
  @Override
  public OrderEntryClientActionTranslator get() {
    return newInstance();
  }

  public static OrderEntryClientActionTranslator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderEntryClientActionTranslator newInstance() {
    return new OrderEntryClientActionTranslator();
  }

  /**
   * Holder idiom: INSTANCE is created only when create first touches this class, relying on the
   * JVM's thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final OrderEntryClientActionTranslator_Factory INSTANCE = new OrderEntryClientActionTranslator_Factory();
  }
}
