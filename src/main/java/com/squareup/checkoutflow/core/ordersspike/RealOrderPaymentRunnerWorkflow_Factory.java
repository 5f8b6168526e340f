/*
 * Supplies RealOrderPaymentRunnerWorkflow objects to Dagger from one provider of
 * OrderPaymentDataWorkflow: create stores the provider, and each get resolves it and passes the
 * result to newInstance, which calls the workflow's constructor.
 */
package com.squareup.checkoutflow.core.ordersspike;

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentDataWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOrderPaymentRunnerWorkflow_Factory implements Factory<RealOrderPaymentRunnerWorkflow> {
  private final Provider<OrderPaymentDataWorkflow> orderPaymentDataWorkflowProvider;

  public RealOrderPaymentRunnerWorkflow_Factory(
      Provider<OrderPaymentDataWorkflow> orderPaymentDataWorkflowProvider) {
    this.orderPaymentDataWorkflowProvider = orderPaymentDataWorkflowProvider;
  }

  @Override
  public RealOrderPaymentRunnerWorkflow get() {
    // No caching here: every call resolves the provider afresh and builds a new workflow, so any
    // sharing comes only from the provider's scope.
    return newInstance(orderPaymentDataWorkflowProvider.get());
  }

  public static RealOrderPaymentRunnerWorkflow_Factory create(
      Provider<OrderPaymentDataWorkflow> orderPaymentDataWorkflowProvider) {
    return new RealOrderPaymentRunnerWorkflow_Factory(orderPaymentDataWorkflowProvider);
  }

  public static RealOrderPaymentRunnerWorkflow newInstance(
      OrderPaymentDataWorkflow orderPaymentDataWorkflow) {
    return new RealOrderPaymentRunnerWorkflow(orderPaymentDataWorkflow);
  }
}
