package com.squareup.queue.sqlite;

import android.app.Application;

import com.squareup.queue.StoreAndForwardPaymentTaskConverter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for SqliteStoredPaymentsQueueCreator. It keeps providers, so the application,
 * file scheduler and converter are looked up on each get().
 */
public final class SqliteStoredPaymentsQueueCreator_Factory implements Factory<SqliteStoredPaymentsQueueCreator> {
  private final Provider<Application> contextProvider;

  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<StoreAndForwardPaymentTaskConverter> converterProvider;

  public SqliteStoredPaymentsQueueCreator_Factory(Provider<Application> contextProvider, Provider<Scheduler> fileSchedulerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider) {
    this.contextProvider = contextProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public SqliteStoredPaymentsQueueCreator get() {
    // Returns a new creator on every call. No instance is cached here.
    return newInstance(contextProvider.get(), fileSchedulerProvider.get(), converterProvider.get());
  }

  public static SqliteStoredPaymentsQueueCreator_Factory create(Provider<Application> contextProvider, Provider<Scheduler> fileSchedulerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider) {
    return new SqliteStoredPaymentsQueueCreator_Factory(contextProvider, fileSchedulerProvider, converterProvider);
  }

  /**
   * Builds a creator from explicit values, without going through providers.
   */
  public static SqliteStoredPaymentsQueueCreator newInstance(Application context, Scheduler fileScheduler, StoreAndForwardPaymentTaskConverter converter) {
    return new SqliteStoredPaymentsQueueCreator(context, fileScheduler, converter);
  }
}
