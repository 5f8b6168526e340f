/*
 * Assembles the stored-payments SQLite queue for a queue file. The store is created in the file's
 * parent directory and works on the file scheduler. A RealSqliteQueue converts between store
 * entries and StoredPayment values, and the outer wrapper is handed that queue, the store and the
 * converter.
 */
package com.squareup.queue.sqlite;

import android.app.Application;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.StoreAndForwardPaymentTaskConverter;
import com.squareup.queue.sqlite.shared.RealSqliteQueue;
import com.squareup.thread.FileThread;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Inject;

import static com.squareup.util.Preconditions.nonNull;

/**
 * Builds the SQLite stored-payments queue of a queue file: the store in the file's directory,
 * wrapped by a RealSqliteQueue and then by {@link StoredPaymentsSqliteQueue}.
 */
public class SqliteStoredPaymentsQueueCreator {
  private final Application context;
  private final Scheduler fileScheduler;
  private final StoreAndForwardPaymentTaskConverter converter;

  @Inject public SqliteStoredPaymentsQueueCreator(Application context,
      @FileThread Scheduler fileScheduler, StoreAndForwardPaymentTaskConverter converter) {
    this.context = context;
    this.fileScheduler = fileScheduler;
    this.converter = converter;
  }

  public StoredPaymentsSqliteQueue create(File queueFile) {
    // A file with no parent, such as a bare relative name, gives null here, and nonNull rejects it
    // before any store is created.
    File dir = nonNull(queueFile.getParentFile(), "Parent directory of stored payments queue file");
    StoredPaymentsSqliteStore store = StoredPaymentsSqliteStore.create(context, dir, fileScheduler);
    // One store instance is shared: the RealSqliteQueue reads and writes through it, and the
    // wrapper gets the same instance for its own queries.
    RealSqliteQueue<StoredPaymentsEntry, StoredPayment> queue = new RealSqliteQueue<>(store,
        new StoredPaymentsSqliteQueue.StoredPaymentsConverter(converter), null);
    return new StoredPaymentsSqliteQueue(queue, store, converter);
  }
}
