/*
 * A Dagger Factory for LoggedOutSqliteStoreAndForwardQueueFactory. It stores six providers and, on
 * each get(), resolves them in constructor order and builds a new instance through newInstance.
 * create() and newInstance() give static access to the same wiring. The argument order is the same
 * across the constructor, create() and newInstance(), and it must match the target's @Inject
 * constructor: task injector, converter, main thread enforcer, queue creator, service starter,
 * analytics.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.SqliteStoreAndForwardQueueCreator;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * All six providers are kept unresolved. The creator and starter end up as fields of the built
 * object, while the other four are passed on to RetrofitQueueFactory.
 */
public final class LoggedOutSqliteStoreAndForwardQueueFactory_Factory implements Factory<LoggedOutSqliteStoreAndForwardQueueFactory> {
  private final Provider<TaskInjector<RetrofitTask>> taskInjectorProvider;

  private final Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<SqliteStoreAndForwardQueueCreator> sqliteStoreAndForwardQueueCreatorProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoggedOutSqliteStoreAndForwardQueueFactory_Factory(
      Provider<TaskInjector<RetrofitTask>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<SqliteStoreAndForwardQueueCreator> sqliteStoreAndForwardQueueCreatorProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Analytics> analyticsProvider) {
    this.taskInjectorProvider = taskInjectorProvider;
    this.converterProvider = converterProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.sqliteStoreAndForwardQueueCreatorProvider = sqliteStoreAndForwardQueueCreatorProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call resolves every provider again and returns a new queue factory. Any sharing comes
   * from the providers' own scoping.
   */
  @Override
  public LoggedOutSqliteStoreAndForwardQueueFactory get() {
    return newInstance(taskInjectorProvider.get(), converterProvider.get(), mainThreadEnforcerProvider.get(), sqliteStoreAndForwardQueueCreatorProvider.get(), queueServiceStarterProvider.get(), analyticsProvider.get());
  }

  /**
   * This static method is equivalent to the constructor. It takes the providers in the same order
   * as newInstance's parameters.
   */
  public static LoggedOutSqliteStoreAndForwardQueueFactory_Factory create(
      Provider<TaskInjector<RetrofitTask>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<SqliteStoreAndForwardQueueCreator> sqliteStoreAndForwardQueueCreatorProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Analytics> analyticsProvider) {
    return new LoggedOutSqliteStoreAndForwardQueueFactory_Factory(taskInjectorProvider, converterProvider, mainThreadEnforcerProvider, sqliteStoreAndForwardQueueCreatorProvider, queueServiceStarterProvider, analyticsProvider);
  }

  public static LoggedOutSqliteStoreAndForwardQueueFactory newInstance(
      TaskInjector<RetrofitTask> taskInjector, FileObjectQueue.Converter<RetrofitTask> converter,
      ThreadEnforcer mainThreadEnforcer,
      SqliteStoreAndForwardQueueCreator sqliteStoreAndForwardQueueCreator,
      QueueServiceStarter queueServiceStarter, Analytics analytics) {
    return new LoggedOutSqliteStoreAndForwardQueueFactory(taskInjector, converter, mainThreadEnforcer, sqliteStoreAndForwardQueueCreator, queueServiceStarter, analytics);
  }
}
