/*
 * Fills the dependency fields of an already constructed StoreAndForwardTask from sixteen Dagger
 * providers. The providers are captured once, through the constructor or the static create
 * factory, and held for the injector's lifetime. Each injectMembers call resolves fifteen of them
 * with get() and writes the results into the task's fields through one static setter per field.
 * The current user id is the exception: the provider itself is handed over. The injector writes
 * nothing into a task until injectMembers runs, and the static setters can also be called alone to
 * set one field.
 */
package com.squareup.payment.offline;

import com.squareup.FileThreadEnforcer;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.notifications.StoredPaymentNotifier;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.queue.StoredPaymentsQueueFactory;
import com.squareup.server.bills.StoreAndForwardBillService;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.executor.MainThread;
import com.squareup.user.MaybeUserId;
import com.squareup.util.Clock;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class StoreAndForwardTask_MembersInjector
    implements MembersInjector<StoreAndForwardTask> {
  private final Provider<BadEventSink> busProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Kept as a Provider rather than a resolved String because injectMembers hands this provider
   * itself to the task, so the task can read the current user id whenever it needs it instead of
   * holding a value fixed at injection time.
   */
  private final Provider<String> currentUserIdProvider;

  private final Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider;

  private final Provider<Executor> fileExecutorProvider;

  private final Provider<FileThreadEnforcer> fileThreadEnforcerProvider;

  private final Provider<ForwardedPaymentsProvider> forwardedPaymentsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * The main and file schedulers share the type Provider<Scheduler>, so only their position in the
   * constructor and create argument lists tells them apart; swapping those two arguments still
   * compiles and silently swaps the threads the task schedules on.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<BackgroundJobManager> jobManagerProvider;

  private final Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider;

  private final Provider<CrossSessionStoreAndForwardTasksQueueProvider>
      storeAndForwardTasksQueueProvider;

  private final Provider<TransactionLedgerManager.Factory> transactionLedgerManagerFactoryProvider;

  private final Provider<StoredPaymentNotifier> storedPaymentNotifierProvider;

  /**
   * Only stores the sixteen providers and calls none of them, so building the injector resolves no
   * dependency; resolution happens later, once per injectMembers call.
   */
  public StoreAndForwardTask_MembersInjector(
      Provider<BadEventSink> busProvider,
      Provider<Clock> clockProvider,
      Provider<String> currentUserIdProvider,
      Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider,
      Provider<Executor> fileExecutorProvider,
      Provider<FileThreadEnforcer> fileThreadEnforcerProvider,
      Provider<ForwardedPaymentsProvider> forwardedPaymentsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProvider,
      Provider<TransactionLedgerManager.Factory> transactionLedgerManagerFactoryProvider,
      Provider<StoredPaymentNotifier> storedPaymentNotifierProvider) {
    this.busProvider = busProvider;
    this.clockProvider = clockProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.storedPaymentsQueueFactoryProvider = storedPaymentsQueueFactoryProvider;
    this.fileExecutorProvider = fileExecutorProvider;
    this.fileThreadEnforcerProvider = fileThreadEnforcerProvider;
    this.forwardedPaymentsProvider = forwardedPaymentsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.storeAndForwardBillServiceProvider = storeAndForwardBillServiceProvider;
    this.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
    this.transactionLedgerManagerFactoryProvider = transactionLedgerManagerFactoryProvider;
    this.storedPaymentNotifierProvider = storedPaymentNotifierProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter order, returning the injector typed as
   * MembersInjector so a caller needs no reference to this concrete class.
   */
  public static MembersInjector<StoreAndForwardTask> create(
      Provider<BadEventSink> busProvider,
      Provider<Clock> clockProvider,
      Provider<String> currentUserIdProvider,
      Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider,
      Provider<Executor> fileExecutorProvider,
      Provider<FileThreadEnforcer> fileThreadEnforcerProvider,
      Provider<ForwardedPaymentsProvider> forwardedPaymentsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProvider,
      Provider<TransactionLedgerManager.Factory> transactionLedgerManagerFactoryProvider,
      Provider<StoredPaymentNotifier> storedPaymentNotifierProvider) {
    return new StoreAndForwardTask_MembersInjector(busProvider, clockProvider, currentUserIdProvider, storedPaymentsQueueFactoryProvider, fileExecutorProvider, fileThreadEnforcerProvider, forwardedPaymentsProvider, connectivityMonitorProvider, mainSchedulerProvider, fileSchedulerProvider, mainThreadProvider, jobManagerProvider, storeAndForwardBillServiceProvider, storeAndForwardTasksQueueProvider, transactionLedgerManagerFactoryProvider, storedPaymentNotifierProvider);
  }

  /**
   * Calls get() on every provider except the user id one, once per call, and writes each result
   * through the matching static setter in a fixed order; injecting the same task twice calls get()
   * again and overwrites every field.
   */
  @Override
  public void injectMembers(StoreAndForwardTask instance) {
    injectBus(instance, busProvider.get());
    injectClock(instance, clockProvider.get());
    // The provider is passed unresolved, matching the Provider<String> type of the task's
    // currentUserId field.
    injectCurrentUserId(instance, currentUserIdProvider);
    injectStoredPaymentsQueueFactory(instance, storedPaymentsQueueFactoryProvider.get());
    injectFileExecutor(instance, fileExecutorProvider.get());
    injectFileThreadEnforcer(instance, fileThreadEnforcerProvider.get());
    injectForwardedPaymentsProvider(instance, forwardedPaymentsProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectFileScheduler(instance, fileSchedulerProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectStoreAndForwardBillService(instance, storeAndForwardBillServiceProvider.get());
    injectStoreAndForwardTasksQueueProvider(instance, storeAndForwardTasksQueueProvider.get());
    injectTransactionLedgerManagerFactory(instance, transactionLedgerManagerFactoryProvider.get());
    injectStoredPaymentNotifier(instance, storedPaymentNotifierProvider.get());
  }

  /**
   * Each static setter assigns one field of the task directly, so those fields must be accessible
   * from this package; calling a setter alone sets or replaces just that one dependency.
   */
  public static void injectBus(StoreAndForwardTask instance, BadEventSink bus) {
    instance.bus = bus;
  }

  public static void injectClock(StoreAndForwardTask instance, Clock clock) {
    instance.clock = clock;
  }

  @MaybeUserId
  public static void injectCurrentUserId(StoreAndForwardTask instance,
      Provider<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }

  public static void injectStoredPaymentsQueueFactory(StoreAndForwardTask instance,
      StoredPaymentsQueueFactory storedPaymentsQueueFactory) {
    instance.storedPaymentsQueueFactory = storedPaymentsQueueFactory;
  }

  @FileThread
  public static void injectFileExecutor(StoreAndForwardTask instance,
      Executor fileExecutor) {
    instance.fileExecutor = fileExecutor;
  }

  public static void injectFileThreadEnforcer(StoreAndForwardTask instance,
      FileThreadEnforcer fileThreadEnforcer) {
    instance.fileThreadEnforcer = fileThreadEnforcer;
  }

  public static void injectForwardedPaymentsProvider(StoreAndForwardTask instance,
      ForwardedPaymentsProvider forwardedPaymentsProvider) {
    instance.forwardedPaymentsProvider = forwardedPaymentsProvider;
  }

  public static void injectConnectivityMonitor(StoreAndForwardTask instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @Main
  public static void injectMainScheduler(StoreAndForwardTask instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  @FileThread
  public static void injectFileScheduler(StoreAndForwardTask instance,
      Scheduler fileScheduler) {
    instance.fileScheduler = fileScheduler;
  }

  public static void injectMainThread(StoreAndForwardTask instance, MainThread mainThread) {
    instance.mainThread = mainThread;
  }

  public static void injectJobManager(StoreAndForwardTask instance,
      BackgroundJobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectStoreAndForwardBillService(StoreAndForwardTask instance,
      StoreAndForwardBillService storeAndForwardBillService) {
    instance.storeAndForwardBillService = storeAndForwardBillService;
  }

  /**
   * Receives the object already obtained from its provider in injectMembers, not a Provider
   * wrapper, so the task keeps the instance resolved at injection time.
   */
  public static void injectStoreAndForwardTasksQueueProvider(StoreAndForwardTask instance,
      CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider) {
    instance.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
  }

  public static void injectTransactionLedgerManagerFactory(StoreAndForwardTask instance,
      TransactionLedgerManager.Factory transactionLedgerManagerFactory) {
    instance.transactionLedgerManagerFactory = transactionLedgerManagerFactory;
  }

  public static void injectStoredPaymentNotifier(StoreAndForwardTask instance,
      StoredPaymentNotifier storedPaymentNotifier) {
    instance.storedPaymentNotifier = storedPaymentNotifier;
  }
}
