/*
 * Builds a BarcodeScannerTracker for Dagger from three providers: the MainThread executor, the
 * ThreadEnforcer and the BarcodeScannerAnalyticsLogger. get resolves all three and calls
 * newInstance, which invokes the constructor, so this factory returns a new tracker on every call.
 * The tracker class is annotated SingleIn(AppScope), and this factory does no caching of its own.
 * create wraps the three providers in a new factory.
 */
package com.squareup.barcodescanners;

import com.squareup.cdx.analytics.BarcodeScannerAnalyticsLogger;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannerTracker_Factory implements Factory<BarcodeScannerTracker> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<BarcodeScannerAnalyticsLogger> barcodeScannerAnalyticsLoggerProvider;

  public BarcodeScannerTracker_Factory(
      Provider<MainThread> mainThreadProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<BarcodeScannerAnalyticsLogger> barcodeScannerAnalyticsLoggerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.barcodeScannerAnalyticsLoggerProvider = barcodeScannerAnalyticsLoggerProvider;
  }

  @Override
  public BarcodeScannerTracker get() {
    // The values go to the constructor in its order, executor, enforcer and then analytics logger;
    // every provider is asked again on each call.
    return newInstance(mainThreadProvider.get(), mainThreadEnforcerProvider.get(), barcodeScannerAnalyticsLoggerProvider.get());
  }

  public static BarcodeScannerTracker_Factory create(
      Provider<MainThread> mainThreadProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<BarcodeScannerAnalyticsLogger> barcodeScannerAnalyticsLoggerProvider) {
    return new BarcodeScannerTracker_Factory(mainThreadProvider, mainThreadEnforcerProvider, barcodeScannerAnalyticsLoggerProvider);
  }

  public static BarcodeScannerTracker newInstance(MainThread mainThread,
      ThreadEnforcer mainThreadEnforcer, BarcodeScannerAnalyticsLogger barcodeScannerAnalyticsLogger) {
    return new BarcodeScannerTracker(mainThread, mainThreadEnforcer, barcodeScannerAnalyticsLogger);
  }
}
