package com.squareup.queue.log;

import com.squareup.analytics.Analytics;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.queue.retrofit.RetrofitQueue;

/**
 * Records which store (the file-backed Tape queue or the SQLite queue) a task queue was opened on,
 * with the queue's size at that moment. The with* methods log the event and hand the queue back.
 */
public class QueueUsageEvent extends EventStreamEvent {
  private static final String VALUE = "Queue Usage";

  static final String TAPE = "tape";
  static final String SQLITE = "sqlite";

  public final String queue_name;
  public final String queue_type;
  public final int queue_size;

  private QueueUsageEvent(String queueName, String queueType, int queueSize) {
    super(EventStream.Name.STATUS, VALUE);
    this.queue_name = queueName;
    this.queue_type = queueType;
    this.queue_size = queueSize;
  }

  public static RetrofitQueue withSqliteQueue(RetrofitQueue queue, Class<?> queueName,
      Analytics analytics, boolean canLogNegativeQueueSizes) {
    return log(queue, queueName, SQLITE, analytics, canLogNegativeQueueSizes);
  }

  public static RetrofitQueue withTapeQueue(RetrofitQueue queue, Class<?> queueName,
      Analytics analytics, boolean canLogNegativeQueueSizes) {
    return log(queue, queueName, TAPE, analytics, canLogNegativeQueueSizes);
  }

  /** A negative size (a queue that can't count its entries) is logged only when allowed. */
  private static RetrofitQueue log(RetrofitQueue queue, Class<?> queueName, String queueType,
      Analytics analytics, boolean canLogNegativeQueueSizes) {
    int size = queue.size();
    if (size >= 0 || canLogNegativeQueueSizes) {
      analytics.logEvent(new QueueUsageEvent(queueName.getSimpleName(), queueType, size));
    }
    return queue;
  }
}
