package com.squareup.queue.redundant;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Tells whether all the redundant queues (stored payments, pending captures, tasks) have been
 * conformed, i.e. their SQLite copies hold the same entries as their Tape queues.
 */
@SingleIn(LoggedInScope.class)
public class QueueConformerWatcher {
  private final StoredPaymentsQueueConformer storedPaymentsQueueConformer;
  private final PendingCapturesQueueConformer pendingCapturesQueueConformer;
  private final TasksQueueConformer tasksQueueConformer;

  @Inject public QueueConformerWatcher(StoredPaymentsQueueConformer storedPaymentsQueueConformer,
      PendingCapturesQueueConformer pendingCapturesQueueConformer,
      TasksQueueConformer tasksQueueConformer) {
    this.storedPaymentsQueueConformer = storedPaymentsQueueConformer;
    this.pendingCapturesQueueConformer = pendingCapturesQueueConformer;
    this.tasksQueueConformer = tasksQueueConformer;
  }

  /** Emits true once every queue has conformed, false while any of them has not. */
  public Observable<Boolean> queuesConformed() {
    return Observable.combineLatest(storedPaymentsQueueConformer.conformed(),
        pendingCapturesQueueConformer.conformed(), tasksQueueConformer.conformed(),
        (storedPayments, pendingCaptures, tasks) -> storedPayments && pendingCaptures && tasks)
        .distinctUntilChanged();
  }
}
