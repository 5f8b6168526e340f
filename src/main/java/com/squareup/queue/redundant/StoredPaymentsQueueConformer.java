package com.squareup.queue.redundant;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.thread.FileThreadHolder;
import com.squareup.thread.executor.HandlerSerialExecutor;

import javax.inject.Inject;

/**
 * Keeps the SQLite stored payments queue in line with the Tape one; signals via
 * {@link #conformed()} when their sizes match.
 */
@SingleIn(LoggedInScope.class)
public class StoredPaymentsQueueConformer extends QueueConformer<StoredPayment> {
  @Inject StoredPaymentsQueueConformer(RedundantStoredPaymentsQueue redundantQueue,
      QueueConformer.TapeQueueListener<StoredPayment> tapeQueueListener, FileThreadHolder fileThread,
      CorruptQueueRecorder corruptQueueRecorder) {
    // Runs on the file thread, where the stored payments' Tape queue listener is confined.
    super(redundantQueue.getTapeQueue(), redundantQueue.getSqliteQueue(), tapeQueueListener,
        new HandlerSerialExecutor(fileThread.getHandlerThread().getLooper()), corruptQueueRecorder);
  }
}
