/*
 * Dagger factory that builds an EnqueueStoredPaymentRunner from eight providers, one per
 * constructor argument. get reads every provider on each call and passes the values to
 * newInstance, which calls the constructor. create and newInstance are static entry points, one
 * taking providers and one taking ready values. Argument order is the same everywhere and must
 * match the runner's constructor.
 */
package com.squareup.payment.offline;

import com.squareup.badbus.BadBus;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Keeps providers instead of values, so dependencies are looked up at each get call, not at
 * construction.
 */
public final class EnqueueStoredPaymentRunner_Factory implements Factory<EnqueueStoredPaymentRunner> {
  private final Provider<BadBus> badBusProvider;

  private final Provider<Executor> fileThreadProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<String> userIdProvider;

  private final Provider<StoredPaymentsQueue> storedPaymentsProvider;

  private final Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  /**
   * Stores the providers without reading them.
   */
  public EnqueueStoredPaymentRunner_Factory(Provider<BadBus> badBusProvider,
      Provider<Executor> fileThreadProvider, Provider<MainThread> mainThreadProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<String> userIdProvider,
      Provider<StoredPaymentsQueue> storedPaymentsProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    this.badBusProvider = badBusProvider;
    this.fileThreadProvider = fileThreadProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.settingsProvider = settingsProvider;
    this.userIdProvider = userIdProvider;
    this.storedPaymentsProvider = storedPaymentsProvider;
    this.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
  }

  /**
   * Each call reads all providers in constructor order and returns a new runner, so callers share
   * a runner only if the binding above caches it.
   */
  @Override
  public EnqueueStoredPaymentRunner get() {
    return newInstance(badBusProvider.get(), fileThreadProvider.get(), mainThreadProvider.get(), settingsProvider.get(), userIdProvider.get(), storedPaymentsProvider.get(), storeAndForwardTasksQueueProvider.get(), transactionLedgerManagerProvider.get());
  }

  /**
   * Same as the constructor; exists so callers can build the factory without new.
   */
  public static EnqueueStoredPaymentRunner_Factory create(Provider<BadBus> badBusProvider,
      Provider<Executor> fileThreadProvider, Provider<MainThread> mainThreadProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<String> userIdProvider,
      Provider<StoredPaymentsQueue> storedPaymentsProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    return new EnqueueStoredPaymentRunner_Factory(badBusProvider, fileThreadProvider, mainThreadProvider, settingsProvider, userIdProvider, storedPaymentsProvider, storeAndForwardTasksQueueProvider, transactionLedgerManagerProvider);
  }

  /**
   * Builds a runner from ready values, bypassing the providers; get goes through this method.
   */
  public static EnqueueStoredPaymentRunner newInstance(BadBus badBus, Executor fileThread,
      MainThread mainThread, AccountStatusSettings settings, String userId,
      StoredPaymentsQueue storedPayments,
      CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider,
      TransactionLedgerManager transactionLedgerManager) {
    return new EnqueueStoredPaymentRunner(badBus, fileThread, mainThread, settings, userId, storedPayments, storeAndForwardTasksQueueProvider, transactionLedgerManager);
  }
}
