/*
 * Supplies a RedundantRetrofitQueueFactory to the dependency graph by collecting eight
 * dependencies from their providers and passing them to
 * TasksQueueModule.provideLoggedInTasksQueueFactory. The graph can get an instance through create
 * and then call get. It can also call the static provide method directly with values it already
 * holds. Both paths end in the same null check, so a null from the module fails at injection time
 * rather than later, where the factory is used.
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

public final class TasksQueueModule_ProvideLoggedInTasksQueueFactoryFactory
        implements Factory<RedundantRetrofitQueueFactory> {
    /**
     * Each provider is stored unresolved and nothing is fetched until get runs, so building this
     * factory does not build any of the eight dependencies.
     */
    private final Provider<Application> contextProvider;

    private final Provider<Clock> clockProvider;

    private final Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider;

    private final Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider;

    private final Provider<Scheduler> mainSchedulerProvider;

    private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

    private final Provider<CorruptQueueHelper> corruptQueueHelperProvider;

    private final Provider<Analytics> analyticsProvider;

    public TasksQueueModule_ProvideLoggedInTasksQueueFactoryFactory(
            Provider<Application> contextProvider,
            Provider<Clock> clockProvider,
            Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
            Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<ThreadEnforcer> mainThreadEnforcerProvider,
            Provider<CorruptQueueHelper> corruptQueueHelperProvider,
            Provider<Analytics> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.taskInjectorProvider = taskInjectorProvider;
        this.converterProvider = converterProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
        this.corruptQueueHelperProvider = corruptQueueHelperProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Resolves all eight providers on every call, left to right in parameter order. This class
     * keeps no cache, so each call reaches the module again; any reuse of one instance has to come
     * from outside this class.
     */
    @Override
    public RedundantRetrofitQueueFactory get() {
        return provideLoggedInTasksQueueFactory(contextProvider.get(), clockProvider.get(),
                taskInjectorProvider.get(), converterProvider.get(), mainSchedulerProvider.get(),
                mainThreadEnforcerProvider.get(), corruptQueueHelperProvider.get(), analyticsProvider.get());
    }

    /**
     * Used in place of the constructor; it only stores the providers and resolves none of them.
     */
    public static TasksQueueModule_ProvideLoggedInTasksQueueFactoryFactory create(
            Provider<Application> contextProvider,
            Provider<Clock> clockProvider,
            Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
            Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<ThreadEnforcer> mainThreadEnforcerProvider,
            Provider<CorruptQueueHelper> corruptQueueHelperProvider,
            Provider<Analytics> analyticsProvider) {
        return new TasksQueueModule_ProvideLoggedInTasksQueueFactoryFactory(contextProvider,
                clockProvider, taskInjectorProvider, converterProvider, mainSchedulerProvider,
                mainThreadEnforcerProvider, corruptQueueHelperProvider, analyticsProvider);
    }

    /**
     * Takes values that are already resolved, so callers that hold the instances skip the
     * providers entirely.
     */
    public static RedundantRetrofitQueueFactory provideLoggedInTasksQueueFactory(
            Application context, Clock clock, TaskInjector<RetrofitTask<?>> taskInjector, FileObjectQueue.Converter<RetrofitTask> converter, Scheduler mainScheduler, ThreadEnforcer mainThreadEnforcer, CorruptQueueHelper corruptQueueHelper, Analytics analytics) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, because this binding may not yield null.
        return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideLoggedInTasksQueueFactory(context, clock, taskInjector, converter, mainScheduler, mainThreadEnforcer, corruptQueueHelper, analytics));
    }
}
