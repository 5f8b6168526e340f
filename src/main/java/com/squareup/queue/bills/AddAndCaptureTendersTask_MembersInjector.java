/*
 * Sets the injected fields of an already-built AddAndCaptureTendersTask for Dagger. The
 * constructor, or the static create factory that forwards to it, stores ten providers.
 * injectMembers then takes one value from each provider and writes it into the task. The main
 * scheduler is set first, through Retrofit2Task_MembersInjector, and the other nine fields follow
 * through this class's own public static setters, which can be called without an injector
 * instance.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.print.LocalTenderCache;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.bills.BillCreationService;
import com.squareup.server.tenders.CaptureTenderService;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.settings.server.Features;
import com.squareup.thread.Rpc;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddAndCaptureTendersTask_MembersInjector
    implements MembersInjector<AddAndCaptureTendersTask> {
  /**
   * mainSchedulerProvider and rpcSchedulerProvider share the Scheduler type, so only their
   * position in the constructor tells them apart; swapping those two arguments still compiles but
   * wires the wrong scheduler into each field.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;

  private final Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider;

  private final Provider<LocalTenderCache> localTenderCacheProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CaptureTenderService> captureTenderServiceProvider;

  private final Provider<BillCreationService> billCreationServiceProvider;

  private final Provider<Scheduler> rpcSchedulerProvider;

  /**
   * Keeps the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public AddAndCaptureTendersTask_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<Tickets> ticketsProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<Features> featuresProvider,
      Provider<CaptureTenderService> captureTenderServiceProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.addTendersRequestServerIdsProvider = addTendersRequestServerIdsProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
    this.ticketsProvider = ticketsProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.featuresProvider = featuresProvider;
    this.captureTenderServiceProvider = captureTenderServiceProvider;
    this.billCreationServiceProvider = billCreationServiceProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them on positionally, so a
   * change to one parameter list must be matched in the other.
   */
  public static MembersInjector<AddAndCaptureTendersTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<Tickets> ticketsProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<Features> featuresProvider,
      Provider<CaptureTenderService> captureTenderServiceProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    return new AddAndCaptureTendersTask_MembersInjector(
        mainSchedulerProvider,
        lastLocalPaymentServerIdProvider,
        addTendersRequestServerIdsProvider,
        localTenderCacheProvider,
        ticketsProvider,
        transactionLedgerManagerProvider,
        featuresProvider,
        captureTenderServiceProvider,
        billCreationServiceProvider,
        rpcSchedulerProvider);
  }

  /**
   * Calls get() on every provider once per injected instance, so each task receives whatever that
   * provider yields at that moment, new or shared depending on the binding's scope. Each setter
   * writes a separate field, so apart from the inherited scheduler going first, the order carries
   * no dependency.
   */
  @Override
  public void injectMembers(AddAndCaptureTendersTask instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdProvider.get());
    injectAddTendersRequestServerIds(instance, addTendersRequestServerIdsProvider.get());
    injectLocalTenderCache(instance, localTenderCacheProvider.get());
    injectTickets(instance, ticketsProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectCaptureTenderService(instance, captureTenderServiceProvider.get());
    injectBillCreationService(instance, billCreationServiceProvider.get());
    injectRpcScheduler(instance, rpcSchedulerProvider.get());
  }

  /**
   * Writes the task's field directly, so that field must be visible from this package; the
   * qualifier marks the parameter as the LastLocalPaymentServerId binding.
   */
  @LastLocalPaymentServerId
  public static void injectLastLocalPaymentServerId(
      AddAndCaptureTendersTask instance, Preference<String> lastLocalPaymentServerId) {
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  public static void injectAddTendersRequestServerIds(
      AddAndCaptureTendersTask instance,
      Preference<AddTendersRequestServerIds> addTendersRequestServerIds) {
    instance.addTendersRequestServerIds = addTendersRequestServerIds;
  }

  public static void injectLocalTenderCache(
      AddAndCaptureTendersTask instance, LocalTenderCache localTenderCache) {
    instance.localTenderCache = localTenderCache;
  }

  public static void injectTickets(AddAndCaptureTendersTask instance, Tickets tickets) {
    instance.tickets = tickets;
  }

  public static void injectTransactionLedgerManager(
      AddAndCaptureTendersTask instance,
      TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }

  public static void injectFeatures(AddAndCaptureTendersTask instance, Features features) {
    instance.features = features;
  }

  public static void injectCaptureTenderService(
      AddAndCaptureTendersTask instance, CaptureTenderService captureTenderService) {
    instance.captureTenderService = captureTenderService;
  }

  public static void injectBillCreationService(
      AddAndCaptureTendersTask instance, BillCreationService billCreationService) {
    instance.billCreationService = billCreationService;
  }

  /**
   * The Rpc qualifier marks this Scheduler as the RPC binding, keeping it distinct from the main
   * scheduler set at the start of injectMembers.
   */
  @Rpc
  public static void injectRpcScheduler(AddAndCaptureTendersTask instance, Scheduler rpcScheduler) {
    instance.rpcScheduler = rpcScheduler;
  }
}
