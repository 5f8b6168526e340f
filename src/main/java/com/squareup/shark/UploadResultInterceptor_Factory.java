/*
 * Supplies UploadResultInterceptor instances to Dagger from crash reporter, analytics and clock
 * providers. get reads all three providers on every call and passes their values to newInstance,
 * which calls the interceptor's constructor.
 */
package com.squareup.shark;

import com.squareup.analytics.Analytics;
import com.squareup.crash.CrashReporter;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadResultInterceptor_Factory implements Factory<UploadResultInterceptor> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  /**
   * The constructor only stores the providers, and nothing is resolved until get is called.
   */
  public UploadResultInterceptor_Factory(Provider<CrashReporter> crashReporterProvider,
      Provider<Analytics> analyticsProvider, Provider<Clock> clockProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public UploadResultInterceptor get() {
    // The providers are queried left to right on each call, so a new interceptor is built every
    // time and shares its dependencies only as far as the providers' own scoping does.
    return newInstance(crashReporterProvider.get(), analyticsProvider.get(), clockProvider.get());
  }

  public static UploadResultInterceptor_Factory create(
      Provider<CrashReporter> crashReporterProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    return new UploadResultInterceptor_Factory(crashReporterProvider, analyticsProvider,
        clockProvider);
  }

  public static UploadResultInterceptor newInstance(CrashReporter crashReporter,
      Analytics analytics, Clock clock) {
    return new UploadResultInterceptor(crashReporter, analytics, clock);
  }
}
