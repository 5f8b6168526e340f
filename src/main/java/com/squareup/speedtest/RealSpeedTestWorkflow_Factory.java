/*
 * Builds RealSpeedTestWorkflow objects for Dagger from three providers: the FeliCa speed test
 * service, the speed test logger and a clock. create() wraps the providers in a factory, and each
 * get() pulls one value from every provider, in constructor order, and passes them to
 * newInstance(), which calls the constructor. newInstance() can also be used directly when the
 * dependencies are already in hand.
 */
package com.squareup.speedtest;

import com.squareup.cardreader.felica.FelicaSpeedTestService;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSpeedTestWorkflow_Factory implements Factory<RealSpeedTestWorkflow> {
  private final Provider<FelicaSpeedTestService> felicaSpeedTestServiceProvider;

  private final Provider<SpeedTestLogger> speedTestLoggerProvider;

  private final Provider<Clock> clockProvider;

  public RealSpeedTestWorkflow_Factory(
      Provider<FelicaSpeedTestService> felicaSpeedTestServiceProvider,
      Provider<SpeedTestLogger> speedTestLoggerProvider,
      Provider<Clock> clockProvider) {
    this.felicaSpeedTestServiceProvider = felicaSpeedTestServiceProvider;
    this.speedTestLoggerProvider = speedTestLoggerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RealSpeedTestWorkflow get() {
    // The providers are queried on every get(), so whether the service, logger or clock is shared
    // between workflows is decided by the providers, not here.
    return newInstance(
        felicaSpeedTestServiceProvider.get(), speedTestLoggerProvider.get(), clockProvider.get());
  }

  public static RealSpeedTestWorkflow_Factory create(
      Provider<FelicaSpeedTestService> felicaSpeedTestServiceProvider,
      Provider<SpeedTestLogger> speedTestLoggerProvider,
      Provider<Clock> clockProvider) {
    return new RealSpeedTestWorkflow_Factory(
        felicaSpeedTestServiceProvider, speedTestLoggerProvider, clockProvider);
  }

  public static RealSpeedTestWorkflow newInstance(
      FelicaSpeedTestService felicaSpeedTestService,
      SpeedTestLogger speedTestLogger,
      Clock clock) {
    return new RealSpeedTestWorkflow(felicaSpeedTestService, speedTestLogger, clock);
  }
}
