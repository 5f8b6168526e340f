/*
 * Dagger factory for PasscodesTimeoutCoordinator. It holds providers for the scope runner, Flow
 * and main scheduler, and on each get() it resolves all three in that order and builds a new
 * coordinator through newInstance.
 */
package com.squareup.ui.settings.passcodes;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasscodesTimeoutCoordinator_Factory implements Factory<PasscodesTimeoutCoordinator> {
  private final Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public PasscodesTimeoutCoordinator_Factory(
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider,
      Provider<Flow> flowProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.flowProvider = flowProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public PasscodesTimeoutCoordinator get() {
    // Returns a new coordinator on every call; its dependencies may be shared or fresh, depending
    // on each provider's binding.
    return newInstance(scopeRunnerProvider.get(), flowProvider.get(), mainSchedulerProvider.get());
  }

  public static PasscodesTimeoutCoordinator_Factory create(
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider,
      Provider<Flow> flowProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new PasscodesTimeoutCoordinator_Factory(scopeRunnerProvider, flowProvider, mainSchedulerProvider);
  }

  /**
   * Takes ready values, so callers that hold them skip the providers; the argument order matches
   * the coordinator's injected constructor.
   */
  public static PasscodesTimeoutCoordinator newInstance(
      PasscodesSettingsScopeRunner scopeRunner, Flow flow, Scheduler mainScheduler) {
    return new PasscodesTimeoutCoordinator(scopeRunner, flow, mainScheduler);
  }
}
