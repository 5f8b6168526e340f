/*
 * Builds event-stream STATUS events for a peek, add or remove on a RetrofitTaskQueue. Each event
 * carries the queue name, the action, the task's simple class name and the queue's size at the
 * moment the factory method is called. Callers can check shouldLogQueueAction first, since each
 * factory method calls queue.size() and so needs a non-null queue.
 */
package com.squareup.queue.log;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.retrofit.RetrofitTaskQueue;

/** A peek, add or remove on a task queue, with the queue's name and size after it. */
public class QueueActionEvent extends EventStreamEvent {
  private static final String VALUE = "Queue Action";

  public final String queue_name;
  public final String queue_action;
  public final String task_name;
  public final int queue_size;

  private QueueActionEvent(String queueName, String action, RetrofitTask task, int queueSize) {
    super(EventStream.Name.STATUS, VALUE);
    this.queue_name = queueName;
    this.queue_action = action;
    // A remove event passes no task, so in that case task_name stays null.
    this.task_name = task == null ? null : task.getClass().getSimpleName();
    this.queue_size = queueSize;
  }

  /** Actions are logged for the file-backed task queues. */
  public static boolean shouldLogQueueAction(RetrofitTaskQueue queue) {
    return queue != null;
  }

  public static QueueActionEvent retrofitQueuePeekActionEvent(RetrofitTaskQueue queue,
      String queueName, RetrofitTask task) {
    return new QueueActionEvent(queueName, "peek", task, queue.size());
  }

  public static QueueActionEvent retrofitQueueAddActionEvent(RetrofitTaskQueue queue,
      String queueName, RetrofitTask task) {
    return new QueueActionEvent(queueName, "add", task, queue.size());
  }

  public static QueueActionEvent retrofitQueueRemoveActionEvent(RetrofitTaskQueue queue,
      String queueName) {
    return new QueueActionEvent(queueName, "remove", null, queue.size());
  }
}
