/*
 * Factory for the Units section. Units needs no dependencies, so create always returns one shared
 * factory, and every get or newInstance call builds a new Units.
 */
package com.squareup.ui.items;

import com.squareup.ui.items.ItemsAppletSection.Units;

import dagger.internal.Factory;

public final class ItemsAppletSection_Units_Factory implements Factory<Units> {
  @Override public Units get() {
    return newInstance();
  }

  public static ItemsAppletSection_Units_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Units newInstance() {
    return new Units();
  }

  /**
   * Holder class whose initialization on first use of create makes the shared factory lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final ItemsAppletSection_Units_Factory INSTANCE = new ItemsAppletSection_Units_Factory();
  }
}
