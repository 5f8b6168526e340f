/*
 * Supplies TroubleshootingCoordinator instances to Dagger from three providers: the runner, the
 * main-thread Scheduler and the action bar config builder. get() asks each provider for a value in
 * that order on every call and forwards the values to newInstance. newInstance calls the
 * coordinator's package-private injected constructor, which this factory can reach because it is
 * in the same package. create() wraps the providers without resolving any of them.
 */
package com.squareup.help.troubleshooting;

import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TroubleshootingCoordinator_Factory implements Factory<TroubleshootingCoordinator> {
  private final Provider<HelpTroubleshootingRunner> helpTroubleshootingRunnerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider;

  public TroubleshootingCoordinator_Factory(
      Provider<HelpTroubleshootingRunner> helpTroubleshootingRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    this.helpTroubleshootingRunnerProvider = helpTroubleshootingRunnerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.actionBarConfigBuilderProvider = actionBarConfigBuilderProvider;
  }

  @Override
  public TroubleshootingCoordinator get() {
    return newInstance(helpTroubleshootingRunnerProvider.get(), mainSchedulerProvider.get(), actionBarConfigBuilderProvider.get());
  }

  public static TroubleshootingCoordinator_Factory create(
      Provider<HelpTroubleshootingRunner> helpTroubleshootingRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    return new TroubleshootingCoordinator_Factory(helpTroubleshootingRunnerProvider, mainSchedulerProvider, actionBarConfigBuilderProvider);
  }

  public static TroubleshootingCoordinator newInstance(
      HelpTroubleshootingRunner helpTroubleshootingRunner, Scheduler mainScheduler,
      HelpAppletActionBarConfigBuilder actionBarConfigBuilder) {
    return new TroubleshootingCoordinator(helpTroubleshootingRunner, mainScheduler, actionBarConfigBuilder);
  }
}
