/*
 * Supplies NoOpTeamManagementUpsellWorkflow objects to Dagger. create returns one shared factory,
 * while get and newInstance each build a new workflow.
 */
package com.squareup.common.teammanagementupsell;

import dagger.internal.Factory;

public final class NoOpTeamManagementUpsellWorkflow_Factory implements Factory<NoOpTeamManagementUpsellWorkflow> {
  @Override
  public NoOpTeamManagementUpsellWorkflow get() {
    return newInstance();
  }

  public static NoOpTeamManagementUpsellWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpTeamManagementUpsellWorkflow newInstance() {
    return new NoOpTeamManagementUpsellWorkflow();
  }

  /**
   * JVM class-loading rules build INSTANCE lazily, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final NoOpTeamManagementUpsellWorkflow_Factory INSTANCE = new NoOpTeamManagementUpsellWorkflow_Factory();
  }
}
