/*
 * Builds MergeProposalLoader objects for Dagger from four providers: a connectivity monitor, a
 * main Scheduler, a thread enforcer and a rolodex service helper. The providers are stored at
 * construction, and each get() resolves all four and passes them to newInstance, which calls the
 * loader constructor. create() is the static way to wire the factory, and newInstance lets code
 * that already holds the dependencies skip the providers.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MergeProposalLoader_Factory implements Factory<MergeProposalLoader> {
  /**
   * Providers are kept instead of values, so each dependency is looked up only when get() runs,
   * not when the factory is built.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public MergeProposalLoader_Factory(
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
  public MergeProposalLoader get() {
    // Each call builds a new loader, because newInstance uses new; whether the four dependencies
    // are shared depends on how their providers are scoped.
    return newInstance(
        connectivityMonitorProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get(),
        rolodexProvider.get());
  }

  public static MergeProposalLoader_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new MergeProposalLoader_Factory(
        connectivityMonitorProvider,
        mainSchedulerProvider,
        threadEnforcerProvider,
        rolodexProvider);
  }

  public static MergeProposalLoader newInstance(
      ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    // The argument order must match the loader constructor: connectivity monitor, scheduler,
    // thread enforcer, then rolodex helper.
    return new MergeProposalLoader(
        connectivityMonitor,
        mainScheduler,
        threadEnforcer,
        rolodex);
  }
}
