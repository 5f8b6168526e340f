/*
 * Fills the three injectable fields of a PostPaymentTask from providers: the last local payment
 * server id preference, the last capture id preference and the tasks RetrofitQueue. injectMembers
 * sets all three in one pass, while each static inject method sets a single field for callers that
 * already hold the value. Because those fields are transient, a task read back from storage has
 * them unset until one of these paths runs, and execute relies on them.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.LastLocalPaymentServerId;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPaymentTask_MembersInjector implements MembersInjector<PostPaymentTask> {
  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;

  private final Provider<Preference<String>> lastCapturePaymentIdProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  public PostPaymentTask_MembersInjector(
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<String>> lastCapturePaymentIdProvider,
      Provider<RetrofitQueue> taskQueueProvider) {
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.lastCapturePaymentIdProvider = lastCapturePaymentIdProvider;
    this.taskQueueProvider = taskQueueProvider;
  }

  public static MembersInjector<PostPaymentTask> create(
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<String>> lastCapturePaymentIdProvider,
      Provider<RetrofitQueue> taskQueueProvider) {
    return new PostPaymentTask_MembersInjector(
        lastLocalPaymentServerIdProvider, lastCapturePaymentIdProvider, taskQueueProvider);
  }

  @Override
  public void injectMembers(PostPaymentTask instance) {
    // Each provider is queried once per injection, so every task gets whatever instance the
    // provider returns at that moment. The three assignments are independent, so their order does
    // not matter.
    instance.lastLocalPaymentServerId = lastLocalPaymentServerIdProvider.get();
    instance.lastCapturePaymentId = lastCapturePaymentIdProvider.get();
    instance.taskQueue = taskQueueProvider.get();
  }

  /**
   * Only this setter carries a qualifier annotation; like the other two, it just assigns the field
   * without checking the argument.
   */
  @LastLocalPaymentServerId
  public static void injectLastLocalPaymentServerId(
      PostPaymentTask instance, Preference<String> lastLocalPaymentServerId) {
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  public static void injectLastCapturePaymentId(
      PostPaymentTask instance, Preference<String> lastCapturePaymentId) {
    instance.lastCapturePaymentId = lastCapturePaymentId;
  }

  /**
   * Assigns the queue directly; execute uses it only when it has found a non-blank id to enqueue.
   */
  public static void injectTaskQueue(PostPaymentTask instance, RetrofitQueue taskQueue) {
    instance.taskQueue = taskQueue;
  }
}
