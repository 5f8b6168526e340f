/*
 * Supplies LibrariesCoordinator objects to Dagger by combining the libraries screen runner with
 * the about screen runner and the action bar config builder. get() resolves all three providers on
 * every call and forwards the results through newInstance to the LibrariesCoordinator constructor.
 * create() only wraps the constructor.
 */
package com.squareup.ui.help.about;

import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibrariesCoordinator_Factory implements Factory<LibrariesCoordinator> {
  private final Provider<LibrariesScreenRunner> librariesScreenRunnerProvider;

  /**
   * The libraries coordinator also receives an AboutScreenRunner, the same type that
   * AboutCoordinator_Factory and NtepCoordinator_Factory supply. Whether they all get one instance
   * depends on how this provider is scoped.
   */
  private final Provider<AboutScreenRunner> aboutScreenRunnerProvider;

  private final Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider;

  public LibrariesCoordinator_Factory(
      Provider<LibrariesScreenRunner> librariesScreenRunnerProvider,
      Provider<AboutScreenRunner> aboutScreenRunnerProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    this.librariesScreenRunnerProvider = librariesScreenRunnerProvider;
    this.aboutScreenRunnerProvider = aboutScreenRunnerProvider;
    this.actionBarConfigBuilderProvider = actionBarConfigBuilderProvider;
  }

  @Override
  public LibrariesCoordinator get() {
    return newInstance(
        librariesScreenRunnerProvider.get(),
        aboutScreenRunnerProvider.get(),
        actionBarConfigBuilderProvider.get());
  }

  public static LibrariesCoordinator_Factory create(
      Provider<LibrariesScreenRunner> librariesScreenRunnerProvider,
      Provider<AboutScreenRunner> aboutScreenRunnerProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    return new LibrariesCoordinator_Factory(
        librariesScreenRunnerProvider, aboutScreenRunnerProvider, actionBarConfigBuilderProvider);
  }

  public static LibrariesCoordinator newInstance(
      LibrariesScreenRunner librariesScreenRunner,
      AboutScreenRunner aboutScreenRunner,
      HelpAppletActionBarConfigBuilder actionBarConfigBuilder) {
    return new LibrariesCoordinator(
        librariesScreenRunner, aboutScreenRunner, actionBarConfigBuilder);
  }
}
