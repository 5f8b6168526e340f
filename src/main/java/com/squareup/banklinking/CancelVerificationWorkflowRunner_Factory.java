/*
 * Supplies CancelVerificationWorkflowRunner instances from four Providers: the view builder, the
 * cancel-verification workflow, the PosContainer and the runner's nested result handler. create
 * and the constructor only store the Providers; get resolves them in that order and passes the
 * values to newInstance, which calls the runner constructor.
 */
package com.squareup.banklinking;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelVerificationWorkflowRunner_Factory implements Factory<CancelVerificationWorkflowRunner> {
  private final Provider<CancelVerificationViewBuilder> viewFactoryProvider;

  private final Provider<CancelVerificationWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * The result handler type is declared inside the runner class and is passed to its constructor
   * as the fourth argument.
   */
  private final Provider<CancelVerificationWorkflowRunner.CancelVerificationWorkflowResultHandler> resultHandlerProvider;

  public CancelVerificationWorkflowRunner_Factory(
      Provider<CancelVerificationViewBuilder> viewFactoryProvider,
      Provider<CancelVerificationWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<CancelVerificationWorkflowRunner.CancelVerificationWorkflowResultHandler> resultHandlerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  /**
   * Every call resolves all four Providers and constructs a fresh runner; runners share a workflow
   * only if its Provider returns the same one each time.
   */
  @Override
  public CancelVerificationWorkflowRunner get() {
    return newInstance(
        viewFactoryProvider.get(),
        workflowProvider.get(),
        containerProvider.get(),
        resultHandlerProvider.get());
  }

  public static CancelVerificationWorkflowRunner_Factory create(
      Provider<CancelVerificationViewBuilder> viewFactoryProvider,
      Provider<CancelVerificationWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<CancelVerificationWorkflowRunner.CancelVerificationWorkflowResultHandler> resultHandlerProvider) {
    return new CancelVerificationWorkflowRunner_Factory(
        viewFactoryProvider, workflowProvider, containerProvider, resultHandlerProvider);
  }

  /**
   * The parameter named viewFactory receives the CancelVerificationViewBuilder; arguments reach
   * the constructor in the same order get resolves them.
   */
  public static CancelVerificationWorkflowRunner newInstance(
      CancelVerificationViewBuilder viewFactory,
      CancelVerificationWorkflow workflow,
      PosContainer container,
      CancelVerificationWorkflowRunner.CancelVerificationWorkflowResultHandler resultHandler) {
    return new CancelVerificationWorkflowRunner(viewFactory, workflow, container, resultHandler);
  }
}
