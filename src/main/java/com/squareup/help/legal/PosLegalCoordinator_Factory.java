/*
 * Builds PosLegalCoordinator instances for Dagger: get() pulls a PosLegalRunner and a
 * HelpAppletActionBarConfigBuilder from the two providers stored at construction and hands them to
 * newInstance, which calls the constructor. create() is the static way to build the factory
 * itself. Each get() asks both providers again, so whether instances are shared depends only on
 * those providers.
 */
package com.squareup.help.legal;

import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosLegalCoordinator_Factory implements Factory<PosLegalCoordinator> {
  private final Provider<PosLegalRunner> legalRunnerProvider;

  private final Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider;

  public PosLegalCoordinator_Factory(Provider<PosLegalRunner> legalRunnerProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    this.legalRunnerProvider = legalRunnerProvider;
    this.actionBarConfigBuilderProvider = actionBarConfigBuilderProvider;
  }

  @Override
  public PosLegalCoordinator get() {
    return newInstance(legalRunnerProvider.get(), actionBarConfigBuilderProvider.get());
  }

  public static PosLegalCoordinator_Factory create(
      Provider<PosLegalRunner> legalRunnerProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider) {
    return new PosLegalCoordinator_Factory(legalRunnerProvider, actionBarConfigBuilderProvider);
  }

  public static PosLegalCoordinator newInstance(PosLegalRunner legalRunner,
      HelpAppletActionBarConfigBuilder actionBarConfigBuilder) {
    return new PosLegalCoordinator(legalRunner, actionBarConfigBuilder);
  }
}
