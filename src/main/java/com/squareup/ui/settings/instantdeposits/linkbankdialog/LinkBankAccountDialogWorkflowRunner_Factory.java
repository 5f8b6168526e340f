/*
 * Builds LinkBankAccountDialogWorkflowRunner instances through Dagger's Factory interface. The
 * factory holds three providers. Each get() call pulls one workflow, one PosContainer and one
 * result handler from them and passes them to newInstance, which calls the runner's constructor.
 * create() wraps the providers in a new factory, and newInstance can also be called directly with
 * ready-made arguments.
 */
package com.squareup.ui.settings.instantdeposits.linkbankdialog;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkBankAccountDialogWorkflowRunner_Factory implements Factory<LinkBankAccountDialogWorkflowRunner> {
  private final Provider<LinkBankAccountDialogWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<LinkBankAccountDialogWorkflowRunner.LinkBankAccountDialogResultHandler> resultHandlerProvider;

  public LinkBankAccountDialogWorkflowRunner_Factory(
      Provider<LinkBankAccountDialogWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<LinkBankAccountDialogWorkflowRunner.LinkBankAccountDialogResultHandler> resultHandlerProvider) {
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  /**
   * Asks each provider again on every call, so whether a runner shares its dependencies with
   * earlier runners depends on how those providers are scoped.
   */
  @Override
  public LinkBankAccountDialogWorkflowRunner get() {
    return newInstance(workflowProvider.get(), containerProvider.get(), resultHandlerProvider.get());
  }

  public static LinkBankAccountDialogWorkflowRunner_Factory create(
      Provider<LinkBankAccountDialogWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<LinkBankAccountDialogWorkflowRunner.LinkBankAccountDialogResultHandler> resultHandlerProvider) {
    return new LinkBankAccountDialogWorkflowRunner_Factory(workflowProvider, containerProvider, resultHandlerProvider);
  }

  public static LinkBankAccountDialogWorkflowRunner newInstance(
      LinkBankAccountDialogWorkflow workflow, PosContainer container,
      LinkBankAccountDialogWorkflowRunner.LinkBankAccountDialogResultHandler resultHandler) {
    return new LinkBankAccountDialogWorkflowRunner(workflow, container, resultHandler);
  }
}
