/*
 * Dagger members injector for AbstractCompleteBillTask that fills fields declared on it and on its
 * superclasses from five providers. injectMembers works from the top of the class hierarchy down:
 * the main scheduler through Retrofit2Task's injector, the tickets through BillTask's injector,
 * then this class's bill creation service, transaction ledger manager and dangling auth. Each
 * provider's get is called once per injectMembers call.
 */
package com.squareup.queue.bills;

import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.payment.DanglingPayment;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.bills.BillCreationService;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AbstractCompleteBillTask_MembersInjector implements
    MembersInjector<AbstractCompleteBillTask> {
  /**
   * Supplies Retrofit2Task's scheduler field, not a field of this class.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Tickets> ticketsProvider;
  private final Provider<BillCreationService> serviceProvider;
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;
  /**
   * Matched with the DanglingPayment qualifier on injectDanglingAuth, so the qualified
   * DanglingAuth binding is the one used.
   */
  private final Provider<DanglingAuth> danglingAuthProvider;

  public AbstractCompleteBillTask_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider,
      Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<DanglingAuth> danglingAuthProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
    this.serviceProvider = serviceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.danglingAuthProvider = danglingAuthProvider;
  }

  /**
   * Static factory that takes its arguments in the constructor's order.
   */
  public static MembersInjector<AbstractCompleteBillTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider,
      Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<DanglingAuth> danglingAuthProvider) {
    return new AbstractCompleteBillTask_MembersInjector(mainSchedulerProvider, ticketsProvider,
        serviceProvider, transactionLedgerManagerProvider, danglingAuthProvider);
  }

  @Override
  public void injectMembers(AbstractCompleteBillTask instance) {
    // Superclass fields are set first, each through its own class's injector.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    // Tickets is a BillTask field, so it is set through BillTask's injector and not here.
    BillTask_MembersInjector.injectTickets(instance, ticketsProvider.get());
    injectService(instance, serviceProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    injectDanglingAuth(instance, danglingAuthProvider.get());
  }

  /**
   * Static setters let another injector, such as a subclass's, set just this field.
   */
  public static void injectService(
      AbstractCompleteBillTask instance, BillCreationService service) {
    instance.service = service;
  }

  public static void injectTransactionLedgerManager(AbstractCompleteBillTask instance,
      TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }

  @DanglingPayment
  public static void injectDanglingAuth(AbstractCompleteBillTask instance,
      DanglingAuth danglingAuth) {
    instance.danglingAuth = danglingAuth;
  }
}
