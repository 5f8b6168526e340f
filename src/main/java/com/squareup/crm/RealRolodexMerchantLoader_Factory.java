/*
 * Builds RealRolodexMerchantLoader objects for Dagger from three providers: connectivity monitor,
 * rolodex service helper and main Scheduler. Unlike the other loader factories, it takes no thread
 * enforcer and puts the rolodex helper second. get() resolves the providers in that order and
 * passes the values to newInstance, which calls the constructor.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealRolodexMerchantLoader_Factory implements Factory<RealRolodexMerchantLoader> {
  /**
   * Lookups are deferred until get() runs.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealRolodexMerchantLoader_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.rolodexProvider = rolodexProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealRolodexMerchantLoader get() {
    // Builds a new loader on each call, reading the providers in constructor order.
    return newInstance(
        connectivityMonitorProvider.get(),
        rolodexProvider.get(),
        mainSchedulerProvider.get());
  }

  public static RealRolodexMerchantLoader_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealRolodexMerchantLoader_Factory(
        connectivityMonitorProvider,
        rolodexProvider,
        mainSchedulerProvider);
  }

  public static RealRolodexMerchantLoader newInstance(
      ConnectivityMonitor connectivityMonitor,
      RolodexServiceHelper rolodex,
      Scheduler mainScheduler) {
    // The argument order is connectivity monitor, rolodex, scheduler, which differs from the
    // sibling loaders and must match this constructor.
    return new RealRolodexMerchantLoader(connectivityMonitor, rolodex, mainScheduler);
  }
}
