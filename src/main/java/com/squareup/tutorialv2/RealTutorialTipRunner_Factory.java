/*
 * Supplies RealTutorialTipRunner objects to dependency injection by resolving a TutorialCore and a
 * Scheduler from stored providers and passing them to the constructor.
 */
package com.squareup.tutorialv2;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealTutorialTipRunner_Factory implements Factory<RealTutorialTipRunner> {
  private final Provider<TutorialCore> coreProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealTutorialTipRunner_Factory(Provider<TutorialCore> coreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.coreProvider = coreProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealTutorialTipRunner get() {
    // Each call resolves both providers again, core before scheduler, and returns a new runner
    // rather than a cached one.
    return newInstance(coreProvider.get(), mainSchedulerProvider.get());
  }

  public static RealTutorialTipRunner_Factory create(Provider<TutorialCore> coreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealTutorialTipRunner_Factory(coreProvider, mainSchedulerProvider);
  }

  /**
   * Builds a runner straight from resolved values without any provider.
   */
  public static RealTutorialTipRunner newInstance(TutorialCore core, Scheduler mainScheduler) {
    return new RealTutorialTipRunner(core, mainScheduler);
  }
}
