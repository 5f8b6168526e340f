/*
 * Supplies ResendEmailWorkflowRunner to Dagger. Each get() resolves a ResendEmailViewBuilder, a
 * ResendEmailWorkflow and a PosContainer and passes them, in that order, to the runner's
 * constructor. create and newInstance mirror this for callers that hold providers or plain values.
 */
package com.squareup.banklinking;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendEmailWorkflowRunner_Factory implements Factory<ResendEmailWorkflowRunner> {
  private final Provider<ResendEmailViewBuilder> viewFactoryProvider;

  private final Provider<ResendEmailWorkflow> workflow1Provider;

  private final Provider<PosContainer> containerProvider;

  public ResendEmailWorkflowRunner_Factory(
      Provider<ResendEmailViewBuilder> viewFactoryProvider,
      Provider<ResendEmailWorkflow> workflow1Provider,
      Provider<PosContainer> containerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflow1Provider = workflow1Provider;
    this.containerProvider = containerProvider;
  }

  @Override
  public ResendEmailWorkflowRunner get() {
    // Each call resolves all three providers and builds a new runner, resolving the container
    // last.
    return newInstance(
        viewFactoryProvider.get(),
        workflow1Provider.get(),
        containerProvider.get());
  }

  public static ResendEmailWorkflowRunner_Factory create(
      Provider<ResendEmailViewBuilder> viewFactoryProvider,
      Provider<ResendEmailWorkflow> workflow1Provider,
      Provider<PosContainer> containerProvider) {
    return new ResendEmailWorkflowRunner_Factory(
        viewFactoryProvider,
        workflow1Provider,
        containerProvider);
  }

  /**
   * Arguments go positionally into the runner constructor, so their order must match it.
   */
  public static ResendEmailWorkflowRunner newInstance(
      ResendEmailViewBuilder viewFactory,
      ResendEmailWorkflow workflow1,
      PosContainer container) {
    return new ResendEmailWorkflowRunner(
        viewFactory,
        workflow1,
        container);
  }
}
