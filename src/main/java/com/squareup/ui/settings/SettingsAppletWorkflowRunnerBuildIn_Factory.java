/*
 * Dagger factory for SettingsAppletWorkflowRunnerBuildIn. It stores a provider of the workflow
 * runner and, on each get, resolves it and wraps the runner in a new build-in.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAppletWorkflowRunnerBuildIn_Factory implements Factory<SettingsAppletWorkflowRunnerBuildIn> {
  private final Provider<SettingsAppletWorkflowRunner> settingsAppletWorkflowRunnerProvider;

  public SettingsAppletWorkflowRunnerBuildIn_Factory(
      Provider<SettingsAppletWorkflowRunner> settingsAppletWorkflowRunnerProvider) {
    this.settingsAppletWorkflowRunnerProvider = settingsAppletWorkflowRunnerProvider;
  }

  @Override
  public SettingsAppletWorkflowRunnerBuildIn get() {
    // Returns a new build-in per call; whether the wrapped workflow runner is shared depends on
    // the provider.
    return newInstance(settingsAppletWorkflowRunnerProvider.get());
  }

  public static SettingsAppletWorkflowRunnerBuildIn_Factory create(
      Provider<SettingsAppletWorkflowRunner> settingsAppletWorkflowRunnerProvider) {
    return new SettingsAppletWorkflowRunnerBuildIn_Factory(settingsAppletWorkflowRunnerProvider);
  }

  public static SettingsAppletWorkflowRunnerBuildIn newInstance(
      SettingsAppletWorkflowRunner settingsAppletWorkflowRunner) {
    return new SettingsAppletWorkflowRunnerBuildIn(settingsAppletWorkflowRunner);
  }
}
