/*
 * Supplies BuyerLanguageSelectionWorkflowRunner instances to the dagger graph. The factory holds
 * three Providers, and each get call pulls one value from each of them and passes the values to
 * newInstance, which calls the runner's constructor. create wraps existing providers in a factory,
 * while newInstance builds a runner from values the caller already has. This class caches nothing,
 * so every get builds a new runner.
 */
package com.squareup.buyer.language;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerLanguageSelectionWorkflowRunner_Factory implements Factory<BuyerLanguageSelectionWorkflowRunner> {
  /**
   * Supplies a BuyerLanguageSelectionViewBuilder, which newInstance passes as the runner's
   * viewFactory argument.
   */
  private final Provider<BuyerLanguageSelectionViewBuilder> viewFactoryProvider;

  private final Provider<GlobalStateBuyerLanguageSelectionWorkflow> buyerLanguageWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  public BuyerLanguageSelectionWorkflowRunner_Factory(
      Provider<BuyerLanguageSelectionViewBuilder> viewFactoryProvider,
      Provider<GlobalStateBuyerLanguageSelectionWorkflow> buyerLanguageWorkflowProvider,
      Provider<PosContainer> containerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.buyerLanguageWorkflowProvider = buyerLanguageWorkflowProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public BuyerLanguageSelectionWorkflowRunner get() {
    // Each provider is queried once per call, in the order of the constructor parameters; that
    // order must match the runner's constructor.
    return newInstance(viewFactoryProvider.get(), buyerLanguageWorkflowProvider.get(), containerProvider.get());
  }

  public static BuyerLanguageSelectionWorkflowRunner_Factory create(
      Provider<BuyerLanguageSelectionViewBuilder> viewFactoryProvider,
      Provider<GlobalStateBuyerLanguageSelectionWorkflow> buyerLanguageWorkflowProvider,
      Provider<PosContainer> containerProvider) {
    return new BuyerLanguageSelectionWorkflowRunner_Factory(viewFactoryProvider, buyerLanguageWorkflowProvider, containerProvider);
  }

  public static BuyerLanguageSelectionWorkflowRunner newInstance(
      BuyerLanguageSelectionViewBuilder viewFactory,
      GlobalStateBuyerLanguageSelectionWorkflow buyerLanguageWorkflow, PosContainer container) {
    return new BuyerLanguageSelectionWorkflowRunner(viewFactory, buyerLanguageWorkflow, container);
  }
}
