/*
 * Fills the injected fields of a Capture task from eight providers. The constructor and create
 * only store the providers, and nothing is resolved until injectMembers is called on a Capture
 * instance. injectMembers first sets the main scheduler, which belongs to the Retrofit2Task
 * superclass, through Retrofit2Task_MembersInjector. It then sets the seven Capture fields in
 * declaration order, each through its own static setter. Each provider's get is called once per
 * injectMembers call, so whether two tasks share an instance depends on how each provider is
 * scoped.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.payment.PaymentService;
import com.squareup.tickets.Tickets;
import com.squareup.util.SquareMessageQueue;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class Capture_MembersInjector implements MembersInjector<Capture> {
  /**
   * Supplies the scheduler field declared on the Retrofit2Task superclass rather than on Capture
   * itself.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AfterCapture> afterCaptureProvider;

  /**
   * Provider of the preference that injectLastCapturePaymentId stores in
   * Capture.lastCapturePaymentId.
   */
  private final Provider<Preference<String>> lastCapturePaymentIdProvider;

  private final Provider<SquareMessageQueue> messageQueueProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<Tickets> ticketsProvider;

  /**
   * Only keeps the providers, so building the injector does not create any dependency.
   */
  public Capture_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<AfterCapture> afterCaptureProvider,
      Provider<Preference<String>> lastCapturePaymentIdProvider,
      Provider<SquareMessageQueue> messageQueueProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<Tickets> ticketsProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.afterCaptureProvider = afterCaptureProvider;
    this.lastCapturePaymentIdProvider = lastCapturePaymentIdProvider;
    this.messageQueueProvider = messageQueueProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.ticketsProvider = ticketsProvider;
  }

  /**
   * Static entry point that takes the same providers, in the same order, as the constructor and
   * returns the injector as a MembersInjector<Capture>.
   */
  public static MembersInjector<Capture> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<AfterCapture> afterCaptureProvider,
      Provider<Preference<String>> lastCapturePaymentIdProvider,
      Provider<SquareMessageQueue> messageQueueProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<Tickets> ticketsProvider) {
    return new Capture_MembersInjector(
        mainSchedulerProvider,
        afterCaptureProvider,
        lastCapturePaymentIdProvider,
        messageQueueProvider,
        paymentServiceProvider,
        taskQueueProvider,
        transactionLedgerManagerProvider,
        ticketsProvider);
  }

  @Override
  public void injectMembers(Capture instance) {
    // The superclass field is set first, through the superclass injector's static setter, so that
    // setter's code serves more than one task injector.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectAfterCapture(instance, afterCaptureProvider.get());
    injectLastCapturePaymentId(instance, lastCapturePaymentIdProvider.get());
    injectMessageQueue(instance, messageQueueProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectTaskQueue(instance, taskQueueProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    injectTickets(instance, ticketsProvider.get());
  }

  /**
   * Each static setter assigns a package-visible Capture field directly and does no null check, so
   * a provider that returns null leaves the field null.
   */
  public static void injectAfterCapture(Capture instance, AfterCapture afterCapture) {
    instance.afterCapture = afterCapture;
  }

  public static void injectLastCapturePaymentId(
      Capture instance, Preference<String> lastCapturePaymentId) {
    instance.lastCapturePaymentId = lastCapturePaymentId;
  }

  /**
   * Assigns the message queue field as received, so later use of that field on the task sees this
   * instance.
   */
  public static void injectMessageQueue(Capture instance, SquareMessageQueue messageQueue) {
    instance.messageQueue = messageQueue;
  }

  public static void injectPaymentService(Capture instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectTaskQueue(Capture instance, RetrofitQueue taskQueue) {
    instance.taskQueue = taskQueue;
  }

  public static void injectTransactionLedgerManager(
      Capture instance, TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }

  /**
   * Last setter called by injectMembers; after it returns, every field listed in this class has
   * been assigned.
   */
  public static void injectTickets(Capture instance, Tickets tickets) {
    instance.tickets = tickets;
  }
}
