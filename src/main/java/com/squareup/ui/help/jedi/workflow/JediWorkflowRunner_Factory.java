/*
 * Dagger factory that builds a JediWorkflowRunner from a container, a JediWorkflow, a browser
 * launcher and a view builder. The providers are stored at construction and resolved only when
 * get() runs, and each call produces a new runner through newInstance. create() mirrors the
 * constructor for static wiring, and newInstance builds a runner from already-resolved values.
 */
package com.squareup.ui.help.jedi.workflow;

import com.squareup.jedi.JediWorkflow;
import com.squareup.jedi.JediWorkflowViewBuilder;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JediWorkflowRunner_Factory implements Factory<JediWorkflowRunner> {
  private final Provider<PosContainer> containerProvider;

  /**
   * Supplies the workflow passed as the runner's second constructor argument.
   */
  private final Provider<JediWorkflow> workflow1Provider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * Holds a JediWorkflowViewBuilder although the parameter is named viewFactory; it becomes the
   * runner's last argument.
   */
  private final Provider<JediWorkflowViewBuilder> viewFactoryProvider;

  public JediWorkflowRunner_Factory(Provider<PosContainer> containerProvider,
      Provider<JediWorkflow> workflow1Provider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<JediWorkflowViewBuilder> viewFactoryProvider) {
    this.containerProvider = containerProvider;
    this.workflow1Provider = workflow1Provider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public JediWorkflowRunner get() {
    // Resolves all four providers on every call, in constructor order.
    return newInstance(containerProvider.get(), workflow1Provider.get(),
        browserLauncherProvider.get(), viewFactoryProvider.get());
  }

  public static JediWorkflowRunner_Factory create(
      Provider<PosContainer> containerProvider,
      Provider<JediWorkflow> workflow1Provider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<JediWorkflowViewBuilder> viewFactoryProvider) {
    return new JediWorkflowRunner_Factory(containerProvider, workflow1Provider,
        browserLauncherProvider, viewFactoryProvider);
  }

  /**
   * Argument order must match the JediWorkflowRunner constructor: container, workflow1,
   * browserLauncher, viewFactory.
   */
  public static JediWorkflowRunner newInstance(PosContainer container, JediWorkflow workflow1,
      BrowserLauncher browserLauncher, JediWorkflowViewBuilder viewFactory) {
    return new JediWorkflowRunner(container, workflow1, browserLauncher, viewFactory);
  }
}
