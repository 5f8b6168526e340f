/*
 * Dagger Factory that builds ChooseFiltersFlow from six providers. get asks each provider for a
 * value on every call and passes them to newInstance, which calls the package-private constructor
 * with the arguments in the same order. create is the static way to build the factory from its
 * providers. Each get call constructs a new ChooseFiltersFlow, so any sharing of one instance must
 * be arranged by whoever holds the factory.
 */
package com.squareup.ui.crm.flow;

import com.squareup.crm.analytics.CustomerListFilterAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ChooseFiltersFlow_Factory implements Factory<ChooseFiltersFlow> {
  /**
   * One provider per constructor parameter, held unchanged for the life of the factory.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<CreateFilterFlow> createFilterFlowProvider;

  private final Provider<UpdateFilterFlow> updateFilterFlowProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<CustomerListFilterAnalytics> customerListFilterAnalyticsProvider;

  private final Provider<DirectoryViewAnalytics> viewAnalyticsProvider;

  public ChooseFiltersFlow_Factory(
      Provider<Flow> flowProvider,
      Provider<CreateFilterFlow> createFilterFlowProvider,
      Provider<UpdateFilterFlow> updateFilterFlowProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerListFilterAnalytics> customerListFilterAnalyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    this.flowProvider = flowProvider;
    this.createFilterFlowProvider = createFilterFlowProvider;
    this.updateFilterFlowProvider = updateFilterFlowProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.customerListFilterAnalyticsProvider = customerListFilterAnalyticsProvider;
    this.viewAnalyticsProvider = viewAnalyticsProvider;
  }

  @Override
  public ChooseFiltersFlow get() {
    // Each call resolves every provider again, so providers that are not scoped can supply new
    // dependencies each time.
    return newInstance(flowProvider.get(), createFilterFlowProvider.get(), updateFilterFlowProvider.get(), permissionCheckerProvider.get(), customerListFilterAnalyticsProvider.get(), viewAnalyticsProvider.get());
  }

  /**
   * Equivalent to the constructor; it exists as a static entry point.
   */
  public static ChooseFiltersFlow_Factory create(
      Provider<Flow> flowProvider,
      Provider<CreateFilterFlow> createFilterFlowProvider,
      Provider<UpdateFilterFlow> updateFilterFlowProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerListFilterAnalytics> customerListFilterAnalyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    return new ChooseFiltersFlow_Factory(flowProvider, createFilterFlowProvider, updateFilterFlowProvider, permissionCheckerProvider, customerListFilterAnalyticsProvider, viewAnalyticsProvider);
  }

  /**
   * Builds the flow directly from ready values, with no providers involved; the argument order
   * must match the ChooseFiltersFlow constructor.
   */
  public static ChooseFiltersFlow newInstance(
      Flow flow,
      CreateFilterFlow createFilterFlow,
      UpdateFilterFlow updateFilterFlow,
      DirectoryPermissionChecker permissionChecker,
      CustomerListFilterAnalytics customerListFilterAnalytics,
      DirectoryViewAnalytics viewAnalytics) {
    return new ChooseFiltersFlow(flow, createFilterFlow, updateFilterFlow, permissionChecker, customerListFilterAnalytics, viewAnalytics);
  }
}
