/*
 * Supplies per-user bindings for the stored-payments queue. The queue and the redundant queue both
 * come from StoredPaymentsQueueFactory, looked up by the logged-in user id. The monitor is taken
 * from whichever queue was bound, and the tape listener is built from the queue service starter
 * and the file-thread enforcer.
 */
package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueue;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.queue.sqlite.StoredPaymentsSqliteQueue;
import com.squareup.thread.FileThread;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.user.UserId;

import dagger.Provides;

@dagger.Module
public abstract class StoredPaymentsLoggedInQueueModule {
  @Provides static StoredPaymentsMonitor provideStoredPaymentsMonitor(
      StoredPaymentsQueue storedPaymentsQueue) {
    // The redundant type is tested first and gives its SQLite monitor; a plain SQLite queue is
    // itself the monitor; any other queue type makes this provider throw.
    if (storedPaymentsQueue instanceof RedundantStoredPaymentsQueue) {
      return ((RedundantStoredPaymentsQueue) storedPaymentsQueue).getSqliteQueueMonitor();
    }
    if (storedPaymentsQueue instanceof StoredPaymentsSqliteQueue) {
      return (StoredPaymentsSqliteQueue) storedPaymentsQueue;
    }
    throw new IllegalStateException("Unknown storedPaymentsQueue type: " + storedPaymentsQueue);
  }

  // Access to the redundant StoredPaymentsQueue
  @Provides
  static RedundantStoredPaymentsQueue provideRedundantStoredPaymentsQueue(@UserId String userId,
      StoredPaymentsQueueFactory factory) {
    // The cast fails with ClassCastException if the factory returns a queue of another type for
    // this user.
    return (RedundantStoredPaymentsQueue) factory.getRedundantStoredPaymentsQueue(userId);
  }

  @Provides static StoredPaymentsQueue provideStoredPaymentsQueue(
      @UserId String userId, StoredPaymentsQueueFactory factory) {
    return factory.getStoredPaymentsQueue(userId);
  }

  @Provides static QueueConformer.TapeQueueListener<StoredPayment> provideStoredPaymentsQueueListener(
      QueueServiceStarter starter,
      @FileThread ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(starter, threadEnforcer);
  }
}
