/*
 * A Dagger factory for JailWorkers. It holds one provider for each of six dependencies: the bus,
 * Cogs, the connectivity monitor, analytics, JailKeeper and TutorialCore. get reads each provider
 * once and passes the values to newInstance, which calls the JailWorkers constructor, so every get
 * call builds a new JailWorkers. create wraps the providers without reading any of them.
 */
package com.squareup.jail.workflow;

import com.squareup.badbus.BadBus;
import com.squareup.cogs.Cogs;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.jail.analytics.JailAnalytics;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JailWorkers_Factory implements Factory<JailWorkers> {
  /**
   * Each provider field is read only in get, so constructing this factory does not resolve any
   * dependency.
   */
  private final Provider<BadBus> busProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<JailAnalytics> jailAnalyticsProvider;

  private final Provider<JailKeeper> jailKeeperProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public JailWorkers_Factory(
      Provider<BadBus> busProvider,
      Provider<Cogs> cogsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<JailAnalytics> jailAnalyticsProvider,
      Provider<JailKeeper> jailKeeperProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.busProvider = busProvider;
    this.cogsProvider = cogsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.jailAnalyticsProvider = jailAnalyticsProvider;
    this.jailKeeperProvider = jailKeeperProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override public JailWorkers get() {
    // The argument order must match newInstance, and newInstance's order must match the
    // JailWorkers constructor; swapping two arguments of the same type would compile but wire the
    // wrong object.
    return newInstance(
        busProvider.get(),
        cogsProvider.get(),
        connectivityMonitorProvider.get(),
        jailAnalyticsProvider.get(),
        jailKeeperProvider.get(),
        tutorialCoreProvider.get());
  }

  /**
   * Only stores the providers; no provider is read until get is called.
   */
  public static JailWorkers_Factory create(
      Provider<BadBus> busProvider,
      Provider<Cogs> cogsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<JailAnalytics> jailAnalyticsProvider,
      Provider<JailKeeper> jailKeeperProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new JailWorkers_Factory(
        busProvider,
        cogsProvider,
        connectivityMonitorProvider,
        jailAnalyticsProvider,
        jailKeeperProvider,
        tutorialCoreProvider);
  }

  /**
   * Builds JailWorkers from values already resolved, without going through any provider.
   */
  public static JailWorkers newInstance(
      BadBus bus,
      Cogs cogs,
      ConnectivityMonitor connectivityMonitor,
      JailAnalytics jailAnalytics,
      JailKeeper jailKeeper,
      TutorialCore tutorialCore) {
    return new JailWorkers(
        bus,
        cogs,
        connectivityMonitor,
        jailAnalytics,
        jailKeeper,
        tutorialCore);
  }
}
