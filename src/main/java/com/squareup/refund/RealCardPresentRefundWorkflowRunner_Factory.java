/*
 * Builds RealCardPresentRefundWorkflowRunner from the refund workflow, its results object, the POS
 * container and the view builder. The four providers are kept, and each get() resolves them in
 * that order and passes them to newInstance.
 */
package com.squareup.refund;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCardPresentRefundWorkflowRunner_Factory implements Factory<RealCardPresentRefundWorkflowRunner> {
  /**
   * The object passed on is whatever this provider's binding returns for
   * CardPresentRefundWorkflow; this factory never names a concrete workflow class.
   */
  private final Provider<CardPresentRefundWorkflow> workflow1Provider;

  private final Provider<CardPresentRefundWorkflowResults> workflowResultRelayProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<CardPresentRefundViewBuilder> viewFactoryProvider;

  public RealCardPresentRefundWorkflowRunner_Factory(
      Provider<CardPresentRefundWorkflow> workflow1Provider,
      Provider<CardPresentRefundWorkflowResults> workflowResultRelayProvider,
      Provider<PosContainer> containerProvider,
      Provider<CardPresentRefundViewBuilder> viewFactoryProvider) {
    this.workflow1Provider = workflow1Provider;
    this.workflowResultRelayProvider = workflowResultRelayProvider;
    this.containerProvider = containerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public RealCardPresentRefundWorkflowRunner get() {
    // Every call builds a new runner; if resolving the container or the view builder throws, the
    // workflow and results objects already resolved are simply dropped.
    return newInstance(workflow1Provider.get(), workflowResultRelayProvider.get(), containerProvider.get(), viewFactoryProvider.get());
  }

  public static RealCardPresentRefundWorkflowRunner_Factory create(
      Provider<CardPresentRefundWorkflow> workflow1Provider,
      Provider<CardPresentRefundWorkflowResults> workflowResultRelayProvider,
      Provider<PosContainer> containerProvider,
      Provider<CardPresentRefundViewBuilder> viewFactoryProvider) {
    return new RealCardPresentRefundWorkflowRunner_Factory(workflow1Provider, workflowResultRelayProvider, containerProvider, viewFactoryProvider);
  }

  /**
   * Takes already-built objects in the same order that get() resolves them.
   */
  public static RealCardPresentRefundWorkflowRunner newInstance(CardPresentRefundWorkflow workflow1,
      CardPresentRefundWorkflowResults workflowResultRelay, PosContainer container,
      CardPresentRefundViewBuilder viewFactory) {
    return new RealCardPresentRefundWorkflowRunner(workflow1, workflowResultRelay, container, viewFactory);
  }
}
