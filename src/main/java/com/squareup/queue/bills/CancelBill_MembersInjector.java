/*
 * Injects a CancelBill's dependencies by pulling one value from each of three providers and
 * assigning it to the task's fields. The main scheduler is set through
 * Retrofit2Task_MembersInjector's static method, and the service and ledger manager are set
 * through this class's own static setters. The static setters also let other code inject a single
 * field without building the whole injector.
 */
package com.squareup.queue.bills;

import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.bills.BillCreationService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CancelBill_MembersInjector implements MembersInjector<CancelBill> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<BillCreationService> serviceProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  public CancelBill_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.serviceProvider = serviceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
  }

  public static MembersInjector<CancelBill> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    return new CancelBill_MembersInjector(
        mainSchedulerProvider, serviceProvider, transactionLedgerManagerProvider);
  }

  /**
   * The values are read from the providers only when injectMembers runs, not when the injector is
   * built, so one injector can serve many CancelBill instances.
   */
  @Override
  public void injectMembers(CancelBill instance) {
    // The main scheduler is written by the shared Retrofit2Task injector rather than here, so this
    // class does not repeat that assignment.
    Retrofit2Task_MembersInjector.injectMainScheduler(
        instance, mainSchedulerProvider.get());
    injectService(instance, serviceProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
  }

  /**
   * This writes the field directly, so the field must stay visible to this package; making it
   * private breaks this setter.
   */
  public static void injectService(CancelBill instance, BillCreationService service) {
    instance.service = service;
  }

  public static void injectTransactionLedgerManager(
      CancelBill instance, TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }
}
