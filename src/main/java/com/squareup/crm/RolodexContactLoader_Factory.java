/*
 * Dagger factory for RolodexContactLoader. It stores one provider for each of the four constructor
 * arguments and resolves them on every get call, in the order the constructor expects.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Provider fields match the constructor parameters one to one and in the same order.
 */
public final class RolodexContactLoader_Factory implements Factory<RolodexContactLoader> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public RolodexContactLoader_Factory(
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
   * Each call reads all four providers and returns a new RolodexContactLoader from newInstance.
   */
  @Override
  public RolodexContactLoader get() {
    return newInstance(
        connectivityMonitorProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get(),
        rolodexProvider.get());
  }

  /**
   * Stores the providers only; none of them is called until get.
   */
  public static RolodexContactLoader_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new RolodexContactLoader_Factory(
        connectivityMonitorProvider, mainSchedulerProvider, threadEnforcerProvider, rolodexProvider);
  }

  /**
   * Direct construction path that uses already resolved values instead of providers.
   */
  public static RolodexContactLoader newInstance(
      ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    return new RolodexContactLoader(
        connectivityMonitor, mainScheduler, threadEnforcer, rolodex);
  }
}
