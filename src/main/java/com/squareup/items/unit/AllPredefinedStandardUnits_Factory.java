/*
 * Supplies AllPredefinedStandardUnits to Dagger without dependencies: create() returns one shared
 * factory, and each get() builds a fresh instance through newInstance().
 */
package com.squareup.items.unit;

import dagger.internal.Factory;

public final class AllPredefinedStandardUnits_Factory
    implements Factory<AllPredefinedStandardUnits> {
  @Override
  public AllPredefinedStandardUnits get() {
    return newInstance();
  }

  public static AllPredefinedStandardUnits_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllPredefinedStandardUnits newInstance() {
    return new AllPredefinedStandardUnits();
  }

  /**
   * The holder class defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AllPredefinedStandardUnits_Factory INSTANCE = new AllPredefinedStandardUnits_Factory();
  }
}
