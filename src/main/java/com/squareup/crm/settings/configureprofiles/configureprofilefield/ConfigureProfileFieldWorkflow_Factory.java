/*
 * Dagger factory that builds a ConfigureProfileFieldWorkflow from three dependencies: a permission
 * workflow, a Rolodex service helper and the feature flags. get() resolves each provider when it
 * is called and hands the results to newInstance. Callers that already hold the three dependencies
 * can call newInstance directly and build the workflow the same way.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.permissionworkflow.PermissionWorkflow;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureProfileFieldWorkflow_Factory implements Factory<ConfigureProfileFieldWorkflow> {
  /**
   * The providers are stored unresolved, so no dependency is fetched until get() runs.
   */
  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Features> featuresProvider;

  public ConfigureProfileFieldWorkflow_Factory(
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<Features> featuresProvider) {
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.rolodexProvider = rolodexProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public ConfigureProfileFieldWorkflow get() {
    // Arguments must follow the workflow constructor's order: permission workflow, Rolodex helper,
    // then features.
    return newInstance(permissionWorkflowProvider.get(), rolodexProvider.get(), featuresProvider.get());
  }

  public static ConfigureProfileFieldWorkflow_Factory create(
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<Features> featuresProvider) {
    return new ConfigureProfileFieldWorkflow_Factory(permissionWorkflowProvider, rolodexProvider, featuresProvider);
  }

  public static ConfigureProfileFieldWorkflow newInstance(PermissionWorkflow permissionWorkflow,
      RolodexServiceHelper rolodex, Features features) {
    return new ConfigureProfileFieldWorkflow(permissionWorkflow, rolodex, features);
  }
}
