/*
 * Conforms the pending-captures redundant queue. Its Tape and SQLite queues go to QueueConformer
 * along with the pending-captures Tape listener, the main thread as the serial executor, and the
 * corrupt-queue recorder.
 */
package com.squareup.queue.redundant;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.queue.PendingCaptures;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.tape.ObjectQueue;
import com.squareup.thread.executor.MainThread;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Signals via {@link #conformed()} when queue sizes match.
 */
@SingleIn(LoggedInScope.class)
public class PendingCapturesQueueConformer extends QueueConformer<RetrofitTask> {
  private final ObjectQueue<RetrofitTask> tapeQueue;

  @Inject PendingCapturesQueueConformer(@PendingCaptures RedundantRetrofitQueue redundantQueue,
      @PendingCaptures QueueConformer.TapeQueueListener<RetrofitTask> tapeQueueListener, MainThread mainThread,
      CorruptQueueRecorder corruptQueueRecorder) {
    // Both queues come from one RedundantRetrofitQueue, so the Tape queue kept below is the same
    // one the base class compares.
    super(redundantQueue.getTapeQueue(),
        redundantQueue.getSqliteQueue(),
        tapeQueueListener,
        mainThread,
        corruptQueueRecorder);

    tapeQueue = redundantQueue.getTapeQueue();
  }

  /**
   * Finishes right away when the Tape queue is empty; otherwise conforms the queues as usual.
   */
  @Override public void onEnterScope(MortarScope scope) {
    // With an empty Tape queue, finish runs at once on the calling thread. This skips the
    // corrupt-queue check and the SQLite size comparison, so the SQLite queue is left unchanged.
    if (tapeQueue.size() == 0) {
      finish();
    } else {
      super.onEnterScope(scope);
    }
  }
}
