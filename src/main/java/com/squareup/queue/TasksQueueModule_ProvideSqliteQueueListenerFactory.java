/*
 * Supplies a QueueConformer.TapeQueueListener of RetrofitTask by passing a QueueServiceStarter and
 * a ThreadEnforcer to TasksQueueModule.provideSqliteQueueListener. It has the same inputs as the
 * factory for provideTasksQueueListener but calls a different module method, so the two listeners
 * are separate bindings. Each get resolves both providers again, and nothing is cached here.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the two cache factories, this class records no scope, so each injection can get a new
 * listener unless the module hands back a shared one.
 */
public final class TasksQueueModule_ProvideSqliteQueueListenerFactory
        implements Factory<QueueConformer.TapeQueueListener<RetrofitTask>> {
    private final Provider<QueueServiceStarter> queueServiceStarterProvider;

    private final Provider<ThreadEnforcer> threadEnforcerProvider;

    public TasksQueueModule_ProvideSqliteQueueListenerFactory(
            Provider<QueueServiceStarter> queueServiceStarterProvider,
            Provider<ThreadEnforcer> threadEnforcerProvider) {
        this.queueServiceStarterProvider = queueServiceStarterProvider;
        this.threadEnforcerProvider = threadEnforcerProvider;
    }

    /**
     * Resolves the service starter first and the thread enforcer second.
     */
    @Override
    public QueueConformer.TapeQueueListener<RetrofitTask> get() {
        return provideSqliteQueueListener(queueServiceStarterProvider.get(),
                threadEnforcerProvider.get());
    }

    public static TasksQueueModule_ProvideSqliteQueueListenerFactory create(
            Provider<QueueServiceStarter> queueServiceStarterProvider,
            Provider<ThreadEnforcer> threadEnforcerProvider) {
        return new TasksQueueModule_ProvideSqliteQueueListenerFactory(queueServiceStarterProvider,
                threadEnforcerProvider);
    }

    public static QueueConformer.TapeQueueListener<RetrofitTask> provideSqliteQueueListener(
            QueueServiceStarter queueServiceStarter, ThreadEnforcer threadEnforcer) {
        // A null from the module raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideSqliteQueueListener(queueServiceStarter,
                threadEnforcer));
    }
}
