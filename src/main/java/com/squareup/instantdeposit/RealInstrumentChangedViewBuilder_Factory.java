/*
 * Provides RealInstrumentChangedViewBuilder for Dagger. The builder has no constructor arguments,
 * so create() returns one shared factory held in InstanceHolder, while get() returns a new builder
 * on every call.
 */
package com.squareup.instantdeposit;

import dagger.internal.Factory;

public final class RealInstrumentChangedViewBuilder_Factory
    implements Factory<RealInstrumentChangedViewBuilder> {
  @Override
  public RealInstrumentChangedViewBuilder get() {
    return newInstance();
  }

  public static RealInstrumentChangedViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealInstrumentChangedViewBuilder newInstance() {
    return new RealInstrumentChangedViewBuilder();
  }

  private static final class InstanceHolder {
    private static final RealInstrumentChangedViewBuilder_Factory INSTANCE = new RealInstrumentChangedViewBuilder_Factory();
  }
}
