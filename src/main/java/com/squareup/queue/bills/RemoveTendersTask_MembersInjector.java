/*
 * Fills the three dependency fields of a RemoveTendersTask from Providers captured at
 * construction. injectMembers calls get() on each Provider and routes the main Scheduler through
 * Retrofit2Task_MembersInjector for the parent-type field. It then assigns the ledger manager and
 * the remove-tender service through the public static setters below. These setters work on any
 * RemoveTendersTask without an injector instance.
 */
package com.squareup.queue.bills;

import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.tenders.RemoveTenderService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoveTendersTask_MembersInjector implements MembersInjector<RemoveTendersTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<RemoveTenderService> removeTenderServiceProvider;

  /**
   * Stores the Providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public RemoveTendersTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<RemoveTenderService> removeTenderServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.removeTenderServiceProvider = removeTenderServiceProvider;
  }

  public static MembersInjector<RemoveTendersTask> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<RemoveTenderService> removeTenderServiceProvider) {
    return new RemoveTendersTask_MembersInjector(mainSchedulerProvider, transactionLedgerManagerProvider, removeTenderServiceProvider);
  }

  /**
   * The parent field is filled first, then the task's own two. Repeating the call replaces every
   * field with new Provider results.
   */
  @Override
  public void injectMembers(RemoveTendersTask instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    injectRemoveTenderService(instance, removeTenderServiceProvider.get());
  }

  /**
   * Direct field assignment, so the field in RemoveTendersTask must be accessible from this
   * package.
   */
  public static void injectTransactionLedgerManager(RemoveTendersTask instance,
      TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }

  /**
   * The value is stored as given, null included, with no check.
   */
  public static void injectRemoveTenderService(RemoveTendersTask instance,
      RemoveTenderService removeTenderService) {
    instance.removeTenderService = removeTenderService;
  }
}
