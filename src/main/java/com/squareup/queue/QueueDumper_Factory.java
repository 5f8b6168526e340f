/*
 * Builds QueueDumper instances for the dependency graph from five providers: the captures queue,
 * the tasks queue, the last local payment server id preference, the last capture id preference and
 * the user id. get resolves the first four on each call but passes the user id provider itself, so
 * the dumper reads the user id only when dump runs. newInstance offers the same construction for
 * callers that hold plain values, and create wraps a set of providers in a new factory.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueDumper_Factory implements Factory<QueueDumper> {
  private final Provider<RetrofitQueue> capturesQueueProvider;

  private final Provider<RetrofitQueue> tasksQueueProvider;

  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;

  private final Provider<Preference<String>> lastCaptureIdProvider;

  /**
   * This is kept as a Provider and handed over unresolved, matching the Provider<String> parameter
   * of the QueueDumper constructor.
   */
  private final Provider<String> userIdProvider;

  public QueueDumper_Factory(
      Provider<RetrofitQueue> capturesQueueProvider,
      Provider<RetrofitQueue> tasksQueueProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<String>> lastCaptureIdProvider,
      Provider<String> userIdProvider) {
    this.capturesQueueProvider = capturesQueueProvider;
    this.tasksQueueProvider = tasksQueueProvider;
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.lastCaptureIdProvider = lastCaptureIdProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public QueueDumper get() {
    // Every get constructs a new QueueDumper; no instance is shared between calls.
    return new QueueDumper(
        capturesQueueProvider.get(),
        tasksQueueProvider.get(),
        lastLocalPaymentServerIdProvider.get(),
        lastCaptureIdProvider.get(),
        userIdProvider);
  }

  public static QueueDumper_Factory create(
      Provider<RetrofitQueue> capturesQueueProvider,
      Provider<RetrofitQueue> tasksQueueProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<String>> lastCaptureIdProvider,
      Provider<String> userIdProvider) {
    return new QueueDumper_Factory(
        capturesQueueProvider,
        tasksQueueProvider,
        lastLocalPaymentServerIdProvider,
        lastCaptureIdProvider,
        userIdProvider);
  }

  /**
   * Takes the user id as a Provider too, because the constructor expects one, while the other
   * arguments are passed as ready instances.
   */
  public static QueueDumper newInstance(
      RetrofitQueue capturesQueue,
      RetrofitQueue tasksQueue,
      Preference<String> lastLocalPaymentServerId,
      Preference<String> lastCaptureId,
      Provider<String> userId) {
    return new QueueDumper(
        capturesQueue, tasksQueue, lastLocalPaymentServerId, lastCaptureId, userId);
  }
}
