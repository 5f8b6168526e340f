/*
 * Supplies LocationSelectionWorkflow objects that need no dependencies; create returns one shared
 * factory, while every get builds a new workflow.
 */
package com.squareup.authenticator.locationswitching.workflows;

import dagger.internal.Factory;

public final class LocationSelectionWorkflow_Factory
    implements Factory<LocationSelectionWorkflow> {
  @Override
  public LocationSelectionWorkflow get() {
    return newInstance();
  }

  public static LocationSelectionWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }
  public static LocationSelectionWorkflow newInstance() {
    return new LocationSelectionWorkflow();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only when create first touches it, so the shared factory is
     * built lazily and exactly once.
     */
    private static final LocationSelectionWorkflow_Factory INSTANCE = new LocationSelectionWorkflow_Factory();
  }
}
