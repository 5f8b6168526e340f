/*
 * Dagger factory that exposes the ChooseCustomerScope module's recent-contacts method as a Factory
 * of RolodexContactLoader. get() reads a connectivity monitor, scheduler, thread enforcer and
 * service helper from its providers and passes them, with the module instance, to the static
 * recentRolodexContactLoader method. That method calls the module and checks that the result is
 * not null.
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

public final class ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory implements Factory<RolodexContactLoader> {
  /**
   * Held directly rather than through a Provider, because the provider method it calls is an
   * instance method of the module.
   */
  private final ChooseCustomerScope.Module module;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * No qualifier appears in this class; the scheduler this provider yields is decided where the
   * factory is wired.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory(
      ChooseCustomerScope.Module module,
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
   * Each call builds a new loader, because neither this factory nor the module method keeps an
   * instance.
   */
  @Override
  public RolodexContactLoader get() {
    return recentRolodexContactLoader(module, connectivityMonitorProvider.get(),
        mainSchedulerProvider.get(), threadEnforcerProvider.get(), rolodexProvider.get());
  }

  public static ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory create(
      ChooseCustomerScope.Module module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory(module, connectivityMonitorProvider, mainSchedulerProvider, threadEnforcerProvider, rolodexProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, because a Provides method without
   * Nullable may not produce null; the module method shown always constructs a new loader.
   */
  public static RolodexContactLoader recentRolodexContactLoader(
      ChooseCustomerScope.Module instance, ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler, ThreadEnforcer threadEnforcer, RolodexServiceHelper rolodex) {
    return Preconditions.checkNotNullFromProvides(instance.recentRolodexContactLoader(connectivityMonitor, mainScheduler, threadEnforcer, rolodex));
  }
}
