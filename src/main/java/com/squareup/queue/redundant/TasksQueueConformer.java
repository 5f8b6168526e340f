package com.squareup.queue.redundant;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.queue.Tasks;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.executor.MainThread;

import javax.inject.Inject;

/**
 * Keeps the SQLite tasks queue in line with the Tape one; signals via {@link #conformed()} when
 * their sizes match.
 */
@SingleIn(LoggedInScope.class)
public class TasksQueueConformer extends QueueConformer<RetrofitTask> {
  @Inject TasksQueueConformer(@Tasks RedundantRetrofitQueue redundantQueue,
      @Tasks QueueConformer.TapeQueueListener<RetrofitTask> tapeQueueListener, MainThread mainThread,
      CorruptQueueRecorder corruptQueueRecorder) {
    super(redundantQueue.getTapeQueue(), redundantQueue.getSqliteQueue(), tapeQueueListener,
        mainThread, corruptQueueRecorder);
  }
}
