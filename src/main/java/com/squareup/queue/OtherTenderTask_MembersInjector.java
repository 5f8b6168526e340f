/*
 * Fills the injected fields of an already built OtherTenderTask from six Dagger providers. A
 * caller gets the injector from create and then calls injectMembers on each task. That call takes
 * one value from each provider and writes it into the task. The main scheduler is handed to
 * Retrofit2Task_MembersInjector, and the other five fields go through this class's static helpers.
 * Those helpers can also be called alone to set a single field.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.print.LocalTenderCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OtherTenderTask_MembersInjector implements MembersInjector<OtherTenderTask> {

  /**
   * There is one provider per injected field. Get is not called on any of them at construction; it
   * is called only inside injectMembers.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<LocalTenderCache> localTenderCacheProvider;

  public OtherTenderTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<RetrofitQueue> taskQueueProvider,
      Provider<Tickets> ticketsProvider, Provider<LocalTenderCache> localTenderCacheProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.ticketsProvider = ticketsProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
  }

  /**
   * Same as the constructor, but the result is returned as the MembersInjector interface.
   */
  public static MembersInjector<OtherTenderTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<RetrofitQueue> taskQueueProvider,
      Provider<Tickets> ticketsProvider, Provider<LocalTenderCache> localTenderCacheProvider) {
    return new OtherTenderTask_MembersInjector(mainSchedulerProvider,
        lastLocalPaymentServerIdProvider, paymentServiceProvider, taskQueueProvider, ticketsProvider,
        localTenderCacheProvider);
  }

  @Override
  public void injectMembers(OtherTenderTask instance) {
    // Each provider's get runs once per injectMembers call, so whether two tasks share a value
    // depends on how that provider's binding is scoped. The scheduler goes through
    // Retrofit2Task_MembersInjector's static helper, not a helper in this class.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectTaskQueue(instance, taskQueueProvider.get());
    injectTickets(instance, ticketsProvider.get());
    injectLocalTenderCache(instance, localTenderCacheProvider.get());
  }

  @LastLocalPaymentServerId
  public static void injectLastLocalPaymentServerId(OtherTenderTask instance,
      Preference<String> lastLocalPaymentServerId) {
    // The field is assigned directly, so OtherTenderTask's field cannot be private. The annotation
    // names the qualifier that picks which Preference<String> binding is passed in.
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  public static void injectPaymentService(OtherTenderTask instance,
      PaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectTaskQueue(OtherTenderTask instance, RetrofitQueue taskQueue) {
    // Like the other helpers, this overwrites whatever the field held before, so calling it again
    // after injectMembers replaces the injected queue.
    instance.taskQueue = taskQueue;
  }

  public static void injectTickets(OtherTenderTask instance, Tickets tickets) {
    instance.tickets = tickets;
  }

  public static void injectLocalTenderCache(OtherTenderTask instance,
      LocalTenderCache localTenderCache) {
    instance.localTenderCache = localTenderCache;
  }
}
