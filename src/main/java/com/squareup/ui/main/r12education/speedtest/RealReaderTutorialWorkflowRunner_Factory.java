/*
 * Builds RealReaderTutorialWorkflowRunner instances for Dagger from five providers. Each get()
 * resolves the container, speed-test workflow, resources and view builder right away. The Flow
 * provider is instead wrapped in a Lazy, so Flow is looked up only when the runner first asks for
 * it. create and newInstance let other code build the factory or the runner directly, using the
 * same argument order.
 */
package com.squareup.ui.main.r12education.speedtest;

import android.content.res.Resources;

import com.squareup.speedtest.SpeedTestViewBuilder;
import com.squareup.speedtest.SpeedTestWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealReaderTutorialWorkflowRunner_Factory implements Factory<RealReaderTutorialWorkflowRunner> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<SpeedTestWorkflow> speedTestWorkflowProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Resources> resProvider;

  private final Provider<SpeedTestViewBuilder> speedTestViewFactoryProvider;

  public RealReaderTutorialWorkflowRunner_Factory(
      Provider<PosContainer> containerProvider,
      Provider<SpeedTestWorkflow> speedTestWorkflowProvider,
      Provider<Flow> flowProvider,
      Provider<Resources> resProvider,
      Provider<SpeedTestViewBuilder> speedTestViewFactoryProvider) {
    this.containerProvider = containerProvider;
    this.speedTestWorkflowProvider = speedTestWorkflowProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.speedTestViewFactoryProvider = speedTestViewFactoryProvider;
  }

  @Override
  public RealReaderTutorialWorkflowRunner get() {
    return newInstance(
        containerProvider.get(),
        speedTestWorkflowProvider.get(),
        DoubleCheck.lazy(flowProvider),
        resProvider.get(),
        speedTestViewFactoryProvider.get());
  }

  public static RealReaderTutorialWorkflowRunner_Factory create(
      Provider<PosContainer> containerProvider,
      Provider<SpeedTestWorkflow> speedTestWorkflowProvider,
      Provider<Flow> flowProvider,
      Provider<Resources> resProvider,
      Provider<SpeedTestViewBuilder> speedTestViewFactoryProvider) {
    return new RealReaderTutorialWorkflowRunner_Factory(
        containerProvider,
        speedTestWorkflowProvider,
        flowProvider,
        resProvider,
        speedTestViewFactoryProvider);
  }

  public static RealReaderTutorialWorkflowRunner newInstance(
      PosContainer container,
      SpeedTestWorkflow speedTestWorkflow,
      Lazy<Flow> flow,
      Resources res,
      SpeedTestViewBuilder speedTestViewFactory) {
    // Arguments are passed by position, so this order must match
    // RealReaderTutorialWorkflowRunner's constructor.
    return new RealReaderTutorialWorkflowRunner(
        container, speedTestWorkflow, flow, res, speedTestViewFactory);
  }
}
