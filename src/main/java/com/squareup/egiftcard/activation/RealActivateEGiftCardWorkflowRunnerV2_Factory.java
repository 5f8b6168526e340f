/*
 * Creates RealActivateEGiftCardWorkflowRunnerV2 for Dagger from the activation workflow, a
 * PosContainer and the view builder. Construction only keeps the three providers. get() resolves
 * them in the order workflow, container, view builder and hands them to newInstance, the single
 * call site of the runner's constructor.
 */
package com.squareup.egiftcard.activation;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealActivateEGiftCardWorkflowRunnerV2_Factory implements Factory<RealActivateEGiftCardWorkflowRunnerV2> {
  private final Provider<ActivateEGiftCardWorkflow> workflow1Provider;

  private final Provider<PosContainer> containerProvider;

  /**
   * Carries ActivateEGiftCardWorkflowViewBuilder, which the runner receives under the name
   * viewFactory; that builder's own factory lives in this package.
   */
  private final Provider<ActivateEGiftCardWorkflowViewBuilder> viewFactoryProvider;

  public RealActivateEGiftCardWorkflowRunnerV2_Factory(
      Provider<ActivateEGiftCardWorkflow> workflow1Provider,
      Provider<PosContainer> containerProvider,
      Provider<ActivateEGiftCardWorkflowViewBuilder> viewFactoryProvider) {
    this.workflow1Provider = workflow1Provider;
    this.containerProvider = containerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  /**
   * Each call produces a new runner, because this factory keeps no instance between calls.
   */
  @Override
  public RealActivateEGiftCardWorkflowRunnerV2 get() {
    return newInstance(workflow1Provider.get(), containerProvider.get(), viewFactoryProvider.get());
  }

  public static RealActivateEGiftCardWorkflowRunnerV2_Factory create(
      Provider<ActivateEGiftCardWorkflow> workflow1Provider,
      Provider<PosContainer> containerProvider,
      Provider<ActivateEGiftCardWorkflowViewBuilder> viewFactoryProvider) {
    return new RealActivateEGiftCardWorkflowRunnerV2_Factory(workflow1Provider, containerProvider, viewFactoryProvider);
  }

  /**
   * Parameter names are kept as they stand, including workflow1.
   */
  public static RealActivateEGiftCardWorkflowRunnerV2 newInstance(
      ActivateEGiftCardWorkflow workflow1, PosContainer container,
      ActivateEGiftCardWorkflowViewBuilder viewFactory) {
    return new RealActivateEGiftCardWorkflowRunnerV2(workflow1, container, viewFactory);
  }
}
