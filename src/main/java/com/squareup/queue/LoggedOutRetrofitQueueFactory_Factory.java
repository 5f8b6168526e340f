/*
 * A Dagger Factory for LoggedOutRetrofitQueueFactory. It holds four providers and, on each get(),
 * resolves them and calls the package-private @Inject constructor through newInstance. create()
 * and newInstance() expose the same wiring statically, so callers outside the injector can build
 * either the factory or the queue factory directly.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider stays unresolved until get(), so building this Factory does not build any of its
 * dependencies.
 */
public final class LoggedOutRetrofitQueueFactory_Factory implements Factory<LoggedOutRetrofitQueueFactory> {
  private final Provider<TaskInjector<RetrofitTask>> taskInjectorProvider;

  private final Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoggedOutRetrofitQueueFactory_Factory(
      Provider<TaskInjector<RetrofitTask>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<Analytics> analyticsProvider) {
    this.taskInjectorProvider = taskInjectorProvider;
    this.converterProvider = converterProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoggedOutRetrofitQueueFactory get() {
    // Each call resolves all four providers and constructs a new LoggedOutRetrofitQueueFactory. No
    // instance is cached here.
    return newInstance(taskInjectorProvider.get(), converterProvider.get(), mainThreadEnforcerProvider.get(), analyticsProvider.get());
  }

  /**
   * This static method is equivalent to the constructor and takes the providers in the same order.
   */
  public static LoggedOutRetrofitQueueFactory_Factory create(
      Provider<TaskInjector<RetrofitTask>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<Analytics> analyticsProvider) {
    return new LoggedOutRetrofitQueueFactory_Factory(taskInjectorProvider, converterProvider, mainThreadEnforcerProvider, analyticsProvider);
  }

  public static LoggedOutRetrofitQueueFactory newInstance(TaskInjector<RetrofitTask> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> converter, ThreadEnforcer mainThreadEnforcer, Analytics analytics) {
    return new LoggedOutRetrofitQueueFactory(taskInjector, converter, mainThreadEnforcer, analytics);
  }
}
