/*
 * Builds RealSafetyNetRunner for Dagger from four providers. create only stores them, and each get
 * call asks every provider for a value and constructs a new runner through newInstance.
 */
package com.squareup.safetynet;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealSafetyNetRunner_Factory implements Factory<RealSafetyNetRunner> {
  private final Provider<SafetyNetService> safetyNetServiceProvider;

  /**
   * Supplies the scheduler on which the runner attests and validates.
   */
  private final Provider<Scheduler> rpcSchedulerProvider;

  private final Provider<SafetyNetWrapper> safetyNetWrapperProvider;

  private final Provider<Features> featuresProvider;

  public RealSafetyNetRunner_Factory(Provider<SafetyNetService> safetyNetServiceProvider,
      Provider<Scheduler> rpcSchedulerProvider, Provider<SafetyNetWrapper> safetyNetWrapperProvider,
      Provider<Features> featuresProvider) {
    this.safetyNetServiceProvider = safetyNetServiceProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.safetyNetWrapperProvider = safetyNetWrapperProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealSafetyNetRunner get() {
    // Arguments follow the runner constructor's order (service, scheduler, wrapper, features),
    // which differs from the order its fields are assigned; reordering that constructor means
    // reordering here.
    return newInstance(safetyNetServiceProvider.get(), rpcSchedulerProvider.get(), safetyNetWrapperProvider.get(), featuresProvider.get());
  }

  public static RealSafetyNetRunner_Factory create(
      Provider<SafetyNetService> safetyNetServiceProvider,
      Provider<Scheduler> rpcSchedulerProvider, Provider<SafetyNetWrapper> safetyNetWrapperProvider,
      Provider<Features> featuresProvider) {
    return new RealSafetyNetRunner_Factory(safetyNetServiceProvider, rpcSchedulerProvider, safetyNetWrapperProvider, featuresProvider);
  }

  /**
   * Builds a runner directly from ready values, with no providers involved.
   */
  public static RealSafetyNetRunner newInstance(SafetyNetService safetyNetService,
      Scheduler rpcScheduler, SafetyNetWrapper safetyNetWrapper, Features features) {
    return new RealSafetyNetRunner(safetyNetService, rpcScheduler, safetyNetWrapper, features);
  }
}
