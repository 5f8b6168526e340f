/*
 * Supplies a SqliteRetrofitQueueFactory to Dagger. It resolves eight providers and passes their
 * values to PendingCapturesQueueModule.provideLoggedInSqliteQueueFactory. Building this object
 * does no work. Each get call resolves every provider again and builds a new queue factory, which
 * is checked for null before it is returned.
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

public final class PendingCapturesQueueModule_ProvideLoggedInSqliteQueueFactoryFactory implements Factory<SqliteRetrofitQueueFactory> {
  /**
   * Kept unresolved until get. The providers are in the same order as the module method's
   * parameters, which is the order get passes their values.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider;

  private final Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers. Because none is called here, a failing binding shows up first when
   * get runs.
   */
  public PendingCapturesQueueModule_ProvideLoggedInSqliteQueueFactoryFactory(Provider<Application> contextProvider, Provider<Clock> clockProvider, Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider, Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider, Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<Analytics> analyticsProvider) {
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
    // Each call resolves all eight providers in declaration order and builds a new queue factory.
    // The set includes the queue service starter, where the Tape variant has a CorruptQueueHelper
    // instead.
    return provideLoggedInSqliteQueueFactory(contextProvider.get(), clockProvider.get(), taskInjectorProvider.get(), converterProvider.get(), mainSchedulerProvider.get(), mainThreadEnforcerProvider.get(), queueServiceStarterProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as the constructor, so a component can build this factory from its providers.
   */
  public static PendingCapturesQueueModule_ProvideLoggedInSqliteQueueFactoryFactory create(Provider<Application> contextProvider, Provider<Clock> clockProvider, Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider, Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider, Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<Analytics> analyticsProvider) {
    return new PendingCapturesQueueModule_ProvideLoggedInSqliteQueueFactoryFactory(contextProvider, clockProvider, taskInjectorProvider, converterProvider, mainSchedulerProvider, mainThreadEnforcerProvider, queueServiceStarterProvider, analyticsProvider);
  }

  /**
   * Can be called with values already in hand, without providers. If the module method returns
   * null, checkNotNullFromProvides throws a NullPointerException here instead of passing null to
   * the caller.
   */
  public static SqliteRetrofitQueueFactory provideLoggedInSqliteQueueFactory(Application context, Clock clock, TaskInjector<RetrofitTask<?>> taskInjector, FileObjectQueue.Converter<RetrofitTask> converter, Scheduler mainScheduler, ThreadEnforcer mainThreadEnforcer, QueueServiceStarter queueServiceStarter, Analytics analytics) {
    return Preconditions.checkNotNullFromProvides(PendingCapturesQueueModule.provideLoggedInSqliteQueueFactory(context, clock, taskInjector, converter, mainScheduler, mainThreadEnforcer, queueServiceStarter, analytics));
  }
}
