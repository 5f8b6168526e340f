/*
 * A Dagger Factory that builds the SqliteRetrofitQueueFactory for local payments from eight
 * injected providers. create() wraps the providers, and get() pulls one value from each on every
 * call and hands them to the static provide method. That method forwards to
 * LocalPaymentsQueueModule and rejects a null result. How many instances exist depends on how
 * callers cache get(), not on this class, which holds no state beyond the providers.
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

public final class LocalPaymentsQueueModule_ProvideLocalPaymentsSqliteQueueFactoryFactory implements Factory<SqliteRetrofitQueueFactory> {
  /**
   * The eight providers are held unresolved, so no dependency is built until get() is called. The
   * order of the fields matches the parameter order of the module method.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider;

  private final Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<Analytics> analyticsProvider;

  public LocalPaymentsQueueModule_ProvideLocalPaymentsSqliteQueueFactoryFactory(
      Provider<Application> contextProvider, Provider<Clock> clockProvider,
      Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.taskInjectorProvider = taskInjectorProvider;
    this.converterProvider = converterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call resolves all eight providers again, in declaration order, and builds a new factory
   * through the module method. Whether the arguments are shared instances depends on the scoping
   * of each binding.
   */
  @Override
  public SqliteRetrofitQueueFactory get() {
    return provideLocalPaymentsSqliteQueueFactory(contextProvider.get(), clockProvider.get(), taskInjectorProvider.get(), converterProvider.get(), mainSchedulerProvider.get(), mainThreadEnforcerProvider.get(), queueServiceStarterProvider.get(), analyticsProvider.get());
  }

  /**
   * This is a static entry point equivalent to the constructor. It takes the providers in the same
   * order as the module method's parameters.
   */
  public static LocalPaymentsQueueModule_ProvideLocalPaymentsSqliteQueueFactoryFactory create(Provider<Application> contextProvider,
      Provider<Clock> clockProvider,
      Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Analytics> analyticsProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalPaymentsSqliteQueueFactoryFactory(contextProvider, clockProvider, taskInjectorProvider, converterProvider, mainSchedulerProvider, mainThreadEnforcerProvider, queueServiceStarterProvider, analyticsProvider);
  }

  /**
   * Proxies {@link LocalPaymentsQueueModule#provideLocalPaymentsSqliteQueueFactory}.
   */
  public static SqliteRetrofitQueueFactory provideLocalPaymentsSqliteQueueFactory(
      Application context, Clock clock, TaskInjector<RetrofitTask<?>> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> converter, Scheduler mainScheduler,
      ThreadEnforcer mainThreadEnforcer, QueueServiceStarter queueServiceStarter,
      Analytics analytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(LocalPaymentsQueueModule.provideLocalPaymentsSqliteQueueFactory(context, clock, taskInjector, converter, mainScheduler, mainThreadEnforcer, queueServiceStarter, analytics));
  }
}
