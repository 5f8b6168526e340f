/*
 * A Dagger factory for JailWorkflowRunner. It stores providers for the JailWorkflow, the
 * PosContainer, a JailWorkflowResultRunner and a RealJailViewBuilder. get reads each provider once
 * and passes the values, in that order, to newInstance, which calls the constructor, so each get
 * call builds a new runner. create only wraps the providers.
 */
package com.squareup.jail.workflow;

import com.squareup.jail.JailWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JailWorkflowRunner_Factory implements Factory<JailWorkflowRunner> {
  /**
   * The workflow1 name is kept as it stands; it supplies the JailWorkflow passed first to the
   * constructor.
   */
  private final Provider<JailWorkflow> workflow1Provider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<JailWorkflowResultRunner> jailWorkflowResultRunnerProvider;

  /**
   * Supplies a RealJailViewBuilder, which is passed to the runner under the name viewFactory.
   */
  private final Provider<RealJailViewBuilder> viewFactoryProvider;

  public JailWorkflowRunner_Factory(
      Provider<JailWorkflow> workflow1Provider,
      Provider<PosContainer> containerProvider,
      Provider<JailWorkflowResultRunner> jailWorkflowResultRunnerProvider,
      Provider<RealJailViewBuilder> viewFactoryProvider) {
    this.workflow1Provider = workflow1Provider;
    this.containerProvider = containerProvider;
    this.jailWorkflowResultRunnerProvider = jailWorkflowResultRunnerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override public JailWorkflowRunner get() {
    // The order must match newInstance and the JailWorkflowRunner constructor.
    return newInstance(
        workflow1Provider.get(),
        containerProvider.get(),
        jailWorkflowResultRunnerProvider.get(),
        viewFactoryProvider.get());
  }

  public static JailWorkflowRunner_Factory create(
      Provider<JailWorkflow> workflow1Provider,
      Provider<PosContainer> containerProvider,
      Provider<JailWorkflowResultRunner> jailWorkflowResultRunnerProvider,
      Provider<RealJailViewBuilder> viewFactoryProvider) {
    return new JailWorkflowRunner_Factory(
        workflow1Provider,
        containerProvider,
        jailWorkflowResultRunnerProvider,
        viewFactoryProvider);
  }

  public static JailWorkflowRunner newInstance(
      JailWorkflow workflow1,
      PosContainer container,
      JailWorkflowResultRunner jailWorkflowResultRunner,
      RealJailViewBuilder viewFactory) {
    return new JailWorkflowRunner(
        workflow1,
        container,
        jailWorkflowResultRunner,
        viewFactory);
  }
}
