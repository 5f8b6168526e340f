/*
 * Builds RealManageResourceWorkflow from providers of Analytics, NewIDGenerator and
 * ManageResourceWorkers. Each get() pulls one value from every provider and passes them, in that
 * order, to newInstance, which calls the constructor. ManageResourceWorkers, which
 * ManageResourceWorkers_Factory in this package can build, is taken through its provider at get()
 * time, so the workflow's dependency chain is resolved per call rather than when this factory is
 * made.
 */
package com.squareup.resourcemanagement;

import com.squareup.analytics.Analytics;
import com.squareup.cogs.NewIDGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealManageResourceWorkflow_Factory
    implements Factory<RealManageResourceWorkflow> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewIDGenerator> idGeneratorProvider;

  /**
   * This is held as a provider rather than an instance, so the workers object is obtained anew on
   * each get() call.
   */
  private final Provider<ManageResourceWorkers> resourceWorkersProvider;

  public RealManageResourceWorkflow_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<NewIDGenerator> idGeneratorProvider,
      Provider<ManageResourceWorkers> resourceWorkersProvider) {
    this.analyticsProvider = analyticsProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.resourceWorkersProvider = resourceWorkersProvider;
  }

  @Override
  public RealManageResourceWorkflow get() {
    return newInstance(
        analyticsProvider.get(), idGeneratorProvider.get(), resourceWorkersProvider.get());
  }

  public static RealManageResourceWorkflow_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<NewIDGenerator> idGeneratorProvider,
      Provider<ManageResourceWorkers> resourceWorkersProvider) {
    return new RealManageResourceWorkflow_Factory(
        analyticsProvider, idGeneratorProvider, resourceWorkersProvider);
  }

  public static RealManageResourceWorkflow newInstance(
      Analytics analytics, NewIDGenerator idGenerator, ManageResourceWorkers resourceWorkers) {
    return new RealManageResourceWorkflow(analytics, idGenerator, resourceWorkers);
  }
}
