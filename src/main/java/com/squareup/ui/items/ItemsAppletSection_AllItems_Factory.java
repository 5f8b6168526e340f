/*
 * Factory for the AllItems section. AllItems needs no dependencies, so create always returns one
 * shared factory, while every get or newInstance call builds a new AllItems.
 */
package com.squareup.ui.items;

import com.squareup.ui.items.ItemsAppletSection.AllItems;

import dagger.internal.Factory;

public final class ItemsAppletSection_AllItems_Factory implements Factory<AllItems> {
  @Override public AllItems get() {
    return newInstance();
  }

  public static ItemsAppletSection_AllItems_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllItems newInstance() {
    return new AllItems();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, which gives lazy,
   * thread-safe creation of the shared factory.
   */
  private static final class InstanceHolder {
    private static final ItemsAppletSection_AllItems_Factory INSTANCE = new ItemsAppletSection_AllItems_Factory();
  }
}
