/*
 * Supplies a RedundantRetrofitQueueFactory to Dagger. It resolves eight providers and passes their
 * values to PendingCapturesQueueModule.provideLoggedInPendingCapturesQueueFactory. Building this
 * object does no work. Each get call resolves every provider again and builds a new queue factory,
 * which is checked for null before it is returned.
 */
package com.squareup.queue;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvideLoggedInPendingCapturesQueueFactoryFactory implements Factory<RedundantRetrofitQueueFactory> {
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

  private final Provider<CorruptQueueHelper> corruptQueueHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers. Because none is called here, a failing binding shows up first when
   * get runs.
   */
  public PendingCapturesQueueModule_ProvideLoggedInPendingCapturesQueueFactoryFactory(Provider<Application> contextProvider, Provider<Clock> clockProvider, Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider, Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider, Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<CorruptQueueHelper> corruptQueueHelperProvider, Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.taskInjectorProvider = taskInjectorProvider;
    this.converterProvider = converterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.corruptQueueHelperProvider = corruptQueueHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RedundantRetrofitQueueFactory get() {
    // Each call resolves all eight providers in declaration order and builds a new queue factory.
    // The set includes the CorruptQueueHelper, where the SQLite variant has the queue service
    // starter instead.
    return provideLoggedInPendingCapturesQueueFactory(contextProvider.get(), clockProvider.get(), taskInjectorProvider.get(), converterProvider.get(), mainSchedulerProvider.get(), mainThreadEnforcerProvider.get(), corruptQueueHelperProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as the constructor, so a component can build this factory from its providers.
   */
  public static PendingCapturesQueueModule_ProvideLoggedInPendingCapturesQueueFactoryFactory create(Provider<Application> contextProvider, Provider<Clock> clockProvider, Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider, Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider, Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<CorruptQueueHelper> corruptQueueHelperProvider, Provider<Analytics> analyticsProvider) {
    return new PendingCapturesQueueModule_ProvideLoggedInPendingCapturesQueueFactoryFactory(contextProvider, clockProvider, taskInjectorProvider, converterProvider, mainSchedulerProvider, mainThreadEnforcerProvider, corruptQueueHelperProvider, analyticsProvider);
  }

  /**
   * Can be called with values already in hand, without providers. If the module method returns
   * null, checkNotNullFromProvides throws a NullPointerException here instead of passing null to
   * the caller.
   */
  public static RedundantRetrofitQueueFactory provideLoggedInPendingCapturesQueueFactory(Application context, Clock clock, TaskInjector<RetrofitTask<?>> taskInjector, FileObjectQueue.Converter<RetrofitTask> converter, Scheduler mainScheduler, ThreadEnforcer mainThreadEnforcer, CorruptQueueHelper corruptQueueHelper, Analytics analytics) {
    return Preconditions.checkNotNullFromProvides(PendingCapturesQueueModule.provideLoggedInPendingCapturesQueueFactory(context, clock, taskInjector, converter, mainScheduler, mainThreadEnforcer, corruptQueueHelper, analytics));
  }
}
