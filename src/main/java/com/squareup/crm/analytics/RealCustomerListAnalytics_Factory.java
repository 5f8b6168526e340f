/*
 * Dagger factory for RealCustomerListAnalytics, which is assembled from five other analytics
 * objects rather than from Analytics and Features directly. Each get call resolves the five
 * providers in constructor order and passes the results to newInstance. create only stores the
 * providers, while newInstance takes already built collaborators and calls the constructor.
 */
package com.squareup.crm.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider order here matches the constructor's parameter order, which newInstance relies on when
 * passing arguments.
 */
public final class RealCustomerListAnalytics_Factory implements Factory<RealCustomerListAnalytics> {
  private final Provider<CustomerListFilterAnalytics> filterAnalyticsProvider;

  private final Provider<CustomerListMenuAnalytics> menuAnalyticsProvider;

  private final Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider;

  private final Provider<DirectoryViewAnalytics> viewAnalyticsProvider;

  private final Provider<CustomerProfileAnalytics> profileAnalyticsProvider;

  public RealCustomerListAnalytics_Factory(
      Provider<CustomerListFilterAnalytics> filterAnalyticsProvider,
      Provider<CustomerListMenuAnalytics> menuAnalyticsProvider,
      Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider,
      Provider<CustomerProfileAnalytics> profileAnalyticsProvider) {
    this.filterAnalyticsProvider = filterAnalyticsProvider;
    this.menuAnalyticsProvider = menuAnalyticsProvider;
    this.multiSelectCustomerAnalyticsProvider = multiSelectCustomerAnalyticsProvider;
    this.viewAnalyticsProvider = viewAnalyticsProvider;
    this.profileAnalyticsProvider = profileAnalyticsProvider;
  }

  /**
   * Every call resolves all five providers, so the parts of the returned object are whatever those
   * providers supply at that moment.
   */
  @Override
  public RealCustomerListAnalytics get() {
    return newInstance(
        filterAnalyticsProvider.get(),
        menuAnalyticsProvider.get(),
        multiSelectCustomerAnalyticsProvider.get(),
        viewAnalyticsProvider.get(),
        profileAnalyticsProvider.get());
  }

  /**
   * Stores the five providers; none are called until get.
   */
  public static RealCustomerListAnalytics_Factory create(
      Provider<CustomerListFilterAnalytics> filterAnalyticsProvider,
      Provider<CustomerListMenuAnalytics> menuAnalyticsProvider,
      Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider,
      Provider<CustomerProfileAnalytics> profileAnalyticsProvider) {
    return new RealCustomerListAnalytics_Factory(
        filterAnalyticsProvider,
        menuAnalyticsProvider,
        multiSelectCustomerAnalyticsProvider,
        viewAnalyticsProvider,
        profileAnalyticsProvider);
  }

  /**
   * Arguments are passed positionally: filter, menu, multi-select, directory view, then profile.
   * Reordering parameters here or in the constructor would swap collaborators whenever types line
   * up.
   */
  public static RealCustomerListAnalytics newInstance(
      CustomerListFilterAnalytics filterAnalytics,
      CustomerListMenuAnalytics menuAnalytics,
      MultiSelectCustomerAnalytics multiSelectCustomerAnalytics,
      DirectoryViewAnalytics viewAnalytics,
      CustomerProfileAnalytics profileAnalytics) {
    return new RealCustomerListAnalytics(
        filterAnalytics,
        menuAnalytics,
        multiSelectCustomerAnalytics,
        viewAnalytics,
        profileAnalytics);
  }
}
