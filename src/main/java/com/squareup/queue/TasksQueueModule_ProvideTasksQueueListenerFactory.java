/*
 * Supplies a QueueConformer.TapeQueueListener of RetrofitTask by passing a QueueServiceStarter and
 * a ThreadEnforcer to TasksQueueModule.provideTasksQueueListener. Its inputs match those of the
 * SQLite listener factory, but it calls a different module method, so the two listeners are bound
 * separately. get resolves both providers on each call, and the result must not be null.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No scope is recorded here, so unless the module returns a shared instance, each injection may
 * get a new listener.
 */
public final class TasksQueueModule_ProvideTasksQueueListenerFactory
        implements Factory<QueueConformer.TapeQueueListener<RetrofitTask>> {
    private final Provider<QueueServiceStarter> queueServiceStarterProvider;

    private final Provider<ThreadEnforcer> threadEnforcerProvider;

    public TasksQueueModule_ProvideTasksQueueListenerFactory(
            Provider<QueueServiceStarter> queueServiceStarterProvider,
            Provider<ThreadEnforcer> threadEnforcerProvider) {
        this.queueServiceStarterProvider = queueServiceStarterProvider;
        this.threadEnforcerProvider = threadEnforcerProvider;
    }

    /**
     * Resolves the service starter first and then the thread enforcer.
     */
    @Override
    public QueueConformer.TapeQueueListener<RetrofitTask> get() {
        return provideTasksQueueListener(queueServiceStarterProvider.get(),
                threadEnforcerProvider.get());
    }

    public static TasksQueueModule_ProvideTasksQueueListenerFactory create(
            Provider<QueueServiceStarter> queueServiceStarterProvider,
            Provider<ThreadEnforcer> threadEnforcerProvider) {
        return new TasksQueueModule_ProvideTasksQueueListenerFactory(queueServiceStarterProvider,
                threadEnforcerProvider);
    }

    public static QueueConformer.TapeQueueListener<RetrofitTask> provideTasksQueueListener(
            QueueServiceStarter queueServiceStarter, ThreadEnforcer threadEnforcer) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideTasksQueueListener(queueServiceStarter,
                threadEnforcer));
    }
}
