/*
 * Supplies LinkBankAccountWorkflowRunner instances from four Providers: the view builder, the
 * link-bank-account workflow, the PosContainer and the runner's nested result handler. create and
 * the constructor only store the Providers; get resolves them in that order and hands the values
 * to newInstance, which calls the runner constructor.
 */
package com.squareup.banklinking;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkBankAccountWorkflowRunner_Factory implements Factory<LinkBankAccountWorkflowRunner> {
  private final Provider<LinkBankAccountViewBuilder> viewFactoryProvider;

  private final Provider<LinkBankAccountWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * The result handler type is nested in LinkBankAccountWorkflowRunner and goes to its constructor
   * as the last argument.
   */
  private final Provider<LinkBankAccountWorkflowRunner.LinkBankAccountWorkflowResultHandler> resultHandlerProvider;

  public LinkBankAccountWorkflowRunner_Factory(
      Provider<LinkBankAccountViewBuilder> viewFactoryProvider,
      Provider<LinkBankAccountWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<LinkBankAccountWorkflowRunner.LinkBankAccountWorkflowResultHandler> resultHandlerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  /**
   * Each call resolves all four Providers and builds a fresh runner; whether runners share a
   * workflow or container depends on what those Providers return.
   */
  @Override
  public LinkBankAccountWorkflowRunner get() {
    return newInstance(
        viewFactoryProvider.get(),
        workflowProvider.get(),
        containerProvider.get(),
        resultHandlerProvider.get());
  }

  public static LinkBankAccountWorkflowRunner_Factory create(
      Provider<LinkBankAccountViewBuilder> viewFactoryProvider,
      Provider<LinkBankAccountWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<LinkBankAccountWorkflowRunner.LinkBankAccountWorkflowResultHandler> resultHandlerProvider) {
    return new LinkBankAccountWorkflowRunner_Factory(
        viewFactoryProvider, workflowProvider, containerProvider, resultHandlerProvider);
  }

  /**
   * The LinkBankAccountViewBuilder arrives under the name viewFactory; arguments reach the
   * constructor in the same order get resolves them.
   */
  public static LinkBankAccountWorkflowRunner newInstance(LinkBankAccountViewBuilder viewFactory,
      LinkBankAccountWorkflow workflow, PosContainer container,
      LinkBankAccountWorkflowRunner.LinkBankAccountWorkflowResultHandler resultHandler) {
    return new LinkBankAccountWorkflowRunner(viewFactory, workflow, container, resultHandler);
  }
}
