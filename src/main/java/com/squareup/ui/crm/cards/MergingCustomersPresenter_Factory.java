/*
 * Dagger factory for MergingCustomersPresenter. It stores five providers, and get resolves each
 * one once per call and passes the values to newInstance, which calls the presenter's
 * package-private constructor. Since newInstance is static, code in this package can build the
 * presenter from dependencies it has already resolved.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MergingCustomersPresenter_Factory implements Factory<MergingCustomersPresenter> {
  private final Provider<MergingCustomersScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  /**
   * The Scheduler here carries no qualifier; which scheduler it yields is decided by its binding,
   * while the constructor parameter expects the main-thread one.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public MergingCustomersPresenter_Factory(
      Provider<MergingCustomersScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public MergingCustomersPresenter get() {
    // Argument order matches the constructor: runner, res, rolodex, scheduler, enforcer. The
    // scheduler drives both the latency timer and the watchdog.
    return newInstance(runnerProvider.get(), resProvider.get(), rolodexProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get());
  }

  public static MergingCustomersPresenter_Factory create(
      Provider<MergingCustomersScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new MergingCustomersPresenter_Factory(runnerProvider, resProvider, rolodexProvider, mainSchedulerProvider, threadEnforcerProvider);
  }

  public static MergingCustomersPresenter newInstance(MergingCustomersScreen.Runner runner, Res res,
      RolodexServiceHelper rolodex, Scheduler mainScheduler, ThreadEnforcer threadEnforcer) {
    return new MergingCustomersPresenter(runner, res, rolodex, mainScheduler, threadEnforcer);
  }
}
