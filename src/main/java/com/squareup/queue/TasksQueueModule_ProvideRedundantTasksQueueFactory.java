/*
 * Supplies a RetrofitQueue by passing a directory and a QueueCache of RetrofitQueue to
 * TasksQueueModule.provideRedundantTasksQueue. get resolves the directory provider first and the
 * cache provider second. The static provide method lets callers that already hold both values skip
 * the providers. A null result from the module is rejected with an exception.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class TasksQueueModule_ProvideRedundantTasksQueueFactory
        implements Factory<RetrofitQueue> {
    private final Provider<File> directoryProvider;

    private final Provider<QueueCache<RetrofitQueue>> tasksQueueCacheProvider;

    public TasksQueueModule_ProvideRedundantTasksQueueFactory(Provider<File> directoryProvider,
            Provider<QueueCache<RetrofitQueue>> tasksQueueCacheProvider) {
        this.directoryProvider = directoryProvider;
        this.tasksQueueCacheProvider = tasksQueueCacheProvider;
    }

    /**
     * Both providers are resolved again on every call; this class holds no earlier result.
     */
    @Override
    public RetrofitQueue get() {
        return provideRedundantTasksQueue(directoryProvider.get(), tasksQueueCacheProvider.get());
    }

    public static TasksQueueModule_ProvideRedundantTasksQueueFactory create(Provider<File> directoryProvider,
            Provider<QueueCache<RetrofitQueue>> tasksQueueCacheProvider) {
        return new TasksQueueModule_ProvideRedundantTasksQueueFactory(directoryProvider,
                tasksQueueCacheProvider);
    }

    public static RetrofitQueue provideRedundantTasksQueue(File directory,
            QueueCache<RetrofitQueue> tasksQueueCache) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideRedundantTasksQueue(directory,
                tasksQueueCache));
    }
}
