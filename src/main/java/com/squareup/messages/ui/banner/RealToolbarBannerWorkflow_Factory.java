/*
 * Supplies RealToolbarBannerWorkflow objects from a ToolbarBannerRenderer provider and a
 * ToolbarBannerWorkerRunner provider. get() reads both, renderer first, and newInstance hands them
 * to the workflow's constructor.
 */
package com.squareup.messages.ui.banner;

import com.squareup.messages.ui.banner.renderers.ToolbarBannerRenderer;
import com.squareup.messages.ui.banner.workers.ToolbarBannerWorkerRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealToolbarBannerWorkflow_Factory implements Factory<RealToolbarBannerWorkflow> {
  private final Provider<ToolbarBannerRenderer> rendererProvider;

  private final Provider<ToolbarBannerWorkerRunner> workerRunnerProvider;

  public RealToolbarBannerWorkflow_Factory(Provider<ToolbarBannerRenderer> rendererProvider,
      Provider<ToolbarBannerWorkerRunner> workerRunnerProvider) {
    this.rendererProvider = rendererProvider;
    this.workerRunnerProvider = workerRunnerProvider;
  }

  @Override
  public RealToolbarBannerWorkflow get() {
    // Each call asks both providers again and returns a new workflow object.
    return newInstance(rendererProvider.get(), workerRunnerProvider.get());
  }

  public static RealToolbarBannerWorkflow_Factory create(
      Provider<ToolbarBannerRenderer> rendererProvider,
      Provider<ToolbarBannerWorkerRunner> workerRunnerProvider) {
    return new RealToolbarBannerWorkflow_Factory(rendererProvider, workerRunnerProvider);
  }

  /**
   * Builds the workflow straight from a renderer and a worker runner, with no providers involved.
   */
  public static RealToolbarBannerWorkflow newInstance(ToolbarBannerRenderer renderer,
      ToolbarBannerWorkerRunner workerRunner) {
    return new RealToolbarBannerWorkflow(renderer, workerRunner);
  }
}
