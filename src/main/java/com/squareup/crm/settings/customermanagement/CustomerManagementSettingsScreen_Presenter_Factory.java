/*
 * Builds CustomerManagementSettingsScreen.Presenter from six providers, one for each constructor
 * parameter. create stores the providers. Each get() call fetches a value from every provider and
 * passes them to newInstance, in the order the Presenter constructor takes them. newInstance calls
 * that constructor directly, so callers that already hold the dependencies can build a Presenter
 * without providers.
 */
package com.squareup.crm.settings.customermanagement;

import com.squareup.crm.analytics.CustomerManagementAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Whether repeated get calls return new or shared objects depends only on the providers passed in.
 * The factory itself caches nothing.
 */
public final class CustomerManagementSettingsScreen_Presenter_Factory
    implements Factory<CustomerManagementSettingsScreen.Presenter> {
  /**
   * Each field holds the provider for the constructor parameter of the matching name. None of them
   * is resolved until get is called.
   */
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<CustomerManagementSettings> settingsProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  private final Provider<CustomerManagementAnalytics> analyticsProvider;

  private final Provider<CustomerManagementSubtitle> customerManagementSubtitleProvider;

  private final Provider<DirectoryViewAnalytics> viewAnalyticsProvider;

  public CustomerManagementSettingsScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<CustomerManagementSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<CustomerManagementAnalytics> analyticsProvider,
      Provider<CustomerManagementSubtitle> customerManagementSubtitleProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.settingsProvider = settingsProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
    this.analyticsProvider = analyticsProvider;
    this.customerManagementSubtitleProvider = customerManagementSubtitleProvider;
    this.viewAnalyticsProvider = viewAnalyticsProvider;
  }

  /**
   * Fetches all six dependencies anew on every call and builds a new Presenter from them.
   */
  @Override
  public CustomerManagementSettingsScreen.Presenter get() {
    return newInstance(
        coreParametersProvider.get(),
        settingsProvider.get(),
        sidebarRefresherProvider.get(),
        analyticsProvider.get(),
        customerManagementSubtitleProvider.get(),
        viewAnalyticsProvider.get());
  }

  /**
   * Same as the constructor. It wraps the providers without calling any of them.
   */
  public static CustomerManagementSettingsScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<CustomerManagementSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<CustomerManagementAnalytics> analyticsProvider,
      Provider<CustomerManagementSubtitle> customerManagementSubtitleProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    return new CustomerManagementSettingsScreen_Presenter_Factory(
        coreParametersProvider,
        settingsProvider,
        sidebarRefresherProvider,
        analyticsProvider,
        customerManagementSubtitleProvider,
        viewAnalyticsProvider);
  }

  /**
   * Argument order must match the Presenter constructor: core parameters, settings, sidebar
   * refresher, analytics, subtitle, view analytics.
   */
  public static CustomerManagementSettingsScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters coreParameters,
      CustomerManagementSettings settings,
      SidebarRefresher sidebarRefresher,
      CustomerManagementAnalytics analytics,
      CustomerManagementSubtitle customerManagementSubtitle,
      DirectoryViewAnalytics viewAnalytics) {
    return new CustomerManagementSettingsScreen.Presenter(
        coreParameters,
        settings,
        sidebarRefresher,
        analytics,
        customerManagementSubtitle,
        viewAnalytics);
  }
}
