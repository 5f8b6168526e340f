/*
 * Supplies RealMessagesDashboardLauncherWorkflow objects from three providers: a BrowserLauncher,
 * a MultipassOtkHelper and a Server. get() reads one value from each and passes them in that order
 * to newInstance, which calls the workflow's constructor.
 */
package com.squareup.messages.dashboardlauncher;

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper;
import com.squareup.http.Server;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessagesDashboardLauncherWorkflow_Factory implements Factory<RealMessagesDashboardLauncherWorkflow> {
  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<MultipassOtkHelper> multipassOtkHelperProvider;

  private final Provider<Server> serverProvider;

  /**
   * Only stores the providers, so nothing they depend on is resolved until get() runs.
   */
  public RealMessagesDashboardLauncherWorkflow_Factory(
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<MultipassOtkHelper> multipassOtkHelperProvider, Provider<Server> serverProvider) {
    this.browserLauncherProvider = browserLauncherProvider;
    this.multipassOtkHelperProvider = multipassOtkHelperProvider;
    this.serverProvider = serverProvider;
  }

  @Override
  public RealMessagesDashboardLauncherWorkflow get() {
    // The providers are read in the order browser launcher, helper, server, and each call yields a
    // new workflow object.
    return newInstance(browserLauncherProvider.get(), multipassOtkHelperProvider.get(), serverProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static RealMessagesDashboardLauncherWorkflow_Factory create(
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<MultipassOtkHelper> multipassOtkHelperProvider, Provider<Server> serverProvider) {
    return new RealMessagesDashboardLauncherWorkflow_Factory(browserLauncherProvider, multipassOtkHelperProvider, serverProvider);
  }

  /**
   * Builds the workflow from values already in hand, bypassing the providers entirely.
   */
  public static RealMessagesDashboardLauncherWorkflow newInstance(BrowserLauncher browserLauncher,
      MultipassOtkHelper multipassOtkHelper, Server server) {
    return new RealMessagesDashboardLauncherWorkflow(browserLauncher, multipassOtkHelper, server);
  }
}
