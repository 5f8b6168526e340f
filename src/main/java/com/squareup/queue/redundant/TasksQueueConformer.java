package com.squareup.queue.redundant;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.queue.Tasks;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.tape.ObjectQueue;
import com.squareup.thread.executor.MainThread;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Keeps the SQLite tasks queue in line with the Tape one; signals via {@link #conformed()} when
 * their sizes match.
 */
@SingleIn(LoggedInScope.class)
public class TasksQueueConformer extends QueueConformer<RetrofitTask> {
  private final ObjectQueue<RetrofitTask> tapeQueue;

  @Inject TasksQueueConformer(@Tasks RedundantRetrofitQueue redundantQueue,
      @Tasks QueueConformer.TapeQueueListener<RetrofitTask> tapeQueueListener, MainThread mainThread,
      CorruptQueueRecorder corruptQueueRecorder) {
    super(redundantQueue.getTapeQueue(), redundantQueue.getSqliteQueue(), tapeQueueListener,
        mainThread, corruptQueueRecorder);
    tapeQueue = redundantQueue.getTapeQueue();
  }

  /**
   * Finishes right away when the Tape queue is empty (the tasks then live in the SQLite queue
   * alone, which is left untouched); otherwise conforms the queues as usual.
   */
  @Override public void onEnterScope(MortarScope scope) {
    if (tapeQueue.size() == 0) {
      finish();
    } else {
      super.onEnterScope(scope);
    }
  }
}
