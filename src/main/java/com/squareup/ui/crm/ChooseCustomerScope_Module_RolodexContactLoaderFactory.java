/*
 * Dagger factory for the ChooseCustomerScope module's plain contact-loader method, which pairs
 * with the recent-contacts factory. get() collects the four dependencies from their providers and
 * passes them with the module to the static rolodexContactLoader method, which calls the module
 * and rejects a null result.
 */
package com.squareup.ui.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChooseCustomerScope_Module_RolodexContactLoaderFactory implements Factory<RolodexContactLoader> {
  /**
   * The module itself is stored, not a provider of it, since rolodexContactLoader is called on
   * this instance.
   */
  private final ChooseCustomerScope.Module module;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public ChooseCustomerScope_Module_RolodexContactLoaderFactory(ChooseCustomerScope.Module module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    this.module = module;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.rolodexProvider = rolodexProvider;
  }

  /**
   * Calls every provider each time and returns a new loader per call; this factory keeps nothing
   * between calls.
   */
  @Override
  public RolodexContactLoader get() {
    return rolodexContactLoader(module, connectivityMonitorProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get(), rolodexProvider.get());
  }

  /**
   * Wraps the module and providers in a new factory with no further checks on the arguments.
   */
  public static ChooseCustomerScope_Module_RolodexContactLoaderFactory create(
      ChooseCustomerScope.Module module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new ChooseCustomerScope_Module_RolodexContactLoaderFactory(module, connectivityMonitorProvider, mainSchedulerProvider, threadEnforcerProvider, rolodexProvider);
  }

  /**
   * Usable without a factory instance. It delegates to the module and throws through
   * checkNotNullFromProvides if the module returns null, so callers never receive a null loader.
   */
  public static RolodexContactLoader rolodexContactLoader(ChooseCustomerScope.Module instance,
      ConnectivityMonitor connectivityMonitor, Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer, RolodexServiceHelper rolodex) {
    return Preconditions.checkNotNullFromProvides(instance.rolodexContactLoader(connectivityMonitor, mainScheduler, threadEnforcer, rolodex));
  }
}
