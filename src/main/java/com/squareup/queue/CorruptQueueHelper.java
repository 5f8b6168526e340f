/*
 * Decides whether tasks and stored payments may be written to the SQLite queue. Each
 * allowInSqliteQueue overload rejects null input, and each rejects everything once
 * CorruptQueueRecorder reports a corrupt queue.
 */
package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.retrofit.RetrofitTask;

import javax.inject.Inject;

/**
 * Helper that prevents enqueueing of {@link RetrofitTask} and {@link StoredPayment}
 * instances if a corrupt queue has been detected.
 */
public class CorruptQueueHelper {
  private final CorruptQueueRecorder corruptQueueRecorder;

  @Inject public CorruptQueueHelper(CorruptQueueRecorder corruptQueueRecorder) {
    this.corruptQueueRecorder = corruptQueueRecorder;
  }

  /**
   * The NoOp placeholder is refused by allowInSqliteQueue, so a placeholder is never admitted.
   */
  public RetrofitTask corruptRetrofitTaskPlaceholder() {
    return new NoOp();
  }

  public boolean allowInSqliteQueue(RetrofitTask task) {
    return task != null
        && !(task instanceof NoOp)
        && !corruptQueueRecorder.hasCorruptQueue();
  }

  /**
   * The null placeholder is refused by the StoredPayment overload's null check.
   */
  public StoredPayment corruptStoredPaymentPlaceholder() {
    return null;
  }

  public boolean allowInSqliteQueue(StoredPayment storedPayment) {
    return storedPayment != null
        && !corruptQueueRecorder.hasCorruptQueue();
  }
}
