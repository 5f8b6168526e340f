/*
 * Supplies RealConfigureProfilesViewBuilder objects from two layout-runner factories, a
 * ConfigureProfilesLayoutRunner.Factory and a ConfigureProfileFieldLayoutRunner.Factory. The
 * constructor stores both providers without reading them. They are read only in get(), which
 * forwards the two factories in that order to newInstance and on to the view builder's
 * constructor. The create method and the public constructor do the same work, so callers may use
 * either.
 */
package com.squareup.crm.settings.configureprofiles;

import com.squareup.crm.settings.configureprofiles.configureprofilefield.view.ConfigureProfileFieldLayoutRunner;
import com.squareup.crm.settings.configureprofiles.view.ConfigureProfilesLayoutRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConfigureProfilesViewBuilder_Factory implements Factory<RealConfigureProfilesViewBuilder> {
  /**
   * Passed as the first constructor argument. Swapping it with the field provider would not
   * compile, because the two Factory types differ.
   */
  private final Provider<ConfigureProfilesLayoutRunner.Factory> configureProfilesLayoutRunnerFactoryProvider;

  private final Provider<ConfigureProfileFieldLayoutRunner.Factory> configureProfileFieldLayoutRunnerFactoryProvider;

  public RealConfigureProfilesViewBuilder_Factory(
      Provider<ConfigureProfilesLayoutRunner.Factory> configureProfilesLayoutRunnerFactoryProvider,
      Provider<ConfigureProfileFieldLayoutRunner.Factory> configureProfileFieldLayoutRunnerFactoryProvider) {
    this.configureProfilesLayoutRunnerFactoryProvider = configureProfilesLayoutRunnerFactoryProvider;
    this.configureProfileFieldLayoutRunnerFactoryProvider = configureProfileFieldLayoutRunnerFactoryProvider;
  }

  @Override
  public RealConfigureProfilesViewBuilder get() {
    // Both factories are resolved on every call, so each builder gets whatever the providers
    // return at that time.
    return newInstance(configureProfilesLayoutRunnerFactoryProvider.get(), configureProfileFieldLayoutRunnerFactoryProvider.get());
  }

  public static RealConfigureProfilesViewBuilder_Factory create(
      Provider<ConfigureProfilesLayoutRunner.Factory> configureProfilesLayoutRunnerFactoryProvider,
      Provider<ConfigureProfileFieldLayoutRunner.Factory> configureProfileFieldLayoutRunnerFactoryProvider) {
    return new RealConfigureProfilesViewBuilder_Factory(configureProfilesLayoutRunnerFactoryProvider, configureProfileFieldLayoutRunnerFactoryProvider);
  }

  public static RealConfigureProfilesViewBuilder newInstance(
      ConfigureProfilesLayoutRunner.Factory configureProfilesLayoutRunnerFactory,
      ConfigureProfileFieldLayoutRunner.Factory configureProfileFieldLayoutRunnerFactory) {
    return new RealConfigureProfilesViewBuilder(configureProfilesLayoutRunnerFactory, configureProfileFieldLayoutRunnerFactory);
  }
}
