package com.squareup.queue.sqlite;

import com.squareup.queue.StoreAndForwardPaymentTaskConverter;
import com.squareup.queue.retrofit.QueueFactory;
import com.squareup.thread.FileThread;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.io.File;

import javax.inject.Inject;

/** Opens the SQLite stored-payments queue kept beside a queue file. */
public class SqliteStoredPaymentsQueueFactory implements QueueFactory<StoredPaymentsSqliteQueue> {
  private final SqliteStoredPaymentsQueueCreator sqliteStoredPaymentsQueueCreator;
  private final ThreadEnforcer fileThreadEnforcer;
  private final StoreAndForwardPaymentTaskConverter converter;

  @Inject public SqliteStoredPaymentsQueueFactory(
      SqliteStoredPaymentsQueueCreator sqliteStoredPaymentsQueueCreator,
      @FileThread ThreadEnforcer fileThreadEnforcer, StoreAndForwardPaymentTaskConverter converter) {
    this.sqliteStoredPaymentsQueueCreator = sqliteStoredPaymentsQueueCreator;
    this.fileThreadEnforcer = fileThreadEnforcer;
    this.converter = converter;
  }

  /** Called while the signed-in graph is made, on the main thread; the queue's store works on the file thread. */
  @Override public StoredPaymentsSqliteQueue open(File queueFile) {
    return sqliteStoredPaymentsQueueCreator.create(queueFile);
  }
}
