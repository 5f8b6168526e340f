/*
 * Builds RealRequestBusinessAddressMonitor objects from three providers: a stored boolean
 * preference, feature flags and the main scheduler. Each get resolves all three and passes them by
 * position to the monitor's constructor through newInstance. create only stores the providers, so
 * none is resolved until get runs.
 */
package com.squareup.requestingbusinessaddress;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealRequestBusinessAddressMonitor_Factory implements Factory<RealRequestBusinessAddressMonitor> {
  /**
   * Yields the Preference object rather than its current boolean, so the monitor can read or
   * observe the value later instead of holding a snapshot taken at construction.
   */
  private final Provider<Preference<Boolean>> hasUserResolvedBusinessAddressProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealRequestBusinessAddressMonitor_Factory(
      Provider<Preference<Boolean>> hasUserResolvedBusinessAddressProvider,
      Provider<Features> featuresProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.hasUserResolvedBusinessAddressProvider = hasUserResolvedBusinessAddressProvider;
    this.featuresProvider = featuresProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealRequestBusinessAddressMonitor get() {
    // All three providers are queried on every call, in the constructor's argument order. Any
    // reuse of instances comes from their scoping, not from this factory.
    return newInstance(hasUserResolvedBusinessAddressProvider.get(), featuresProvider.get(), mainSchedulerProvider.get());
  }

  public static RealRequestBusinessAddressMonitor_Factory create(
      Provider<Preference<Boolean>> hasUserResolvedBusinessAddressProvider,
      Provider<Features> featuresProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new RealRequestBusinessAddressMonitor_Factory(hasUserResolvedBusinessAddressProvider, featuresProvider, mainSchedulerProvider);
  }

  public static RealRequestBusinessAddressMonitor newInstance(
      Preference<Boolean> hasUserResolvedBusinessAddress, Features features,
      Scheduler mainScheduler) {
    return new RealRequestBusinessAddressMonitor(hasUserResolvedBusinessAddress, features, mainScheduler);
  }
}
