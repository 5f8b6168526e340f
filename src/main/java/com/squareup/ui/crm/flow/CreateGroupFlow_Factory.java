/*
 * Dagger Factory for CreateGroupFlow. get resolves both providers on every call and passes them to
 * newInstance, which calls the package-private constructor, so each call builds a new
 * CreateGroupFlow. create is the static way to build the factory from its providers.
 */
package com.squareup.ui.crm.flow;

import com.squareup.crm.permissions.DirectoryPermissionChecker;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CreateGroupFlow_Factory implements Factory<CreateGroupFlow> {
  private final Provider<Flow> flowProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  public CreateGroupFlow_Factory(
      Provider<Flow> flowProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider) {
    this.flowProvider = flowProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public CreateGroupFlow get() {
    // Providers are resolved again on each call.
    return newInstance(flowProvider.get(), permissionCheckerProvider.get());
  }

  public static CreateGroupFlow_Factory create(
      Provider<Flow> flowProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider) {
    return new CreateGroupFlow_Factory(flowProvider, permissionCheckerProvider);
  }

  public static CreateGroupFlow newInstance(
      Flow flow, DirectoryPermissionChecker permissionChecker) {
    return new CreateGroupFlow(flow, permissionChecker);
  }
}
