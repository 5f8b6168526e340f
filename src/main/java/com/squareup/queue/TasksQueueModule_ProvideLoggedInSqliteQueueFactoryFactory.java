/*
 * Supplies SqliteRetrofitQueueFactory to Dagger by forwarding to
 * TasksQueueModule.provideLoggedInSqliteQueueFactory. It holds one provider per module parameter,
 * and get() resolves all eight each time and passes them in order. Because the module method
 * constructs a new SqliteRetrofitQueueFactory on every call, each get() yields a fresh factory
 * with its own tasksSqliteQueueFactory function. The static method lets callers pass ready-made
 * values directly, and its result is checked to be non-null.
 */
package com.squareup.queue;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TasksQueueModule_ProvideLoggedInSqliteQueueFactoryFactory implements Factory<SqliteRetrofitQueueFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider;

  private final Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<Analytics> analyticsProvider;

  public TasksQueueModule_ProvideLoggedInSqliteQueueFactoryFactory(Provider<Application> contextProvider, Provider<Clock> clockProvider, Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider, Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider, Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.taskInjectorProvider = taskInjectorProvider;
    this.converterProvider = converterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SqliteRetrofitQueueFactory get() {
    // Argument order must match the module method's parameters, and every provider is resolved
    // anew on each call.
    return provideLoggedInSqliteQueueFactory(contextProvider.get(), clockProvider.get(), taskInjectorProvider.get(), converterProvider.get(), mainSchedulerProvider.get(), mainThreadEnforcerProvider.get(), queueServiceStarterProvider.get(), analyticsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved or built until get().
   */
  public static TasksQueueModule_ProvideLoggedInSqliteQueueFactoryFactory create(Provider<Application> contextProvider, Provider<Clock> clockProvider, Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider, Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider, Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<Analytics> analyticsProvider) {
    return new TasksQueueModule_ProvideLoggedInSqliteQueueFactoryFactory(contextProvider, clockProvider, taskInjectorProvider, converterProvider, mainSchedulerProvider, mainThreadEnforcerProvider, queueServiceStarterProvider, analyticsProvider);
  }

  public static SqliteRetrofitQueueFactory provideLoggedInSqliteQueueFactory(Application context, Clock clock, TaskInjector<RetrofitTask<?>> injector, FileObjectQueue.Converter<RetrofitTask> converter, Scheduler mainScheduler, ThreadEnforcer mainThreadEnforcer, QueueServiceStarter queueServiceStarter, Analytics analytics) {
    // checkNotNullFromProvides throws if the module returns null, so a null factory is never
    // injected.
    return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideLoggedInSqliteQueueFactory(context, clock, injector, converter, mainScheduler, mainThreadEnforcer, queueServiceStarter, analytics));
  }
}
