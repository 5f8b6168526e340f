/*
 * Builds EmployeesUpsellScreen.Presenter instances for Dagger from four providers: resources, the
 * Flow navigator, analytics and the browser launcher. get() pulls one value from every provider on
 * each call and hands them to newInstance, which calls the Presenter constructor in that fixed
 * order. create only wraps the providers and reads none of them.
 */
package com.squareup.ui.settings.empmanagement;

import com.squareup.analytics.Analytics;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EmployeesUpsellScreen_Presenter_Factory implements Factory<EmployeesUpsellScreen.Presenter> {
  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  public EmployeesUpsellScreen_Presenter_Factory(Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<Analytics> analyticsProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public EmployeesUpsellScreen.Presenter get() {
    // No presenter is cached here, so whether repeated get() calls share one instance depends only
    // on how the providers are scoped.
    return newInstance(resProvider.get(), flowProvider.get(), analyticsProvider.get(), browserLauncherProvider.get());
  }

  public static EmployeesUpsellScreen_Presenter_Factory create(Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<Analytics> analyticsProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new EmployeesUpsellScreen_Presenter_Factory(resProvider, flowProvider, analyticsProvider, browserLauncherProvider);
  }

  public static EmployeesUpsellScreen.Presenter newInstance(Res res, Flow flow,
      Analytics analytics, BrowserLauncher browserLauncher) {
    return new EmployeesUpsellScreen.Presenter(res, flow, analytics, browserLauncher);
  }
}
