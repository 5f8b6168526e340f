/*
 * Supplies ProgressDialogCoordinator.Provider instances to Dagger from two providers: the
 * main-thread scheduler and the thread enforcer. get pulls a value from each provider and builds a
 * new Provider on every call. create wraps the two providers in this class, and newInstance builds
 * a Provider directly from given values.
 */
package com.squareup.caller;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProgressDialogCoordinator_Provider_Factory
    implements Factory<ProgressDialogCoordinator.Provider> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ProgressDialogCoordinator_Provider_Factory(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ProgressDialogCoordinator.Provider get() {
    // The scheduler and enforcer are fetched at each call, not at construction.
    return newInstance(mainSchedulerProvider.get(), threadEnforcerProvider.get());
  }

  public static ProgressDialogCoordinator_Provider_Factory create(
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ProgressDialogCoordinator_Provider_Factory(
        mainSchedulerProvider, threadEnforcerProvider);
  }

  public static ProgressDialogCoordinator.Provider newInstance(
      Scheduler mainScheduler, ThreadEnforcer threadEnforcer) {
    return new ProgressDialogCoordinator.Provider(mainScheduler, threadEnforcer);
  }
}
