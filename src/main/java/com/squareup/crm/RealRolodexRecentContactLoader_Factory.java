/*
 * Dagger factory for RealRolodexRecentContactLoader. It holds one provider per argument of that
 * class's injected constructor and pulls a fresh value from each provider on every get call.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each field feeds the constructor argument of the same name in the same order.
 */
public final class RealRolodexRecentContactLoader_Factory implements Factory<RealRolodexRecentContactLoader> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public RealRolodexRecentContactLoader_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.rolodexProvider = rolodexProvider;
  }

  /**
   * Calls every provider once per invocation, so each instance gets whatever the providers hand
   * out at that moment, whether shared or new.
   */
  @Override
  public RealRolodexRecentContactLoader get() {
    return newInstance(
        connectivityMonitorProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get(),
        rolodexProvider.get());
  }

  /**
   * Wraps the four providers without calling them; nothing is resolved until get.
   */
  public static RealRolodexRecentContactLoader_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new RealRolodexRecentContactLoader_Factory(
        connectivityMonitorProvider, mainSchedulerProvider, threadEnforcerProvider, rolodexProvider);
  }

  /**
   * Bypasses the providers and calls the injected constructor directly, which in turn builds its
   * own RolodexContactLoader.
   */
  public static RealRolodexRecentContactLoader newInstance(
      ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    return new RealRolodexRecentContactLoader(
        connectivityMonitor, mainScheduler, threadEnforcer, rolodex);
  }
}
