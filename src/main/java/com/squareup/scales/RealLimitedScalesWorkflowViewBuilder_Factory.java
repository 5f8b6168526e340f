/*
 * Supplies RealLimitedScalesWorkflowViewBuilder to Dagger, wiring it with a
 * NoConnectedScalesLayoutRunner.Factory and a ShowingConnectedScalesLayoutRunner.Factory taken
 * from the two stored providers. Those nested factory types are the ones the two _Factory_Factory
 * classes in this package each construct from a SettingsActionBarConfig. create() and the
 * constructor only store the providers; resolution happens in get().
 */
package com.squareup.scales;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLimitedScalesWorkflowViewBuilder_Factory implements Factory<RealLimitedScalesWorkflowViewBuilder> {
  /**
   * Yields the nested Factory for the no-connected-scales layout runner; it is called once per
   * get().
   */
  private final Provider<NoConnectedScalesLayoutRunner.Factory> noConnectedScalesLayoutRunnerFactoryProvider;

  private final Provider<ShowingConnectedScalesLayoutRunner.Factory> showingConnectedScalesLayoutRunnerFactoryProvider;

  public RealLimitedScalesWorkflowViewBuilder_Factory(
      Provider<NoConnectedScalesLayoutRunner.Factory> noConnectedScalesLayoutRunnerFactoryProvider,
      Provider<ShowingConnectedScalesLayoutRunner.Factory> showingConnectedScalesLayoutRunnerFactoryProvider) {
    this.noConnectedScalesLayoutRunnerFactoryProvider = noConnectedScalesLayoutRunnerFactoryProvider;
    this.showingConnectedScalesLayoutRunnerFactoryProvider = showingConnectedScalesLayoutRunnerFactoryProvider;
  }

  @Override
  public RealLimitedScalesWorkflowViewBuilder get() {
    // Both providers are called on every get(), the no-connected one first, then the
    // showing-connected one, so whether the builder shares runner factories with other objects
    // depends on how those providers are scoped.
    return newInstance(noConnectedScalesLayoutRunnerFactoryProvider.get(), showingConnectedScalesLayoutRunnerFactoryProvider.get());
  }

  public static RealLimitedScalesWorkflowViewBuilder_Factory create(
      Provider<NoConnectedScalesLayoutRunner.Factory> noConnectedScalesLayoutRunnerFactoryProvider,
      Provider<ShowingConnectedScalesLayoutRunner.Factory> showingConnectedScalesLayoutRunnerFactoryProvider) {
    return new RealLimitedScalesWorkflowViewBuilder_Factory(noConnectedScalesLayoutRunnerFactoryProvider, showingConnectedScalesLayoutRunnerFactoryProvider);
  }

  /**
   * Arguments go to the constructor in this same order: no-connected factory first,
   * showing-connected factory second.
   */
  public static RealLimitedScalesWorkflowViewBuilder newInstance(
      NoConnectedScalesLayoutRunner.Factory noConnectedScalesLayoutRunnerFactory,
      ShowingConnectedScalesLayoutRunner.Factory showingConnectedScalesLayoutRunnerFactory) {
    return new RealLimitedScalesWorkflowViewBuilder(noConnectedScalesLayoutRunnerFactory, showingConnectedScalesLayoutRunnerFactory);
  }
}
