/*
 * Creates TutorialsCoordinator objects for dependency injection. The factory holds four providers,
 * one per constructor argument. get asks each provider for a value on every call and hands them to
 * newInstance, which calls the constructor; create wraps a given set of providers in a new
 * factory. The Scheduler it supplies becomes the coordinator's @Main scheduler, on which row
 * visibility and badge changes are applied.
 */
package com.squareup.help.tutorials;

import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TutorialsCoordinator_Factory implements Factory<TutorialsCoordinator> {
  private final Provider<TutorialsSections> tutorialsSectionsProvider;

  private final Provider<TutorialsRunner> tutorialsRunnerProvider;

  private final Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider;

  /**
   * This provider is unqualified here; whatever it yields is used as the coordinator's main
   * scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public TutorialsCoordinator_Factory(Provider<TutorialsSections> tutorialsSectionsProvider,
      Provider<TutorialsRunner> tutorialsRunnerProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.tutorialsSectionsProvider = tutorialsSectionsProvider;
    this.tutorialsRunnerProvider = tutorialsRunnerProvider;
    this.actionBarConfigBuilderProvider = actionBarConfigBuilderProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public TutorialsCoordinator get() {
    // The arguments follow the constructor's order: sections, runner, action bar builder, then
    // scheduler. Each call yields a new coordinator.
    return newInstance(tutorialsSectionsProvider.get(), tutorialsRunnerProvider.get(), actionBarConfigBuilderProvider.get(), mainSchedulerProvider.get());
  }

  public static TutorialsCoordinator_Factory create(Provider<TutorialsSections> tutorialsSectionsProvider, Provider<TutorialsRunner> tutorialsRunnerProvider,  Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider,Provider<Scheduler> mainSchedulerProvider) {
    return new TutorialsCoordinator_Factory(tutorialsSectionsProvider, tutorialsRunnerProvider, actionBarConfigBuilderProvider, mainSchedulerProvider);
  }

  public static TutorialsCoordinator newInstance(TutorialsSections tutorialsSections,
      TutorialsRunner tutorialsRunner, HelpAppletActionBarConfigBuilder actionBarConfigBuilder, Scheduler mainScheduler) {
    return new TutorialsCoordinator(tutorialsSections, tutorialsRunner, actionBarConfigBuilder, mainScheduler);
  }
}
