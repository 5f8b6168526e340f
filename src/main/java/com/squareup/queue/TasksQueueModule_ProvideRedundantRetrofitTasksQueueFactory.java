/*
 * Supplies a RedundantRetrofitQueue by taking one RetrofitQueue from its provider and passing it
 * to TasksQueueModule.provideRedundantRetrofitTasksQueue, then rejects a null result.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.RedundantRetrofitQueue;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory
        implements Factory<RedundantRetrofitQueue> {
    private final Provider<RetrofitQueue> tasksQueueProvider;

    public TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory(
            Provider<RetrofitQueue> tasksQueueProvider) {
        this.tasksQueueProvider = tasksQueueProvider;
    }

    /**
     * The queue provider is resolved again on each call and nothing is cached here, so repeated
     * calls reach the module each time.
     */
    @Override
    public RedundantRetrofitQueue get() {
        return provideRedundantRetrofitTasksQueue(tasksQueueProvider.get());
    }

    public static TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory create(
            Provider<RetrofitQueue> tasksQueueProvider) {
        return new TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory(tasksQueueProvider);
    }

    public static RedundantRetrofitQueue provideRedundantRetrofitTasksQueue(
            RetrofitQueue tasksQueue) {
        // A null from the module raises a NullPointerException through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideRedundantRetrofitTasksQueue(tasksQueue));
    }
}
