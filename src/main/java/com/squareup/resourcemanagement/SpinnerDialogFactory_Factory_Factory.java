/*
 * Produces SpinnerDialogFactory.Factory instances, handing each one the RxJava Scheduler read from
 * the stored provider when get() runs.
 */
package com.squareup.resourcemanagement;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SpinnerDialogFactory_Factory_Factory
    implements Factory<SpinnerDialogFactory.Factory> {
  /**
   * This provider is read once per get() call, and the scheduler is the only constructor argument
   * of SpinnerDialogFactory.Factory.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public SpinnerDialogFactory_Factory_Factory(Provider<Scheduler> mainSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public SpinnerDialogFactory.Factory get() {
    return newInstance(mainSchedulerProvider.get());
  }

  public static SpinnerDialogFactory_Factory_Factory create(
      Provider<Scheduler> mainSchedulerProvider) {
    return new SpinnerDialogFactory_Factory_Factory(mainSchedulerProvider);
  }

  /**
   * This static path is for callers that already hold a Scheduler.
   */
  public static SpinnerDialogFactory.Factory newInstance(Scheduler mainScheduler) {
    return new SpinnerDialogFactory.Factory(mainScheduler);
  }
}
