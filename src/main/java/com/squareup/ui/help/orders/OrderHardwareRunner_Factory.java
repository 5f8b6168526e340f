/*
 * Dagger factory that assembles an OrderHardwareRunner from six providers: analytics, Flow,
 * account status settings, features, a browser launcher and the root container configuration. The
 * constructor stores providers only; get() resolves all six when called and hands the values to
 * newInstance, which calls the runner's constructor in the same order. create() offers a static
 * way to build the factory with the same argument list.
 */
package com.squareup.ui.help.orders;

import com.squareup.analytics.Analytics;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class OrderHardwareRunner_Factory implements Factory<OrderHardwareRunner> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Named settingsProvider here but becomes the runner's accountStatusSettings argument; the third
   * position keeps the two matched.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  public OrderHardwareRunner_Factory(Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider, Provider<BrowserLauncher> browserLauncherProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.containerConfigProvider = containerConfigProvider;
  }

  /**
   * Each call resolves every provider again and returns a new runner.
   */
  @Override public OrderHardwareRunner get() {
    return newInstance(
        analyticsProvider.get(),
        flowProvider.get(),
        settingsProvider.get(),
        featuresProvider.get(),
        browserLauncherProvider.get(),
        containerConfigProvider.get());
  }

  /**
   * Same parameters and order as the constructor, which it simply calls.
   */
  public static OrderHardwareRunner_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider, Provider<BrowserLauncher> browserLauncherProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    return new OrderHardwareRunner_Factory(analyticsProvider, flowProvider, settingsProvider,
        featuresProvider, browserLauncherProvider, containerConfigProvider);
  }

  /**
   * Parameter order matches the runner constructor, from Analytics first to
   * RootContainerConfiguration last.
   */
  public static OrderHardwareRunner newInstance(Analytics analytics, Flow flow,
      AccountStatusSettings settings, Features features, BrowserLauncher browserLauncher,
      RootContainerConfiguration containerConfig) {
    return new OrderHardwareRunner(analytics, flow, settings, features, browserLauncher,
        containerConfig);
  }
}
