/*
 * Supplies RealTutorialCoordinator objects to dependency injection by taking a TutorialCore and a
 * Scheduler from two stored providers and passing both to the constructor.
 */
package com.squareup.tutorialv2;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealTutorialCoordinator_Factory implements Factory<RealTutorialCoordinator> {
  private final Provider<TutorialCore> coreProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealTutorialCoordinator_Factory(Provider<TutorialCore> coreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.coreProvider = coreProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealTutorialCoordinator get() {
    // Both providers are resolved on each call, core first and then the scheduler, and a new
    // coordinator is built every time.
    return newInstance(coreProvider.get(), mainSchedulerProvider.get());
  }

  public static RealTutorialCoordinator_Factory create(Provider<TutorialCore> coreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealTutorialCoordinator_Factory(coreProvider, mainSchedulerProvider);
  }

  /**
   * Builds a coordinator directly from values that are already resolved, without going through any
   * provider.
   */
  public static RealTutorialCoordinator newInstance(TutorialCore core, Scheduler mainScheduler) {
    return new RealTutorialCoordinator(core, mainScheduler);
  }
}
