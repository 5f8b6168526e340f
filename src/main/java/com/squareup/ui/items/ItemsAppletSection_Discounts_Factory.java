/*
 * Factory for the Discounts section. Discounts has no dependencies, so create always returns one
 * shared factory, and each get or newInstance call builds a new Discounts.
 */
package com.squareup.ui.items;

import com.squareup.ui.items.ItemsAppletSection.Discounts;

import dagger.internal.Factory;

public final class ItemsAppletSection_Discounts_Factory implements Factory<Discounts> {
  @Override public Discounts get() {
    return newInstance();
  }

  public static ItemsAppletSection_Discounts_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Discounts newInstance() {
    return new Discounts();
  }

  /**
   * Holder class that initializes the shared factory lazily and thread-safely on first use of
   * create.
   */
  private static final class InstanceHolder {
    private static final ItemsAppletSection_Discounts_Factory INSTANCE = new ItemsAppletSection_Discounts_Factory();
  }
}
