/*
 * Supplies RealAppletNavigationWorkflow to Dagger from eight providers. They cover the navigation
 * bar applets, the applet provider workflow, the custom navigation setting, feature flags, the
 * More applet entry factory, the NavigationBarContainerWorkflow, applet navigation analytics and
 * the applet selection. The providers are held unresolved until get runs. Each get call then
 * resolves all eight once and passes them to newInstance, which calls the workflow constructor in
 * the same order. The static create method builds a factory from the same providers.
 */
package com.squareup.navigationbar;

import com.squareup.applet.AppletSelection;
import com.squareup.customnavigation.CustomNavigationSetting;
import com.squareup.customnavigation.NavigationAppletProviderWorkflow;
import com.squareup.navigationbar.analytics.AppletNavigationAnalytics;
import com.squareup.navigationbar.more.MoreAppletEntryWorkflowFactory;
import com.squareup.navigationbarapplets.NavigationBarApplets;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAppletNavigationWorkflow_Factory implements Factory<RealAppletNavigationWorkflow> {
  private final Provider<NavigationBarApplets> navigationBarAppletsProvider;

  private final Provider<NavigationAppletProviderWorkflow> navigationAppletProviderWorkflowProvider;

  private final Provider<CustomNavigationSetting> customNavigationSettingProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<MoreAppletEntryWorkflowFactory> moreAppletEntryWorkflowFactoryProvider;

  /**
   * Provides the container workflow type that NavigationBarContainerWorkflow_Factory builds, so
   * each applet navigation workflow depends on a container workflow as well.
   */
  private final Provider<NavigationBarContainerWorkflow> navigationBarContainerWorkflowProvider;

  /**
   * Despite its name, this provides AppletNavigationAnalytics, not the Analytics type used by the
   * screen loggers.
   */
  private final Provider<AppletNavigationAnalytics> analyticsProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  public RealAppletNavigationWorkflow_Factory(
      Provider<NavigationBarApplets> navigationBarAppletsProvider,
      Provider<NavigationAppletProviderWorkflow> navigationAppletProviderWorkflowProvider,
      Provider<CustomNavigationSetting> customNavigationSettingProvider,
      Provider<Features> featuresProvider,
      Provider<MoreAppletEntryWorkflowFactory> moreAppletEntryWorkflowFactoryProvider,
      Provider<NavigationBarContainerWorkflow> navigationBarContainerWorkflowProvider,
      Provider<AppletNavigationAnalytics> analyticsProvider,
      Provider<AppletSelection> appletSelectionProvider) {
    this.navigationBarAppletsProvider = navigationBarAppletsProvider;
    this.navigationAppletProviderWorkflowProvider = navigationAppletProviderWorkflowProvider;
    this.customNavigationSettingProvider = customNavigationSettingProvider;
    this.featuresProvider = featuresProvider;
    this.moreAppletEntryWorkflowFactoryProvider = moreAppletEntryWorkflowFactoryProvider;
    this.navigationBarContainerWorkflowProvider = navigationBarContainerWorkflowProvider;
    this.analyticsProvider = analyticsProvider;
    this.appletSelectionProvider = appletSelectionProvider;
  }

  @Override
  public RealAppletNavigationWorkflow get() {
    // All eight providers are called on every get, so each new RealAppletNavigationWorkflow gets
    // whatever instances their bindings supply at that moment. The order matches the constructor
    // parameters.
    return newInstance(navigationBarAppletsProvider.get(), navigationAppletProviderWorkflowProvider.get(), customNavigationSettingProvider.get(), featuresProvider.get(), moreAppletEntryWorkflowFactoryProvider.get(), navigationBarContainerWorkflowProvider.get(), analyticsProvider.get(), appletSelectionProvider.get());
  }

  public static RealAppletNavigationWorkflow_Factory create(
      Provider<NavigationBarApplets> navigationBarAppletsProvider,
      Provider<NavigationAppletProviderWorkflow> navigationAppletProviderWorkflowProvider,
      Provider<CustomNavigationSetting> customNavigationSettingProvider,
      Provider<Features> featuresProvider,
      Provider<MoreAppletEntryWorkflowFactory> moreAppletEntryWorkflowFactoryProvider,
      Provider<NavigationBarContainerWorkflow> navigationBarContainerWorkflowProvider,
      Provider<AppletNavigationAnalytics> analyticsProvider,
      Provider<AppletSelection> appletSelectionProvider) {
    return new RealAppletNavigationWorkflow_Factory(navigationBarAppletsProvider, navigationAppletProviderWorkflowProvider, customNavigationSettingProvider, featuresProvider, moreAppletEntryWorkflowFactoryProvider, navigationBarContainerWorkflowProvider, analyticsProvider, appletSelectionProvider);
  }

  /**
   * Shared construction path used by get; callers holding all eight dependencies can call it
   * directly, and it adds nothing beyond the constructor call.
   */
  public static RealAppletNavigationWorkflow newInstance(
      NavigationBarApplets navigationBarApplets,
      NavigationAppletProviderWorkflow navigationAppletProviderWorkflow,
      CustomNavigationSetting customNavigationSetting, Features features,
      MoreAppletEntryWorkflowFactory moreAppletEntryWorkflowFactory,
      NavigationBarContainerWorkflow navigationBarContainerWorkflow,
      AppletNavigationAnalytics analytics, AppletSelection appletSelection) {
    return new RealAppletNavigationWorkflow(navigationBarApplets, navigationAppletProviderWorkflow, customNavigationSetting, features, moreAppletEntryWorkflowFactory, navigationBarContainerWorkflow, analytics, appletSelection);
  }
}
