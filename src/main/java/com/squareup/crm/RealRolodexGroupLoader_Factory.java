/*
 * Produces RealRolodexGroupLoader objects for Dagger from providers of a connectivity monitor, a
 * main Scheduler, a thread enforcer and a rolodex service helper. Construction only records the
 * providers. Each get() pulls one value from every provider and passes them to newInstance, which
 * runs the loader constructor. The static create() builds the factory, while newInstance serves
 * callers that already have the four values.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealRolodexGroupLoader_Factory implements Factory<RealRolodexGroupLoader> {
  /**
   * A provider is held instead of a value, so nothing is resolved until a loader is requested.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public RealRolodexGroupLoader_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.rolodexProvider = rolodexProvider;
  }

  @Override
  public RealRolodexGroupLoader get() {
    // The providers are read in constructor order on each call, and a new loader is made each
    // time, because newInstance uses new.
    return newInstance(
        connectivityMonitorProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get(),
        rolodexProvider.get());
  }

  public static RealRolodexGroupLoader_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new RealRolodexGroupLoader_Factory(
        connectivityMonitorProvider,
        mainSchedulerProvider,
        threadEnforcerProvider,
        rolodexProvider);
  }

  public static RealRolodexGroupLoader newInstance(
      ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    // Positional arguments, in the order connectivity monitor, scheduler, thread enforcer, rolodex
    // helper, must stay aligned with the loader constructor.
    return new RealRolodexGroupLoader(
        connectivityMonitor,
        mainScheduler,
        threadEnforcer,
        rolodex);
  }
}
