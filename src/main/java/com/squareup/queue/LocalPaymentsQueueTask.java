package com.squareup.queue;

/**
 * A local payment that adds its tenders and captures them in one task. It remembers which queues
 * hold it: the local payments queue, and the task queue as well when payments still go through it.
 */
public interface LocalPaymentsQueueTask extends LocalPaymentRetrofitTask {
  void setAddedToTheLocalPaymentsQueue(boolean addedToTheLocalPaymentsQueue);

  void setOnTheTaskQueue(boolean onTheTaskQueue);
}
