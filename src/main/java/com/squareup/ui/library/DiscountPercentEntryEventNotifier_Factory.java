/*
 * Creates DiscountPercentEntryEventNotifier objects, which need no dependencies. create always
 * returns the same factory, yet each get builds a fresh notifier.
 */
package com.squareup.ui.library;

import dagger.internal.Factory;

public final class DiscountPercentEntryEventNotifier_Factory
    implements Factory<DiscountPercentEntryEventNotifier> {
  @Override
  public DiscountPercentEntryEventNotifier get() {
    return newInstance();
  }

  public static DiscountPercentEntryEventNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountPercentEntryEventNotifier newInstance() {
    return new DiscountPercentEntryEventNotifier();
  }

  /**
   * Class initialization of this holder happens on first use, giving one lazily built INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DiscountPercentEntryEventNotifier_Factory INSTANCE = new DiscountPercentEntryEventNotifier_Factory();
  }
}
