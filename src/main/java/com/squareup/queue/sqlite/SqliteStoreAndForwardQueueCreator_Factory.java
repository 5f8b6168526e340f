package com.squareup.queue.sqlite;

import android.app.Application;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.tape.FileObjectQueue;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for SqliteStoreAndForwardQueueCreator. It holds providers rather than values, so
 * dependencies are fetched each time get() runs.
 */
public final class SqliteStoreAndForwardQueueCreator_Factory implements Factory<SqliteStoreAndForwardQueueCreator> {
  private final Provider<Application> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider;

  public SqliteStoreAndForwardQueueCreator_Factory(Provider<Application> contextProvider, Provider<Clock> clockProvider, Provider<Scheduler> mainSchedulerProvider, Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public SqliteStoreAndForwardQueueCreator get() {
    // Each call asks every provider again and builds a new creator. Any sharing of instances
    // depends on how the providers are scoped.
    return newInstance(contextProvider.get(), clockProvider.get(), mainSchedulerProvider.get(), converterProvider.get());
  }

  public static SqliteStoreAndForwardQueueCreator_Factory create(Provider<Application> contextProvider, Provider<Clock> clockProvider, Provider<Scheduler> mainSchedulerProvider, Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider) {
    return new SqliteStoreAndForwardQueueCreator_Factory(contextProvider, clockProvider, mainSchedulerProvider, converterProvider);
  }

  /**
   * Builds a creator directly, without providers. The converter keeps its raw RetrofitTask type
   * here, and the creator's constructor re-casts it.
   */
  public static SqliteStoreAndForwardQueueCreator newInstance(Application context, Clock clock, Scheduler mainScheduler, FileObjectQueue.Converter<RetrofitTask> converter) {
    return new SqliteStoreAndForwardQueueCreator(context, clock, mainScheduler, converter);
  }
}
