/*
 * Supplies RealConfigureProfilesWorkflowRunnerBuildIn objects, each built around the
 * ConfigureProfilesWorkflowRunner that its one provider returns. The provider is stored when the
 * factory is built and read only inside get(), which hands the runner to newInstance and so to the
 * constructor.
 */
package com.squareup.crm.settings.configureprofiles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConfigureProfilesWorkflowRunnerBuildIn_Factory implements Factory<RealConfigureProfilesWorkflowRunnerBuildIn> {
  private final Provider<ConfigureProfilesWorkflowRunner> configureProfilesWorkflowRunnerProvider;

  public RealConfigureProfilesWorkflowRunnerBuildIn_Factory(
      Provider<ConfigureProfilesWorkflowRunner> configureProfilesWorkflowRunnerProvider) {
    this.configureProfilesWorkflowRunnerProvider = configureProfilesWorkflowRunnerProvider;
  }

  @Override
  public RealConfigureProfilesWorkflowRunnerBuildIn get() {
    // A new object is built on each call, and whether the wrapped runner is shared depends on how
    // its provider is bound.
    return newInstance(configureProfilesWorkflowRunnerProvider.get());
  }

  public static RealConfigureProfilesWorkflowRunnerBuildIn_Factory create(
      Provider<ConfigureProfilesWorkflowRunner> configureProfilesWorkflowRunnerProvider) {
    return new RealConfigureProfilesWorkflowRunnerBuildIn_Factory(configureProfilesWorkflowRunnerProvider);
  }

  public static RealConfigureProfilesWorkflowRunnerBuildIn newInstance(
      ConfigureProfilesWorkflowRunner configureProfilesWorkflowRunner) {
    return new RealConfigureProfilesWorkflowRunnerBuildIn(configureProfilesWorkflowRunner);
  }
}
