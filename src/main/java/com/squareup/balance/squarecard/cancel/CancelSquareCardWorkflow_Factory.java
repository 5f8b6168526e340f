/*
 * Assembles CancelSquareCardWorkflow for Dagger from eight providers. Seven of them supply child
 * workflows: reasons, confirm, canceling, success, failed, MaybeCancelBizbankWorkflow and
 * SubmitFeedbackWorkflow. The eighth supplies analytics. Unlike the billing-address factories,
 * get() hands the seven workflow providers to the workflow unresolved and resolves only the
 * analytics provider. The child workflows are therefore obtained whenever the parent calls those
 * providers, not when it is constructed. The factory holds no state beyond the providers it was
 * given.
 */
package com.squareup.balance.squarecard.cancel;

import com.squareup.balance.squarecard.cancel.canceling.CancelingSquareCardWorkflow;
import com.squareup.balance.squarecard.cancel.confirm.CancelSquareCardConfirmWorkflow;
import com.squareup.balance.squarecard.cancel.failed.CancelSquareCardFailedWorkflow;
import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackWorkflow;
import com.squareup.balance.squarecard.cancel.reason.CancelSquareCardReasonsWorkflow;
import com.squareup.balance.squarecard.cancel.success.CancelSquareCardSuccessWorkflow;
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelSquareCardWorkflow_Factory implements Factory<CancelSquareCardWorkflow> {
  /**
   * This field and the six workflow providers after it are never called in this factory; they are
   * forwarded as-is to the workflow constructor.
   */
  private final Provider<CancelSquareCardReasonsWorkflow> cancelSquareCardReasonsWorkflowProvider;

  private final Provider<CancelSquareCardConfirmWorkflow> cancelSquareCardConfirmWorkflowProvider;

  private final Provider<CancelingSquareCardWorkflow> cancelingSquareCardWorkflowProvider;

  private final Provider<CancelSquareCardSuccessWorkflow> cancelSquareCardSuccessWorkflowProvider;

  private final Provider<CancelSquareCardFailedWorkflow> cancelSquareCardFailedWorkflowProvider;

  private final Provider<MaybeCancelBizbankWorkflow> maybeCancelBizbankWorkflowProvider;

  private final Provider<SubmitFeedbackWorkflow> submitFeedbackWorkflowProvider;

  /**
   * The only dependency this factory resolves itself, once per get() call.
   */
  private final Provider<CancelSquareCardAnalytics> analyticsProvider;

  /**
   * Only stores the providers; nothing is resolved here, so creating the factory triggers no
   * lookups.
   */
  public CancelSquareCardWorkflow_Factory(
      Provider<CancelSquareCardReasonsWorkflow> cancelSquareCardReasonsWorkflowProvider,
      Provider<CancelSquareCardConfirmWorkflow> cancelSquareCardConfirmWorkflowProvider,
      Provider<CancelingSquareCardWorkflow> cancelingSquareCardWorkflowProvider,
      Provider<CancelSquareCardSuccessWorkflow> cancelSquareCardSuccessWorkflowProvider,
      Provider<CancelSquareCardFailedWorkflow> cancelSquareCardFailedWorkflowProvider,
      Provider<MaybeCancelBizbankWorkflow> maybeCancelBizbankWorkflowProvider,
      Provider<SubmitFeedbackWorkflow> submitFeedbackWorkflowProvider,
      Provider<CancelSquareCardAnalytics> analyticsProvider) {
    this.cancelSquareCardReasonsWorkflowProvider = cancelSquareCardReasonsWorkflowProvider;
    this.cancelSquareCardConfirmWorkflowProvider = cancelSquareCardConfirmWorkflowProvider;
    this.cancelingSquareCardWorkflowProvider = cancelingSquareCardWorkflowProvider;
    this.cancelSquareCardSuccessWorkflowProvider = cancelSquareCardSuccessWorkflowProvider;
    this.cancelSquareCardFailedWorkflowProvider = cancelSquareCardFailedWorkflowProvider;
    this.maybeCancelBizbankWorkflowProvider = maybeCancelBizbankWorkflowProvider;
    this.submitFeedbackWorkflowProvider = submitFeedbackWorkflowProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CancelSquareCardWorkflow get() {
    // Passes the seven workflow providers through unchanged and calls analyticsProvider.get()
    // exactly once. For example, two get() calls give two workflows and two analytics lookups but
    // no child workflow lookups. The argument order must match newInstance, which in turn matches
    // the workflow constructor.
    return newInstance(cancelSquareCardReasonsWorkflowProvider,
        cancelSquareCardConfirmWorkflowProvider, cancelingSquareCardWorkflowProvider,
        cancelSquareCardSuccessWorkflowProvider, cancelSquareCardFailedWorkflowProvider,
        maybeCancelBizbankWorkflowProvider, submitFeedbackWorkflowProvider, analyticsProvider.get()
    );
  }

  /**
   * Static counterpart to the constructor, taking the same providers in the same order.
   */
  public static CancelSquareCardWorkflow_Factory create(
      Provider<CancelSquareCardReasonsWorkflow> cancelSquareCardReasonsWorkflowProvider,
      Provider<CancelSquareCardConfirmWorkflow> cancelSquareCardConfirmWorkflowProvider,
      Provider<CancelingSquareCardWorkflow> cancelingSquareCardWorkflowProvider,
      Provider<CancelSquareCardSuccessWorkflow> cancelSquareCardSuccessWorkflowProvider,
      Provider<CancelSquareCardFailedWorkflow> cancelSquareCardFailedWorkflowProvider,
      Provider<MaybeCancelBizbankWorkflow> maybeCancelBizbankWorkflowProvider,
      Provider<SubmitFeedbackWorkflow> submitFeedbackWorkflowProvider,
      Provider<CancelSquareCardAnalytics> analyticsProvider) {
    return new CancelSquareCardWorkflow_Factory(cancelSquareCardReasonsWorkflowProvider, cancelSquareCardConfirmWorkflowProvider, cancelingSquareCardWorkflowProvider, cancelSquareCardSuccessWorkflowProvider, cancelSquareCardFailedWorkflowProvider, maybeCancelBizbankWorkflowProvider, submitFeedbackWorkflowProvider, analyticsProvider);
  }

  /**
   * Takes analytics as a resolved instance but the child workflows as providers, mirroring what
   * get() passes. A caller building the workflow directly must therefore supply providers for the
   * children.
   */
  public static CancelSquareCardWorkflow newInstance(
      Provider<CancelSquareCardReasonsWorkflow> cancelSquareCardReasonsWorkflowProvider,
      Provider<CancelSquareCardConfirmWorkflow> cancelSquareCardConfirmWorkflowProvider,
      Provider<CancelingSquareCardWorkflow> cancelingSquareCardWorkflowProvider,
      Provider<CancelSquareCardSuccessWorkflow> cancelSquareCardSuccessWorkflowProvider,
      Provider<CancelSquareCardFailedWorkflow> cancelSquareCardFailedWorkflowProvider,
      Provider<MaybeCancelBizbankWorkflow> maybeCancelBizbankWorkflowProvider,
      Provider<SubmitFeedbackWorkflow> submitFeedbackWorkflowProvider,
      CancelSquareCardAnalytics analytics) {
    return new CancelSquareCardWorkflow(cancelSquareCardReasonsWorkflowProvider, cancelSquareCardConfirmWorkflowProvider, cancelingSquareCardWorkflowProvider, cancelSquareCardSuccessWorkflowProvider, cancelSquareCardFailedWorkflowProvider, maybeCancelBizbankWorkflowProvider, submitFeedbackWorkflowProvider, analytics);
  }
}
