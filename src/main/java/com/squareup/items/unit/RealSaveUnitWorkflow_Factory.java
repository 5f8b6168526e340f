/*
 * Builds RealSaveUnitWorkflow for Dagger from a Cogs provider and a Scheduler provider; get()
 * resolves both per call and delegates to newInstance(), and create() wraps the providers in a new
 * factory.
 */
package com.squareup.items.unit;

import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealSaveUnitWorkflow_Factory implements Factory<RealSaveUnitWorkflow> {
  private final Provider<Cogs> cogsProvider;

  /**
   * The binding behind this provider decides which Scheduler is used; the workflow receives it as
   * its mainScheduler argument.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public RealSaveUnitWorkflow_Factory(Provider<Cogs> cogsProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.cogsProvider = cogsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealSaveUnitWorkflow get() {
    return newInstance(cogsProvider.get(), mainSchedulerProvider.get());
  }

  public static RealSaveUnitWorkflow_Factory create(Provider<Cogs> cogsProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealSaveUnitWorkflow_Factory(cogsProvider, mainSchedulerProvider);
  }

  public static RealSaveUnitWorkflow newInstance(Cogs cogs, Scheduler mainScheduler) {
    return new RealSaveUnitWorkflow(cogs, mainScheduler);
  }
}
