/*
 * Sets the injected fields of an already-built AddTendersAndCompleteBillTask for Dagger. The
 * constructor, or the static create factory that forwards to it, stores twelve providers.
 * injectMembers takes one value from each provider and writes it into the task. Inherited fields
 * are filled through the static setters of the Retrofit2Task, BillTask and
 * AbstractCompleteBillTask injectors, in that order, and the rest go through this class's own
 * setters. BillTask_MembersInjector.injectTickets accepts the instance, so the task is a BillTask
 * and gets its tickets field there.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.payment.BillPaymentEvents;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.print.LocalTenderCache;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.bills.BillCreationService;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.Rpc;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddTendersAndCompleteBillTask_MembersInjector
    implements MembersInjector<AddTendersAndCompleteBillTask> {
  /**
   * Like rpcSchedulerProvider, this is a Scheduler provider, so only constructor position
   * separates the two, and their arguments must not be swapped.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Tickets> ticketsProvider;

  /**
   * Despite the generic name, it supplies a BillCreationService, which injectMembers hands to
   * AbstractCompleteBillTask_MembersInjector.injectService.
   */
  private final Provider<BillCreationService> serviceProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<DanglingAuth> danglingAuthProvider;

  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;

  private final Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider;

  private final Provider<LocalTenderCache> localTenderCacheProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<BillPaymentEvents> billPaymentEventsProvider;

  private final Provider<Scheduler> rpcSchedulerProvider;

  /**
   * Stores the providers without calling them, so nothing is obtained until injectMembers runs.
   * create passes all twelve positionally, so this order must stay in step with it.
   */
  public AddTendersAndCompleteBillTask_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider,
      Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<DanglingAuth> danglingAuthProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BillPaymentEvents> billPaymentEventsProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
    this.serviceProvider = serviceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.danglingAuthProvider = danglingAuthProvider;
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.addTendersRequestServerIdsProvider = addTendersRequestServerIdsProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
    this.billPaymentEventsProvider = billPaymentEventsProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order.
   */
  public static MembersInjector<AddTendersAndCompleteBillTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider,
      Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<DanglingAuth> danglingAuthProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BillPaymentEvents> billPaymentEventsProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    return new AddTendersAndCompleteBillTask_MembersInjector(
        mainSchedulerProvider,
        ticketsProvider,
        serviceProvider,
        transactionLedgerManagerProvider,
        danglingAuthProvider,
        lastLocalPaymentServerIdProvider,
        addTendersRequestServerIdsProvider,
        localTenderCacheProvider,
        featuresProvider,
        settingsProvider,
        billPaymentEventsProvider,
        rpcSchedulerProvider);
  }

  /**
   * Each provider's get() runs once per call, so every task receives what that provider yields at
   * that moment, new or shared according to the binding's scope. Supertype fields are set before
   * the task's own, and each setter writes a separate field.
   */
  @Override
  public void injectMembers(AddTendersAndCompleteBillTask instance) {
    // The scheduler belongs to the Retrofit2Task level, so it is set through that injector's
    // static method.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    // tickets is BillTask's field, filled through BillTask_MembersInjector rather than a setter in
    // this class.
    BillTask_MembersInjector.injectTickets(instance, ticketsProvider.get());
    // The service, the ledger manager and DanglingAuth go through
    // AbstractCompleteBillTask_MembersInjector's static setters.
    AbstractCompleteBillTask_MembersInjector.injectService(instance, serviceProvider.get());
    AbstractCompleteBillTask_MembersInjector.injectTransactionLedgerManager(
        instance, transactionLedgerManagerProvider.get());
    AbstractCompleteBillTask_MembersInjector.injectDanglingAuth(
        instance, danglingAuthProvider.get());
    injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdProvider.get());
    injectAddTendersRequestServerIds(instance, addTendersRequestServerIdsProvider.get());
    injectLocalTenderCache(instance, localTenderCacheProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectBillPaymentEvents(instance, billPaymentEventsProvider.get());
    injectRpcScheduler(instance, rpcSchedulerProvider.get());
  }

  /**
   * The qualifier ties this Preference<String> to the LastLocalPaymentServerId binding, which the
   * bare type cannot identify.
   */
  @LastLocalPaymentServerId
  public static void injectLastLocalPaymentServerId(
      AddTendersAndCompleteBillTask instance, Preference<String> lastLocalPaymentServerId) {
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  public static void injectAddTendersRequestServerIds(
      AddTendersAndCompleteBillTask instance,
      Preference<AddTendersRequestServerIds> addTendersRequestServerIds) {
    instance.addTendersRequestServerIds = addTendersRequestServerIds;
  }

  public static void injectLocalTenderCache(
      AddTendersAndCompleteBillTask instance, LocalTenderCache localTenderCache) {
    instance.localTenderCache = localTenderCache;
  }

  public static void injectFeatures(AddTendersAndCompleteBillTask instance, Features features) {
    instance.features = features;
  }

  public static void injectSettings(
      AddTendersAndCompleteBillTask instance, AccountStatusSettings settings) {
    instance.settings = settings;
  }

  public static void injectBillPaymentEvents(
      AddTendersAndCompleteBillTask instance, BillPaymentEvents billPaymentEvents) {
    instance.billPaymentEvents = billPaymentEvents;
  }

  /**
   * The Rpc qualifier keeps this Scheduler apart from the main scheduler set at the start of
   * injectMembers.
   */
  @Rpc
  public static void injectRpcScheduler(
      AddTendersAndCompleteBillTask instance, Scheduler rpcScheduler) {
    instance.rpcScheduler = rpcScheduler;
  }
}
