/*
 * Supplies RealToolbarWorkflow instances through a Dagger Factory. get builds a new instance on
 * every call, while create returns one shared factory kept in a lazily loaded holder class.
 */
package com.squareup.common.toolbar.view;

import dagger.internal.Factory;

public final class RealToolbarWorkflow_Factory implements Factory<RealToolbarWorkflow> {
  @Override
  public RealToolbarWorkflow get() {
    return newInstance();
  }

  public static RealToolbarWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealToolbarWorkflow newInstance() {
    return new RealToolbarWorkflow();
  }

  private static final class InstanceHolder {
    private static final RealToolbarWorkflow_Factory INSTANCE = new RealToolbarWorkflow_Factory();
  }
}
