/*
 * Supplies SharedPreferencesBundleStore instances to Dagger by holding one Provider per
 * constructor dependency and resolving all six on every get() call. get() forwards the resolved
 * values to newInstance, which always constructs a new store. The constructor opens the shared
 * preferences file and clears it when the stored version code differs from the one passed in, so
 * every get() repeats that check.
 */
package com.squareup.persistentbundle;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SharedPreferencesBundleStore_Factory implements Factory<SharedPreferencesBundleStore> {
  private final Provider<Application> applicationProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Boxed Integer provider; get() unboxes it with intValue(), so a null from this provider throws
   * NullPointerException before the store is built.
   */
  private final Provider<Integer> versionCodeProvider;

  public SharedPreferencesBundleStore_Factory(Provider<Application> applicationProvider,
      Provider<Analytics> analyticsProvider, Provider<Executor> executorProvider,
      Provider<Features> featuresProvider, Provider<Clock> clockProvider,
      Provider<Integer> versionCodeProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.executorProvider = executorProvider;
    this.featuresProvider = featuresProvider;
    this.clockProvider = clockProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public SharedPreferencesBundleStore get() {
    // Arguments are resolved left to right in constructor parameter order; the Executor passed
    // here becomes the store's file-thread executor, which add() uses for Base64 encoding and the
    // preferences commit.
    return newInstance(applicationProvider.get(), analyticsProvider.get(), executorProvider.get(), featuresProvider.get(), clockProvider.get(), versionCodeProvider.get().intValue());
  }

  public static SharedPreferencesBundleStore_Factory create(
      Provider<Application> applicationProvider, Provider<Analytics> analyticsProvider,
      Provider<Executor> executorProvider, Provider<Features> featuresProvider,
      Provider<Clock> clockProvider, Provider<Integer> versionCodeProvider) {
    return new SharedPreferencesBundleStore_Factory(applicationProvider, analyticsProvider, executorProvider, featuresProvider, clockProvider, versionCodeProvider);
  }

  public static SharedPreferencesBundleStore newInstance(Application appContext,
      Analytics analytics, Executor fileThreadExecutor, Features features, Clock clock,
      int currentVersionCode) {
    return new SharedPreferencesBundleStore(appContext, analytics, fileThreadExecutor, features, clock, currentVersionCode);
  }
}
