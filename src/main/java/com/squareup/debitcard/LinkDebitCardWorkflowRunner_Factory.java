/*
 * Builds LinkDebitCardWorkflowRunner objects for Dagger by holding four providers and resolving
 * them only when get() runs. The constructor and create() only store the providers. get() pulls
 * one value from each provider and hands them to newInstance(), which calls the runner's
 * constructor directly.
 */
package com.squareup.debitcard;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkDebitCardWorkflowRunner_Factory implements Factory<LinkDebitCardWorkflowRunner> {
  private final Provider<LinkDebitCardViewBuilder> viewFactoryProvider;

  private final Provider<LinkDebitCardWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<LinkDebitCardWorkflowRunner.LinkDebitCardWorkflowResultHandler> resultHandlerProvider;

  /**
   * Stores the providers without calling any of them, so none of the four dependencies is created
   * when the factory itself is built.
   */
  public LinkDebitCardWorkflowRunner_Factory(
      Provider<LinkDebitCardViewBuilder> viewFactoryProvider, Provider<LinkDebitCardWorkflow> workflowProvider, Provider<PosContainer> containerProvider, Provider<LinkDebitCardWorkflowRunner.LinkDebitCardWorkflowResultHandler> resultHandlerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  @Override
  public LinkDebitCardWorkflowRunner get() {
    // Each call asks every provider once, in the order view builder, workflow, container, result
    // handler, to match the runner's constructor. Whether the same instances come back each time
    // depends on how each provider is bound.
    return newInstance(viewFactoryProvider.get(), workflowProvider.get(), containerProvider.get(), resultHandlerProvider.get());
  }

  public static LinkDebitCardWorkflowRunner_Factory create(
      Provider<LinkDebitCardViewBuilder> viewFactoryProvider, Provider<LinkDebitCardWorkflow> workflowProvider, Provider<PosContainer> containerProvider, Provider<LinkDebitCardWorkflowRunner.LinkDebitCardWorkflowResultHandler> resultHandlerProvider) {
    return new LinkDebitCardWorkflowRunner_Factory(viewFactoryProvider, workflowProvider, containerProvider, resultHandlerProvider);
  }

  /**
   * This is the single construction path used by get(). A caller that already holds the four
   * dependencies can also call it directly, without providers.
   */
  public static LinkDebitCardWorkflowRunner newInstance(LinkDebitCardViewBuilder viewFactory,
      LinkDebitCardWorkflow workflow, PosContainer container, LinkDebitCardWorkflowRunner.LinkDebitCardWorkflowResultHandler resultHandler) {
    return new LinkDebitCardWorkflowRunner(viewFactory, workflow, container, resultHandler);
  }
}
