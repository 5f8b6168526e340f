/*
 * Builds SposOrderPaymentConfirmCancelCompleteWorkflow for Dagger. Its only dependency is an
 * OrderPermissionWorkflow, which get() takes from the stored provider and passes on through
 * newInstance.
 */
package com.squareup.checkoutflow.core.orderpayment;

import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SposOrderPaymentConfirmCancelCompleteWorkflow_Factory implements Factory<SposOrderPaymentConfirmCancelCompleteWorkflow> {
  /**
   * Same dependency type as the confirm-cancel-checkout factory in this package, but held
   * separately. The two workflows share a permission workflow only if its binding returns one
   * instance.
   */
  private final Provider<OrderPermissionWorkflow> orderPermissionWorkflowProvider;

  public SposOrderPaymentConfirmCancelCompleteWorkflow_Factory(
      Provider<OrderPermissionWorkflow> orderPermissionWorkflowProvider) {
    this.orderPermissionWorkflowProvider = orderPermissionWorkflowProvider;
  }

  @Override
  public SposOrderPaymentConfirmCancelCompleteWorkflow get() {
    return newInstance(orderPermissionWorkflowProvider.get());
  }

  public static SposOrderPaymentConfirmCancelCompleteWorkflow_Factory create(
      Provider<OrderPermissionWorkflow> orderPermissionWorkflowProvider) {
    return new SposOrderPaymentConfirmCancelCompleteWorkflow_Factory(orderPermissionWorkflowProvider);
  }

  public static SposOrderPaymentConfirmCancelCompleteWorkflow newInstance(
      OrderPermissionWorkflow orderPermissionWorkflow) {
    return new SposOrderPaymentConfirmCancelCompleteWorkflow(orderPermissionWorkflow);
  }
}
