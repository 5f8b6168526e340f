/*
 * Dagger factory for HelpCoordinator. Each get() pulls a runner from the provider and passes it to
 * newInstance, which calls the constructor directly; create only wraps the provider and does not
 * call it.
 */
package com.squareup.ui.help.help;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCoordinator_Factory implements Factory<HelpCoordinator> {
  private final Provider<HelpScreen.Runner> helpScreenRunnerProvider;

  public HelpCoordinator_Factory(Provider<HelpScreen.Runner> helpScreenRunnerProvider) {
    this.helpScreenRunnerProvider = helpScreenRunnerProvider;
  }

  @Override
  public HelpCoordinator get() {
    return newInstance(helpScreenRunnerProvider.get());
  }

  public static HelpCoordinator_Factory create(
      Provider<HelpScreen.Runner> helpScreenRunnerProvider) {
    return new HelpCoordinator_Factory(helpScreenRunnerProvider);
  }

  public static HelpCoordinator newInstance(HelpScreen.Runner helpScreenRunner) {
    return new HelpCoordinator(helpScreenRunner);
  }
}
