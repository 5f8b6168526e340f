/*
 * Creates ScalesWorkflowRunner objects from providers of the PosContainer, the scales workflow and
 * its view builder. get() resolves all three on each call, container first, and passes them
 * through newInstance to the runner constructor in that order. The factory holds only these three
 * final providers, set once by the constructor or by the static create method.
 */
package com.squareup.ui.settings.scales;

import com.squareup.scales.ScalesWorkflow;
import com.squareup.scales.ScalesWorkflowViewBuilder;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess") public final
class ScalesWorkflowRunner_Factory implements Factory<ScalesWorkflowRunner> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<ScalesWorkflow> workflowProvider;

  /**
   * Supplies the ScalesWorkflowViewBuilder that becomes the runner's third argument.
   */
  private final Provider<ScalesWorkflowViewBuilder> viewFactoryProvider;

  public ScalesWorkflowRunner_Factory(Provider<PosContainer> containerProvider,
      Provider<ScalesWorkflow> workflowProvider,
      Provider<ScalesWorkflowViewBuilder> viewFactoryProvider) {
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public ScalesWorkflowRunner get() {
    return newInstance(containerProvider.get(), workflowProvider.get(), viewFactoryProvider.get());
  }

  public static ScalesWorkflowRunner_Factory create(Provider<PosContainer> containerProvider,
      Provider<ScalesWorkflow> workflowProvider,
      Provider<ScalesWorkflowViewBuilder> viewFactoryProvider) {
    return new ScalesWorkflowRunner_Factory(containerProvider, workflowProvider, viewFactoryProvider);
  }

  /**
   * Direct construction path that skips the providers entirely.
   */
  public static ScalesWorkflowRunner newInstance(PosContainer container,
      ScalesWorkflow workflow, ScalesWorkflowViewBuilder viewFactory) {
    return new ScalesWorkflowRunner(container, workflow, viewFactory);
  }
}
