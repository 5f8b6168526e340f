/*
 * Converts stored offline payments to and from the bytes of one file-queue entry. Writing asks the
 * payment for its EnqueuedPaymentBytes, using the task converter for nested tasks, and serializes
 * that holder to the stream. Reading reverses this for non-empty input. A zero-length entry counts
 * as corruption: it is recorded, and a placeholder payment is returned instead of null or an
 * exception. A stored timestamp preference limits the detailed report with an exception to once
 * per twelve-hour interval.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.SerializedConverter;
import com.squareup.util.Times;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class StoreAndForwardPaymentTaskConverter implements FileObjectQueue.Converter<StoredPayment> {

  /**
   * Minimum hours between detailed reports of a zero-length entry.
   */
  private static final long LOG_INTERVAL_HOURS = 12;

  private final SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> serializedConverter;
  private final FileObjectQueue.Converter<RetrofitTask> retrofitTaskConverter;
  private final CorruptQueueHelper corruptQueueHelper;
  /**
   * Epoch milliseconds of the last detailed report, compared with the current time on each empty
   * read.
   */
  private final Preference<Long> lastEmptyStoredPaymentLoggedAt;
  private final CorruptQueueRecorder corruptQueueRecorder;

  public StoreAndForwardPaymentTaskConverter(FileObjectQueue.Converter<RetrofitTask> retrofitTaskConverter,
      SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> serializedConverter,
      Preference<Long> lastEmptyStoredPaymentLoggedAt,
      CorruptQueueHelper corruptQueueHelper,
      CorruptQueueRecorder corruptQueueRecorder) {
    this.retrofitTaskConverter = retrofitTaskConverter;
    this.serializedConverter = serializedConverter;
    this.corruptQueueHelper = corruptQueueHelper;
    this.lastEmptyStoredPaymentLoggedAt = lastEmptyStoredPaymentLoggedAt;
    this.corruptQueueRecorder = corruptQueueRecorder;
  }

  @Override public StoredPayment from(byte[] bytes) throws IOException {
    // For example, with the stored time 13 hours back the detailed report is sent and the time
    // reset to now; 3 hours back, only the plain record call is made.
    if (bytes.length == 0) {
      Date lastLoggedAt = new Date(lastEmptyStoredPaymentLoggedAt.get());
      Date now = new Date();
      if (Times.countHoursBetween(lastLoggedAt, now) >= LOG_INTERVAL_HOURS) {
        corruptQueueRecorder.recordCorruptQueue(
            new RuntimeException("Got zero-length byte array, returning null StoredPayment"));
        lastEmptyStoredPaymentLoggedAt.set(now.getTime());
      } else {
        corruptQueueRecorder.recordCorruptQueue();
      }
      return corruptQueueHelper.corruptStoredPaymentPlaceholder();
    }
    // Deserializes the holder, then rebuilds the payment with the same task converter that
    // toStream used.
    return StoredPayment.fromEnqueuedBytes(serializedConverter.from(bytes), retrofitTaskConverter);
  }

  @Override public void toStream(StoredPayment storedPayment, OutputStream os) throws IOException {
    // Nested tasks are first encoded with the task converter; only the resulting holder goes
    // through serialization.
    StoreAndForwardQueueFactory.EnqueuedPaymentBytes enqueuedPaymentBytes =
        storedPayment.toEnqueuedBytes(retrofitTaskConverter);
    serializedConverter.toStream(enqueuedPaymentBytes, os);
  }
}
