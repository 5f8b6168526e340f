/*
 * Dagger Factory for SelectCustomersFlow. It holds one Provider per constructor dependency, and on
 * each get it calls every provider and passes the results to the constructor in its parameter
 * order. create builds the factory from providers. newInstance calls the package-private
 * constructor directly with values already in hand. The factory itself keeps no
 * SelectCustomersFlow instance, so whether dependencies are shared between calls is decided by the
 * providers.
 */
package com.squareup.ui.crm.flow;

import com.squareup.crm.analytics.CustomerProfileAnalytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Fields mirror the constructor parameters one to one, in the same order.
 */
public final class SelectCustomersFlow_Factory implements Factory<SelectCustomersFlow> {
  private final Provider<Flow> flowProvider;

  private final Provider<CreateGroupFlow> createGroupFlowProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyProvider;

  private final Provider<Res> resProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<CustomerProfileAnalytics> profileAnalyticsProvider;

  public SelectCustomersFlow_Factory(
      Provider<Flow> flowProvider,
      Provider<CreateGroupFlow> createGroupFlowProvider,
      Provider<Features> featuresProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<Res> resProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerProfileAnalytics> profileAnalyticsProvider) {
    this.flowProvider = flowProvider;
    this.createGroupFlowProvider = createGroupFlowProvider;
    this.featuresProvider = featuresProvider;
    this.rolodexProvider = rolodexProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.resProvider = resProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.profileAnalyticsProvider = profileAnalyticsProvider;
  }

  @Override
  public SelectCustomersFlow get() {
    // Every call builds a new SelectCustomersFlow, and the argument order matches the constructor:
    // flow, createGroupFlow, features, rolodex, loyalty, res, permissionChecker, profileAnalytics.
    return newInstance(
        flowProvider.get(),
        createGroupFlowProvider.get(),
        featuresProvider.get(),
        rolodexProvider.get(),
        loyaltyProvider.get(),
        resProvider.get(),
        permissionCheckerProvider.get(),
        profileAnalyticsProvider.get());
  }

  public static SelectCustomersFlow_Factory create(
      Provider<Flow> flowProvider,
      Provider<CreateGroupFlow> createGroupFlowProvider,
      Provider<Features> featuresProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<Res> resProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerProfileAnalytics> profileAnalyticsProvider) {
    // Only wraps the providers; no dependency is resolved until get is called.
    return new SelectCustomersFlow_Factory(flowProvider, createGroupFlowProvider, featuresProvider, rolodexProvider, loyaltyProvider, resProvider, permissionCheckerProvider, profileAnalyticsProvider);
  }

  public static SelectCustomersFlow newInstance(
      Flow flow,
      CreateGroupFlow createGroupFlow,
      Features features,
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      Res res,
      DirectoryPermissionChecker permissionChecker,
      CustomerProfileAnalytics profileAnalytics) {
    // Bypasses the providers entirely, so the caller supplies each dependency.
    return new SelectCustomersFlow(flow, createGroupFlow, features, rolodex, loyalty, res, permissionChecker, profileAnalytics);
  }
}
