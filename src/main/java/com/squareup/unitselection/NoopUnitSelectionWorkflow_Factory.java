/*
 * Dagger factory for NoopUnitSelectionWorkflow. It needs no dependencies, so one shared factory is
 * returned by create, and get builds a new workflow each call.
 */
package com.squareup.unitselection;

import dagger.internal.Factory;

public final class NoopUnitSelectionWorkflow_Factory
    implements Factory<NoopUnitSelectionWorkflow> {
  @Override
  public NoopUnitSelectionWorkflow get() {
    return newInstance();
  }

  public static NoopUnitSelectionWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopUnitSelectionWorkflow newInstance() {
    return new NoopUnitSelectionWorkflow();
  }

  /**
   * Lazy, once-only creation of the shared factory through class initialization.
   */
  private static final class InstanceHolder {
    private static final NoopUnitSelectionWorkflow_Factory INSTANCE =
        new NoopUnitSelectionWorkflow_Factory();
  }
}
