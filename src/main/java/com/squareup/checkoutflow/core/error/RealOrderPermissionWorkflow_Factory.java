/*
 * Supplies RealOrderPermissionWorkflow objects to Dagger, wrapping a PermissionWorkflow that is
 * pulled from the stored provider each time get() is called.
 */
package com.squareup.checkoutflow.core.error;

import com.squareup.permissionworkflow.PermissionWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOrderPermissionWorkflow_Factory implements Factory<RealOrderPermissionWorkflow> {
  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  public RealOrderPermissionWorkflow_Factory(
      Provider<PermissionWorkflow> permissionWorkflowProvider) {
    this.permissionWorkflowProvider = permissionWorkflowProvider;
  }

  @Override
  public RealOrderPermissionWorkflow get() {
    // Resolution happens per call, so a new RealOrderPermissionWorkflow is created each time,
    // around the provider's current PermissionWorkflow.
    return newInstance(permissionWorkflowProvider.get());
  }

  public static RealOrderPermissionWorkflow_Factory create(
      Provider<PermissionWorkflow> permissionWorkflowProvider) {
    return new RealOrderPermissionWorkflow_Factory(permissionWorkflowProvider);
  }

  /**
   * Builds the workflow from a PermissionWorkflow the caller already holds, skipping the provider.
   */
  public static RealOrderPermissionWorkflow newInstance(PermissionWorkflow permissionWorkflow) {
    return new RealOrderPermissionWorkflow(permissionWorkflow);
  }
}
