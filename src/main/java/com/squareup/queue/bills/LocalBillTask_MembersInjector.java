/*
 * Fills the dependency fields of an already constructed LocalBillTask from ten Providers held by
 * this MembersInjector. The Providers are captured once, by the constructor or by create. Each
 * call to injectMembers calls get() on every Provider and passes the result to a setter. Values
 * for parent-type fields go through Retrofit2Task_MembersInjector and BillTask_MembersInjector.
 * The eight fields of LocalBillTask itself are assigned by the public static inject methods here,
 * which can be called without an injector instance.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.tender.TenderProtoFactory;
import com.squareup.print.LocalTenderCache;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.receiptnumbergenerator.LocalReceiptNumberGenerator;
import com.squareup.server.bills.BillCreationService;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.thread.Rpc;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocalBillTask_MembersInjector implements MembersInjector<LocalBillTask> {
  /**
   * Supplies the Scheduler for the Retrofit2Task part of the task. It is separate from
   * rpcSchedulerProvider even though both yield a Scheduler, so the two must not be swapped when
   * wiring.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Its value is handed to BillTask_MembersInjector, not assigned here.
   */
  private final Provider<Tickets> ticketsProvider;

  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;

  private final Provider<Preference<AddTendersRequestServerIds>>
      addTendersRequestServerIdsProvider;

  private final Provider<BillCreationService> billCreationServiceProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<LocalTenderCache> localTenderCacheProvider;

  private final Provider<TenderProtoFactory> tenderProtoFactoryProvider;

  private final Provider<LocalReceiptNumberGenerator> localReceiptNumberGeneratorProvider;

  private final Provider<Scheduler> rpcSchedulerProvider;

  /**
   * Only stores the Providers, with no get() calls and no null checks, so nothing is resolved
   * until injectMembers runs.
   */
  public LocalBillTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TenderProtoFactory> tenderProtoFactoryProvider,
      Provider<LocalReceiptNumberGenerator> localReceiptNumberGeneratorProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.addTendersRequestServerIdsProvider = addTendersRequestServerIdsProvider;
    this.billCreationServiceProvider = billCreationServiceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
    this.tenderProtoFactoryProvider = tenderProtoFactoryProvider;
    this.localReceiptNumberGeneratorProvider = localReceiptNumberGeneratorProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the Providers in the same
   * order.
   */
  public static MembersInjector<LocalBillTask> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TenderProtoFactory> tenderProtoFactoryProvider,
      Provider<LocalReceiptNumberGenerator> localReceiptNumberGeneratorProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    return new LocalBillTask_MembersInjector(mainSchedulerProvider, ticketsProvider, lastLocalPaymentServerIdProvider, addTendersRequestServerIdsProvider, billCreationServiceProvider, transactionLedgerManagerProvider, localTenderCacheProvider, tenderProtoFactoryProvider, localReceiptNumberGeneratorProvider, rpcSchedulerProvider);
  }

  /**
   * Parent-type fields are filled first, then LocalBillTask's own. Each Provider is asked once per
   * call. Calling this twice on the same task overwrites every field with whatever the Providers
   * return the second time.
   */
  @Override
  public void injectMembers(LocalBillTask instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BillTask_MembersInjector.injectTickets(instance, ticketsProvider.get());
    injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdProvider.get());
    injectAddTendersRequestServerIds(instance, addTendersRequestServerIdsProvider.get());
    injectBillCreationService(instance, billCreationServiceProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    injectLocalTenderCache(instance, localTenderCacheProvider.get());
    injectTenderProtoFactory(instance, tenderProtoFactoryProvider.get());
    injectLocalReceiptNumberGenerator(instance, localReceiptNumberGeneratorProvider.get());
    injectRpcScheduler(instance, rpcSchedulerProvider.get());
  }

  /**
   * The annotation records which qualified Preference<String> binding this field takes. The field
   * is assigned directly, so it must be accessible from this package, and a null value is stored
   * as given.
   */
  @LastLocalPaymentServerId
  public static void injectLastLocalPaymentServerId(LocalBillTask instance,
      Preference<String> lastLocalPaymentServerId) {
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  public static void injectAddTendersRequestServerIds(LocalBillTask instance,
      Preference<AddTendersRequestServerIds> addTendersRequestServerIds) {
    instance.addTendersRequestServerIds = addTendersRequestServerIds;
  }

  public static void injectBillCreationService(LocalBillTask instance,
      BillCreationService billCreationService) {
    instance.billCreationService = billCreationService;
  }

  public static void injectTransactionLedgerManager(LocalBillTask instance,
      TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }

  public static void injectLocalTenderCache(LocalBillTask instance,
      LocalTenderCache localTenderCache) {
    instance.localTenderCache = localTenderCache;
  }

  public static void injectTenderProtoFactory(LocalBillTask instance,
      TenderProtoFactory tenderProtoFactory) {
    instance.tenderProtoFactory = tenderProtoFactory;
  }

  public static void injectLocalReceiptNumberGenerator(LocalBillTask instance,
      LocalReceiptNumberGenerator localReceiptNumberGenerator) {
    instance.localReceiptNumberGenerator = localReceiptNumberGenerator;
  }

  @Rpc
  public static void injectRpcScheduler(LocalBillTask instance, Scheduler rpcScheduler) {
    instance.rpcScheduler = rpcScheduler;
  }
}
