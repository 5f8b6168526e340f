/*
 * Injects a CaptureTendersTask with five dependencies, each read from its provider on every
 * injectMembers call. The main scheduler goes through Retrofit2Task_MembersInjector's shared
 * setter. The service, ledger manager, RPC scheduler and dangling auth go through this class's
 * static setters, which assign the task's fields directly. Two of the five providers supply the
 * same Scheduler type, so constructor and create argument order is what keeps the main and RPC
 * schedulers apart.
 */
package com.squareup.queue.bills;

import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.payment.DanglingPayment;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.tenders.CaptureTenderService;
import com.squareup.thread.Rpc;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CaptureTendersTask_MembersInjector implements MembersInjector<CaptureTendersTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<CaptureTenderService> serviceProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  /**
   * This has the same type as mainSchedulerProvider; a swap between the two in the constructor
   * arguments would not be caught by the compiler.
   */
  private final Provider<Scheduler> rpcSchedulerProvider;

  private final Provider<DanglingAuth> danglingAuthProvider;

  /**
   * The parameter order must match create and the field assignments, since the two Scheduler
   * parameters can be swapped without a type error.
   */
  public CaptureTendersTask_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CaptureTenderService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<DanglingAuth> danglingAuthProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.serviceProvider = serviceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.danglingAuthProvider = danglingAuthProvider;
  }

  public static MembersInjector<CaptureTendersTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CaptureTenderService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<DanglingAuth> danglingAuthProvider) {
    return new CaptureTendersTask_MembersInjector(
        mainSchedulerProvider,
        serviceProvider,
        transactionLedgerManagerProvider,
        rpcSchedulerProvider,
        danglingAuthProvider);
  }

  /**
   * The five assignments are independent of each other, but all of them must finish before the
   * task runs, because the task reads these fields directly.
   */
  @Override
  public void injectMembers(CaptureTendersTask instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(
        instance, mainSchedulerProvider.get());
    injectService(instance, serviceProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    injectRpcScheduler(instance, rpcSchedulerProvider.get());
    injectDanglingAuth(instance, danglingAuthProvider.get());
  }

  public static void injectService(CaptureTendersTask instance, CaptureTenderService service) {
    instance.service = service;
  }

  public static void injectTransactionLedgerManager(
      CaptureTendersTask instance, TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }

  @Rpc
  public static void injectRpcScheduler(CaptureTendersTask instance, Scheduler rpcScheduler) {
    instance.rpcScheduler = rpcScheduler;
  }

  @DanglingPayment
  public static void injectDanglingAuth(CaptureTendersTask instance, DanglingAuth danglingAuth) {
    instance.danglingAuth = danglingAuth;
  }
}
