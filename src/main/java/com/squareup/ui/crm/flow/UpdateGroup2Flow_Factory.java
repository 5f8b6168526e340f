/*
 * Builds UpdateGroup2Flow instances for dependency injection. It holds one Provider per
 * constructor dependency, and each get() pulls a value from every provider and passes them, in
 * constructor order, to newInstance. create builds the factory from providers, while newInstance
 * builds a flow directly from ready values.
 */
package com.squareup.ui.crm.flow;

import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class UpdateGroup2Flow_Factory implements Factory<UpdateGroup2Flow> {
  private final Provider<Flow> flowProvider;

  private final Provider<CreateFilterFlow> createFilterFlowProvider;

  private final Provider<UpdateFilterFlow> updateFilterFlowProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<CustomerGroupAnalytics> groupAnalyticsProvider;

  private final Provider<DirectoryViewAnalytics> viewAnalyticsProvider;

  public UpdateGroup2Flow_Factory(
      Provider<Flow> flowProvider,
      Provider<CreateFilterFlow> createFilterFlowProvider,
      Provider<UpdateFilterFlow> updateFilterFlowProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerGroupAnalytics> groupAnalyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    this.flowProvider = flowProvider;
    this.createFilterFlowProvider = createFilterFlowProvider;
    this.updateFilterFlowProvider = updateFilterFlowProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.groupAnalyticsProvider = groupAnalyticsProvider;
    this.viewAnalyticsProvider = viewAnalyticsProvider;
  }

  @Override
  public UpdateGroup2Flow get() {
    // Each call queries every provider again, so whether two flows share a dependency depends only
    // on how that provider is scoped.
    return newInstance(
        flowProvider.get(),
        createFilterFlowProvider.get(),
        updateFilterFlowProvider.get(),
        permissionCheckerProvider.get(),
        groupAnalyticsProvider.get(),
        viewAnalyticsProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same six providers in the same order.
   */
  public static UpdateGroup2Flow_Factory create(
      Provider<Flow> flowProvider,
      Provider<CreateFilterFlow> createFilterFlowProvider,
      Provider<UpdateFilterFlow> updateFilterFlowProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerGroupAnalytics> groupAnalyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    return new UpdateGroup2Flow_Factory(
        flowProvider,
        createFilterFlowProvider,
        updateFilterFlowProvider,
        permissionCheckerProvider,
        groupAnalyticsProvider,
        viewAnalyticsProvider);
  }

  /**
   * UpdateGroup2Flow's constructor has package access, so this public static method in the same
   * package is the way code outside the package can build one from ready dependencies; its
   * argument order must match the constructor exactly.
   */
  public static UpdateGroup2Flow newInstance(
      Flow flow,
      CreateFilterFlow createFilterFlow,
      UpdateFilterFlow updateFilterFlow,
      DirectoryPermissionChecker permissionChecker,
      CustomerGroupAnalytics groupAnalytics,
      DirectoryViewAnalytics viewAnalytics) {
    return new UpdateGroup2Flow(
        flow,
        createFilterFlow,
        updateFilterFlow,
        permissionChecker,
        groupAnalytics,
        viewAnalytics);
  }
}
