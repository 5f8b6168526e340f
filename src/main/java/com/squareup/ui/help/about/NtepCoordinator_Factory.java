/*
 * Supplies NtepCoordinator objects to Dagger from an AboutScreenRunner and a
 * HelpAppletActionBarConfigBuilder. The constructor stores both providers, and get() resolves them
 * again on every call. newInstance hands the two values to the NtepCoordinator constructor, and
 * create() is a static alias for the constructor.
 */
package com.squareup.ui.help.about;

import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NtepCoordinator_Factory implements Factory<NtepCoordinator> {
  private final Provider<AboutScreenRunner> aboutScreenRunnerProvider;

  private final Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider;

  public NtepCoordinator_Factory(
      Provider<AboutScreenRunner> aboutScreenRunnerProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    this.aboutScreenRunnerProvider = aboutScreenRunnerProvider;
    this.actionBarConfigBuilderProvider = actionBarConfigBuilderProvider;
  }

  @Override
  public NtepCoordinator get() {
    return newInstance(aboutScreenRunnerProvider.get(), actionBarConfigBuilderProvider.get());
  }

  public static NtepCoordinator_Factory create(
      Provider<AboutScreenRunner> aboutScreenRunnerProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    return new NtepCoordinator_Factory(aboutScreenRunnerProvider, actionBarConfigBuilderProvider);
  }

  public static NtepCoordinator newInstance(
      AboutScreenRunner aboutScreenRunner,
      HelpAppletActionBarConfigBuilder actionBarConfigBuilder) {
    return new NtepCoordinator(aboutScreenRunner, actionBarConfigBuilder);
  }
}
