/*
 * Supplies RealTutorialCore objects to dependency injection from five stored providers: the
 * MainThread, the list of TutorialCreator entries, the TutorialContainer, Analytics and the
 * ThreadEnforcer. Four of them are resolved in get(). The container is handed over only as a Lazy,
 * so it is not obtained until the core first asks for it.
 */
package com.squareup.tutorialv2;

import com.squareup.analytics.Analytics;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RealTutorialCore_Factory implements Factory<RealTutorialCore> {
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<List<TutorialCreator>> creatorsProvider;
  private final Provider<TutorialContainer> tutorialContainerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealTutorialCore_Factory(Provider<MainThread> mainThreadProvider,
      Provider<List<TutorialCreator>> creatorsProvider,
      Provider<TutorialContainer> tutorialContainerProvider, Provider<Analytics> analyticsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.creatorsProvider = creatorsProvider;
    this.tutorialContainerProvider = tutorialContainerProvider;
    this.analyticsProvider = analyticsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealTutorialCore get() {
    // DoubleCheck.lazy wraps the container provider so that it is resolved at most once, on the
    // first Lazy.get(), and that value is reused afterwards. The other four providers are resolved
    // here on each call, in argument order.
    return newInstance(mainThreadProvider.get(), creatorsProvider.get(), DoubleCheck.lazy(tutorialContainerProvider), analyticsProvider.get(), threadEnforcerProvider.get());
  }

  public static RealTutorialCore_Factory create(Provider<MainThread> mainThreadProvider,
      Provider<List<TutorialCreator>> creatorsProvider,
      Provider<TutorialContainer> tutorialContainerProvider, Provider<Analytics> analyticsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealTutorialCore_Factory(mainThreadProvider, creatorsProvider, tutorialContainerProvider, analyticsProvider, threadEnforcerProvider);
  }

  /**
   * Takes the container as a Lazy, so a caller that holds a plain instance must wrap it before
   * calling.
   */
  public static RealTutorialCore newInstance(MainThread mainThread,
      List<TutorialCreator> creators, Lazy<TutorialContainer> tutorialContainer, Analytics analytics,
      ThreadEnforcer threadEnforcer) {
    return new RealTutorialCore(mainThread, creators, tutorialContainer, analytics, threadEnforcer);
  }
}
