/*
 * Creates CustomerActivityHelper instances for dependency injection from four providers. create
 * builds the factory, get resolves every provider and passes the values to newInstance, and
 * newInstance calls the helper's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.analytics.CustomerProfileAnalytics;
import com.squareup.http.Server;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerActivityHelper_Factory implements Factory<CustomerActivityHelper> {
  /**
   * Providers are kept unresolved until get is called.
   */
  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Res> resProvider;

  private final Provider<Server> serverProvider;

  private final Provider<CustomerProfileAnalytics> customerProfileAnalyticsProvider;

  public CustomerActivityHelper_Factory(Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Res> resProvider, Provider<Server> serverProvider,
      Provider<CustomerProfileAnalytics> customerProfileAnalyticsProvider) {
    this.browserLauncherProvider = browserLauncherProvider;
    this.resProvider = resProvider;
    this.serverProvider = serverProvider;
    this.customerProfileAnalyticsProvider = customerProfileAnalyticsProvider;
  }

  @Override
  public CustomerActivityHelper get() {
    // Each call resolves the providers again and builds a new helper. The server URL, and with it
    // the helper's base URL, is therefore read at that moment.
    return newInstance(browserLauncherProvider.get(), resProvider.get(), serverProvider.get(),
        customerProfileAnalyticsProvider.get());
  }

  public static CustomerActivityHelper_Factory create(
      Provider<BrowserLauncher> browserLauncherProvider, Provider<Res> resProvider,
      Provider<Server> serverProvider,
      Provider<CustomerProfileAnalytics> customerProfileAnalyticsProvider) {
    return new CustomerActivityHelper_Factory(browserLauncherProvider, resProvider, serverProvider,
        customerProfileAnalyticsProvider);
  }

  public static CustomerActivityHelper newInstance(BrowserLauncher browserLauncher, Res res,
      Server server, CustomerProfileAnalytics customerProfileAnalytics) {
    // Parameter order matches the CustomerActivityHelper constructor.
    return new CustomerActivityHelper(browserLauncher, res, server, customerProfileAnalytics);
  }
}
