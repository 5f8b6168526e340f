/*
 * Creates DiscountMoneyEntryEventNotifier objects, which need no dependencies. create always
 * returns one shared factory, while get returns a new notifier on each call.
 */
package com.squareup.ui.library;

import dagger.internal.Factory;

public final class DiscountMoneyEntryEventNotifier_Factory
    implements Factory<DiscountMoneyEntryEventNotifier> {
  @Override
  public DiscountMoneyEntryEventNotifier get() {
    return newInstance();
  }

  public static DiscountMoneyEntryEventNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountMoneyEntryEventNotifier newInstance() {
    return new DiscountMoneyEntryEventNotifier();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DiscountMoneyEntryEventNotifier_Factory INSTANCE = new DiscountMoneyEntryEventNotifier_Factory();
  }
}
