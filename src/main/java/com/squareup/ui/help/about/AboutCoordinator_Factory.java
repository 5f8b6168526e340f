/*
 * Supplies AboutCoordinator objects to Dagger from providers for the about screen runner, the
 * resources and the action bar config builder. get() resolves all three providers and passes the
 * results to newInstance, which calls the AboutCoordinator constructor in the order runner, res,
 * builder.
 */
package com.squareup.ui.help.about;

import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutCoordinator_Factory implements Factory<AboutCoordinator> {
  private final Provider<AboutScreenRunner> aboutScreenRunnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider;

  public AboutCoordinator_Factory(
      Provider<AboutScreenRunner> aboutScreenRunnerProvider,
      Provider<Res> resProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    this.aboutScreenRunnerProvider = aboutScreenRunnerProvider;
    this.resProvider = resProvider;
    this.actionBarConfigBuilderProvider = actionBarConfigBuilderProvider;
  }

  @Override
  public AboutCoordinator get() {
    return newInstance(
        aboutScreenRunnerProvider.get(), resProvider.get(), actionBarConfigBuilderProvider.get());
  }

  /**
   * create only forwards the three providers to the constructor, so the two ways of building the
   * factory behave the same.
   */
  public static AboutCoordinator_Factory create(
      Provider<AboutScreenRunner> aboutScreenRunnerProvider,
      Provider<Res> resProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    return new AboutCoordinator_Factory(
        aboutScreenRunnerProvider, resProvider, actionBarConfigBuilderProvider);
  }

  public static AboutCoordinator newInstance(
      AboutScreenRunner aboutScreenRunner,
      Res res,
      HelpAppletActionBarConfigBuilder actionBarConfigBuilder) {
    return new AboutCoordinator(aboutScreenRunner, res, actionBarConfigBuilder);
  }
}
