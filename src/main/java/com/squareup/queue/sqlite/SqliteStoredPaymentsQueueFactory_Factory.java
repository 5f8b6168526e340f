package com.squareup.queue.sqlite;

import com.squareup.queue.StoreAndForwardPaymentTaskConverter;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SqliteStoredPaymentsQueueFactory. It holds the creator, the file thread
 * enforcer and the payment task converter as providers, resolved on each get().
 */
public final class SqliteStoredPaymentsQueueFactory_Factory implements Factory<SqliteStoredPaymentsQueueFactory> {
  private final Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider;

  private final Provider<ThreadEnforcer> fileThreadEnforcerProvider;

  private final Provider<StoreAndForwardPaymentTaskConverter> converterProvider;

  public SqliteStoredPaymentsQueueFactory_Factory(Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider, Provider<ThreadEnforcer> fileThreadEnforcerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider) {
    this.sqliteStoredPaymentsQueueCreatorProvider = sqliteStoredPaymentsQueueCreatorProvider;
    this.fileThreadEnforcerProvider = fileThreadEnforcerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public SqliteStoredPaymentsQueueFactory get() {
    // Each call asks all three providers again and returns a new SqliteStoredPaymentsQueueFactory.
    // Nothing is cached.
    return newInstance(sqliteStoredPaymentsQueueCreatorProvider.get(), fileThreadEnforcerProvider.get(), converterProvider.get());
  }

  public static SqliteStoredPaymentsQueueFactory_Factory create(Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider, Provider<ThreadEnforcer> fileThreadEnforcerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider) {
    return new SqliteStoredPaymentsQueueFactory_Factory(sqliteStoredPaymentsQueueCreatorProvider, fileThreadEnforcerProvider, converterProvider);
  }

  /**
   * Builds the factory directly from concrete values, skipping the providers.
   */
  public static SqliteStoredPaymentsQueueFactory newInstance(SqliteStoredPaymentsQueueCreator sqliteStoredPaymentsQueueCreator, ThreadEnforcer fileThreadEnforcer, StoreAndForwardPaymentTaskConverter converter) {
    return new SqliteStoredPaymentsQueueFactory(sqliteStoredPaymentsQueueCreator, fileThreadEnforcer, converter);
  }
}
