/*
 * Supplies SposOrderPaymentConfirmCancelCheckoutWorkflow to Dagger. Each new workflow gets the
 * OrderPermissionWorkflow resolved from the single stored provider when get() runs.
 */
package com.squareup.checkoutflow.core.orderpayment;

import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SposOrderPaymentConfirmCancelCheckoutWorkflow_Factory implements Factory<SposOrderPaymentConfirmCancelCheckoutWorkflow> {
  private final Provider<OrderPermissionWorkflow> orderPermissionWorkflowProvider;

  public SposOrderPaymentConfirmCancelCheckoutWorkflow_Factory(
      Provider<OrderPermissionWorkflow> orderPermissionWorkflowProvider) {
    this.orderPermissionWorkflowProvider = orderPermissionWorkflowProvider;
  }

  @Override
  public SposOrderPaymentConfirmCancelCheckoutWorkflow get() {
    // The permission workflow is fetched on every call, so each workflow gets whatever instance
    // the provider's binding yields at that time.
    return newInstance(orderPermissionWorkflowProvider.get());
  }

  public static SposOrderPaymentConfirmCancelCheckoutWorkflow_Factory create(
      Provider<OrderPermissionWorkflow> orderPermissionWorkflowProvider) {
    return new SposOrderPaymentConfirmCancelCheckoutWorkflow_Factory(orderPermissionWorkflowProvider);
  }

  /**
   * Direct construction path that takes an already-resolved permission workflow; get() uses it,
   * and other callers can too.
   */
  public static SposOrderPaymentConfirmCancelCheckoutWorkflow newInstance(
      OrderPermissionWorkflow orderPermissionWorkflow) {
    return new SposOrderPaymentConfirmCancelCheckoutWorkflow(orderPermissionWorkflow);
  }
}
