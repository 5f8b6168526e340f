/*
 * Builds QueueService.LoggedInDependencies for Dagger from four providers, one per constructor
 * argument. get() asks each provider for a value in constructor order, capture queue, task queue,
 * local payments queue, then logged-in watcher, and passes them to newInstance, so each call makes
 * a new holder.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueService_LoggedInDependencies_Factory
    implements Factory<QueueService.LoggedInDependencies> {
  /**
   * The three queue providers share one type, so only argument position tells them apart; swapping
   * them mixes up the queues without a compile error.
   */
  private final Provider<RetrofitQueue> captureQueueProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<RetrofitQueue> localPaymentsQueueProvider;

  private final Provider<TaskWatcher> loggedInTaskWatcherProvider;

  public QueueService_LoggedInDependencies_Factory(
      Provider<RetrofitQueue> captureQueueProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<RetrofitQueue> localPaymentsQueueProvider,
      Provider<TaskWatcher> loggedInTaskWatcherProvider) {
    this.captureQueueProvider = captureQueueProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.localPaymentsQueueProvider = localPaymentsQueueProvider;
    this.loggedInTaskWatcherProvider = loggedInTaskWatcherProvider;
  }

  @Override
  public QueueService.LoggedInDependencies get() {
    return newInstance(
        captureQueueProvider.get(),
        taskQueueProvider.get(),
        localPaymentsQueueProvider.get(),
        loggedInTaskWatcherProvider.get());
  }

  public static QueueService_LoggedInDependencies_Factory create(
      Provider<RetrofitQueue> captureQueueProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<RetrofitQueue> localPaymentsQueueProvider,
      Provider<TaskWatcher> loggedInTaskWatcherProvider) {
    return new QueueService_LoggedInDependencies_Factory(
        captureQueueProvider, taskQueueProvider, localPaymentsQueueProvider, loggedInTaskWatcherProvider);
  }

  /**
   * The watcher arrives as Object and is cast to TaskWatcher, so any other type fails here with
   * ClassCastException.
   */
  public static QueueService.LoggedInDependencies newInstance(
      RetrofitQueue captureQueue,
      RetrofitQueue taskQueue,
      RetrofitQueue localPaymentsQueue,
      Object loggedInTaskWatcher) {
    return new QueueService.LoggedInDependencies(
        captureQueue, taskQueue, localPaymentsQueue, (TaskWatcher) loggedInTaskWatcher);
  }
}
