/*
 * Supplies RealManualCardEntryViewBuilder objects to Dagger. The builder takes no dependencies, so
 * one shared factory instance serves every request.
 */
package com.squareup.checkoutflow.core.manualcardentry;

import dagger.internal.Factory;

public final class RealManualCardEntryViewBuilder_Factory implements Factory<RealManualCardEntryViewBuilder> {
  @Override
  public RealManualCardEntryViewBuilder get() {
    return newInstance();
  }

  public static RealManualCardEntryViewBuilder_Factory create() {
    // Returns the same holder instance on every call instead of creating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static RealManualCardEntryViewBuilder newInstance() {
    return new RealManualCardEntryViewBuilder();
  }

  /**
   * The nested holder class defers creating INSTANCE until create() first touches it, and the
   * JVM's class initialization guarantees it is created once.
   */
  private static final class InstanceHolder {
    private static final RealManualCardEntryViewBuilder_Factory INSTANCE = new RealManualCardEntryViewBuilder_Factory();
  }
}
