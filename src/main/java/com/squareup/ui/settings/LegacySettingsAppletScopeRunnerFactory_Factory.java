/*
 * Builds a LegacySettingsAppletScopeRunnerFactory around the SettingsAppletScopeRunner supplied by
 * a provider.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacySettingsAppletScopeRunnerFactory_Factory implements Factory<LegacySettingsAppletScopeRunnerFactory> {
  private final Provider<SettingsAppletScopeRunner> scopeRunnerProvider;

  public LegacySettingsAppletScopeRunnerFactory_Factory(
      Provider<SettingsAppletScopeRunner> scopeRunnerProvider) {
    this.scopeRunnerProvider = scopeRunnerProvider;
  }

  @Override
  public LegacySettingsAppletScopeRunnerFactory get() {
    // Fetching the runner waits until get(), so constructing this factory resolves nothing; each
    // get() yields a new wrapper around whatever runner the provider returns.
    return newInstance(scopeRunnerProvider.get());
  }

  public static LegacySettingsAppletScopeRunnerFactory_Factory create(
      Provider<SettingsAppletScopeRunner> scopeRunnerProvider) {
    return new LegacySettingsAppletScopeRunnerFactory_Factory(scopeRunnerProvider);
  }

  /**
   * Direct path for callers that already hold a runner.
   */
  public static LegacySettingsAppletScopeRunnerFactory newInstance(
      SettingsAppletScopeRunner scopeRunner) {
    return new LegacySettingsAppletScopeRunnerFactory(scopeRunner);
  }
}
