/*
 * Assembles RealResendEmailWorkflow from three child workflows: the one that performs the resend,
 * the one for success and the one for failure. Each child comes through its own Provider, stored
 * in a final field and read only inside get(), so making the factory builds no child.
 */
package com.squareup.banklinking.resendemail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealResendEmailWorkflow_Factory implements Factory<RealResendEmailWorkflow> {
  private final Provider<ResendingEmailWorkflow> resendingEmailWorkflowProvider;

  private final Provider<ResendEmailSuccessWorkflow> resendEmailSuccessWorkflowProvider;

  private final Provider<ResendEmailFailureWorkflow> resendEmailFailureWorkflowProvider;

  public RealResendEmailWorkflow_Factory(
      Provider<ResendingEmailWorkflow> resendingEmailWorkflowProvider,
      Provider<ResendEmailSuccessWorkflow> resendEmailSuccessWorkflowProvider,
      Provider<ResendEmailFailureWorkflow> resendEmailFailureWorkflowProvider) {
    this.resendingEmailWorkflowProvider = resendingEmailWorkflowProvider;
    this.resendEmailSuccessWorkflowProvider = resendEmailSuccessWorkflowProvider;
    this.resendEmailFailureWorkflowProvider = resendEmailFailureWorkflowProvider;
  }

  @Override
  public RealResendEmailWorkflow get() {
    // Java evaluates arguments left to right, so the resending, success and failure providers are
    // queried in that order. If one throws, the later providers are not called and no workflow is
    // built. Every call constructs a new RealResendEmailWorkflow.
    return newInstance(resendingEmailWorkflowProvider.get(), resendEmailSuccessWorkflowProvider.get(), resendEmailFailureWorkflowProvider.get());
  }

  public static RealResendEmailWorkflow_Factory create(
      Provider<ResendingEmailWorkflow> resendingEmailWorkflowProvider,
      Provider<ResendEmailSuccessWorkflow> resendEmailSuccessWorkflowProvider,
      Provider<ResendEmailFailureWorkflow> resendEmailFailureWorkflowProvider) {
    return new RealResendEmailWorkflow_Factory(resendingEmailWorkflowProvider, resendEmailSuccessWorkflowProvider, resendEmailFailureWorkflowProvider);
  }

  public static RealResendEmailWorkflow newInstance(
      ResendingEmailWorkflow resendingEmailWorkflow,
      ResendEmailSuccessWorkflow resendEmailSuccessWorkflow,
      ResendEmailFailureWorkflow resendEmailFailureWorkflow) {
    return new RealResendEmailWorkflow(resendingEmailWorkflow, resendEmailSuccessWorkflow, resendEmailFailureWorkflow);
  }
}
