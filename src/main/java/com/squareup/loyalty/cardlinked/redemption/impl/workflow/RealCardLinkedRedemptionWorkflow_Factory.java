package com.squareup.loyalty.cardlinked.redemption.impl.workflow;

import com.squareup.loyalty.cardlinked.redemption.workflow.InnerCardLinkedRedemptionWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces RealCardLinkedRedemptionWorkflow by wrapping a single
 * InnerCardLinkedRedemptionWorkflow. get() resolves the inner workflow from its provider and
 * passes it to newInstance, which calls the constructor.
 */
public final class RealCardLinkedRedemptionWorkflow_Factory implements Factory<RealCardLinkedRedemptionWorkflow> {
  private final Provider<InnerCardLinkedRedemptionWorkflow> innerWorkflowProvider;

  public RealCardLinkedRedemptionWorkflow_Factory(
      Provider<InnerCardLinkedRedemptionWorkflow> innerWorkflowProvider) {
    this.innerWorkflowProvider = innerWorkflowProvider;
  }

  @Override
  public RealCardLinkedRedemptionWorkflow get() {
    // Each get() resolves the provider again and wraps whatever inner workflow it yields in a new
    // outer workflow.
    return newInstance(innerWorkflowProvider.get());
  }

  public static RealCardLinkedRedemptionWorkflow_Factory create(
      Provider<InnerCardLinkedRedemptionWorkflow> innerWorkflowProvider) {
    return new RealCardLinkedRedemptionWorkflow_Factory(innerWorkflowProvider);
  }

  /**
   * Lets a caller that already has an inner workflow build the outer one directly, without going
   * through a provider.
   */
  public static RealCardLinkedRedemptionWorkflow newInstance(
      InnerCardLinkedRedemptionWorkflow innerWorkflow) {
    return new RealCardLinkedRedemptionWorkflow(innerWorkflow);
  }
}
