/*
 * Builds ContactCoordinator for Dagger from three providers: the help-applet scope runner, the
 * Jedi help scope runner and the main-thread Scheduler. get asks every provider for a value and
 * hands them to newInstance, which calls the injected constructor.
 */
package com.squareup.ui.help.contact;

import com.squareup.ui.help.HelpAppletScopeRunner;
import com.squareup.ui.help.jedi.JediHelpScopeRunner;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ContactCoordinator_Factory implements Factory<ContactCoordinator> {
  private final Provider<HelpAppletScopeRunner> helpAppletScopeRunnerProvider;

  private final Provider<JediHelpScopeRunner> jediHelpScopeRunnerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ContactCoordinator_Factory(
      Provider<HelpAppletScopeRunner> helpAppletScopeRunnerProvider,
      Provider<JediHelpScopeRunner> jediHelpScopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.helpAppletScopeRunnerProvider = helpAppletScopeRunnerProvider;
    this.jediHelpScopeRunnerProvider = jediHelpScopeRunnerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ContactCoordinator get() {
    // Providers are read in constructor argument order on each call, so every get returns a new
    // coordinator.
    return newInstance(
        helpAppletScopeRunnerProvider.get(),
        jediHelpScopeRunnerProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get runs.
   */
  public static ContactCoordinator_Factory create(
      Provider<HelpAppletScopeRunner> helpAppletScopeRunnerProvider,
      Provider<JediHelpScopeRunner> jediHelpScopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ContactCoordinator_Factory(helpAppletScopeRunnerProvider,
        jediHelpScopeRunnerProvider, mainSchedulerProvider);
  }

  /**
   * Sits in ContactCoordinator's package, which lets it reach that class's non-public constructor.
   */
  public static ContactCoordinator newInstance(HelpAppletScopeRunner helpAppletScopeRunner,
      JediHelpScopeRunner jediHelpScopeRunner, Scheduler mainScheduler) {
    return new ContactCoordinator(helpAppletScopeRunner, jediHelpScopeRunner, mainScheduler);
  }
}
