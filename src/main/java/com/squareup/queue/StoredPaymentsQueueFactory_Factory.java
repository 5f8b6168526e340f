/*
 * Builds StoredPaymentsQueueFactory instances for Dagger from eight providers. get() resolves
 * seven of them at call time and passes the values to newInstance, which calls the constructor
 * directly. The user id provider is handed on unresolved, so the built factory receives the
 * Provider itself and decides when to read the id, rather than getting a value fixed at
 * construction. The ScopeMetadata annotation records the SingleIn scope for the component, which
 * decides how often get() is actually reached.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.analytics.Analytics;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueueFactory;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueFactory;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

/**
 * Carries the scope annotation's class name as metadata. The scoping itself is applied by the
 * component that holds this factory, not by any code here.
 */
@ScopeMetadata("com.squareup.dagger.SingleIn")
public final class StoredPaymentsQueueFactory_Factory implements Factory<StoredPaymentsQueueFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Unlike the other seven fields, this one reaches StoredPaymentsQueueFactory as a Provider and
   * is never resolved here.
   */
  private final Provider<String> maybeUserIdProvider;

  private final Provider<File> dataDirectoryProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<RedundantStoredPaymentsQueueFactory> redundantStoredPaymentsQueueFactoryProvider;

  private final Provider<SqliteStoredPaymentsQueueFactory> sqliteStoredPaymentsQueueFactoryProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public StoredPaymentsQueueFactory_Factory(Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider, Provider<String> maybeUserIdProvider, Provider<File> dataDirectoryProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<RedundantStoredPaymentsQueueFactory> redundantStoredPaymentsQueueFactoryProvider, Provider<SqliteStoredPaymentsQueueFactory> sqliteStoredPaymentsQueueFactoryProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.maybeUserIdProvider = maybeUserIdProvider;
    this.dataDirectoryProvider = dataDirectoryProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.redundantStoredPaymentsQueueFactoryProvider = redundantStoredPaymentsQueueFactoryProvider;
    this.sqliteStoredPaymentsQueueFactoryProvider = sqliteStoredPaymentsQueueFactoryProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  @Override
  public StoredPaymentsQueueFactory get() {
    // Argument order must match the StoredPaymentsQueueFactory constructor exactly. The third
    // argument is the provider field itself, not a get() result.
    return newInstance(analyticsProvider.get(), featuresProvider.get(), maybeUserIdProvider, dataDirectoryProvider.get(), rxSharedPreferencesProvider.get(), redundantStoredPaymentsQueueFactoryProvider.get(), sqliteStoredPaymentsQueueFactoryProvider.get(), mainThreadEnforcerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public static StoredPaymentsQueueFactory_Factory create(Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider, Provider<String> maybeUserIdProvider, Provider<File> dataDirectoryProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<RedundantStoredPaymentsQueueFactory> redundantStoredPaymentsQueueFactoryProvider, Provider<SqliteStoredPaymentsQueueFactory> sqliteStoredPaymentsQueueFactoryProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new StoredPaymentsQueueFactory_Factory(analyticsProvider, featuresProvider, maybeUserIdProvider, dataDirectoryProvider, rxSharedPreferencesProvider, redundantStoredPaymentsQueueFactoryProvider, sqliteStoredPaymentsQueueFactoryProvider, mainThreadEnforcerProvider);
  }

  /**
   * Lets callers build the factory from already-resolved values without Dagger. Even here the user
   * id stays a Provider, matching the constructor.
   */
  public static StoredPaymentsQueueFactory newInstance(Analytics analytics, Features features, Provider<String> maybeUserIdProvider, File dataDirectory, RxSharedPreferences rxSharedPreferences, RedundantStoredPaymentsQueueFactory redundantStoredPaymentsQueueFactory, SqliteStoredPaymentsQueueFactory sqliteStoredPaymentsQueueFactory, ThreadEnforcer mainThreadEnforcer) {
    return new StoredPaymentsQueueFactory(analytics, features, maybeUserIdProvider, dataDirectory, rxSharedPreferences, redundantStoredPaymentsQueueFactory, sqliteStoredPaymentsQueueFactory, mainThreadEnforcer);
  }
}
