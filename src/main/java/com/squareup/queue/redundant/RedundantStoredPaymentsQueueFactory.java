/*
 * Opens the stored-payments queue for a file as a RedundantStoredPaymentsQueue. The parent factory
 * opens the Tape queue, sqliteQueueFactory opens a SQLite queue from the same file, and both are
 * wrapped with the corrupt-queue helper and the file-thread enforcer. That enforcer is passed to
 * the parent and also shared with the wrapper, which confines add and remove to the file thread.
 */
package com.squareup.queue.redundant;

import com.squareup.queue.CorruptQueueHelper;
import com.squareup.queue.StoreAndForwardPaymentTaskConverter;
import com.squareup.queue.StoreAndForwardQueueFactory;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueFactory;
import com.squareup.thread.FileThread;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.io.File;

import javax.inject.Inject;

/**
 * Opens a {@link RedundantStoredPaymentsQueue}: the Tape queue in the file, as
 * {@link StoreAndForwardQueueFactory} opens it, and the SQLite queue kept beside it.
 */
public class RedundantStoredPaymentsQueueFactory extends StoreAndForwardQueueFactory {
  private final SqliteStoredPaymentsQueueFactory sqliteQueueFactory;
  private final CorruptQueueHelper corruptQueueHelper;

  @Inject public RedundantStoredPaymentsQueueFactory(@FileThread ThreadEnforcer fileThreadEnforcer,
      StoreAndForwardPaymentTaskConverter converter,
      SqliteStoredPaymentsQueueFactory sqliteQueueFactory, CorruptQueueHelper corruptQueueHelper) {
    super(fileThreadEnforcer, converter);
    this.sqliteQueueFactory = sqliteQueueFactory;
    this.corruptQueueHelper = corruptQueueHelper;
  }

  @Override public StoredPaymentsQueue open(File file) {
    return new RedundantStoredPaymentsQueue(super.open(file), sqliteQueueFactory.open(file),
        corruptQueueHelper, fileThreadEnforcer);
  }
}
