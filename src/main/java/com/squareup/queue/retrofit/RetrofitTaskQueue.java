/*
 * Wraps a Tape task queue over a file-backed object queue so that every public operation first
 * confines the caller to the main thread, and peek, add and remove also log a queue action to
 * analytics once the underlying call returns, when QueueActionEvent allows it for this queue.
 * Closing goes through a DelayableCloser, so a caller can keep the file open with
 * delayClose(true); a close requested meanwhile is recorded and run when delaying is turned off.
 */
package com.squareup.queue.retrofit;

import com.squareup.analytics.Analytics;
import com.squareup.queue.log.QueueActionEvent;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.ObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.tape.TaskQueue;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Primarily holds RetrofitTask specific information and decorated with thread enforcement.
 */
public class RetrofitTaskQueue extends TaskQueue<RetrofitTask> implements RetrofitQueue {
  /**
   * Passed into each queue action event logged to analytics.
   */
  public final String queueNameForLogging;

  protected final FileObjectQueue<RetrofitTask> backingFileQueue;
  protected final ThreadEnforcer threadEnforcer;
  protected final Analytics analytics;
  private final DelayableCloser closer;

  public RetrofitTaskQueue(
      String queueNameForLogging,
      FileObjectQueue<RetrofitTask> fileQueue,
      TaskInjector<RetrofitTask> taskInjector,
      @Main ThreadEnforcer threadEnforcer, Analytics analytics) {
    super(fileQueue, taskInjector);
    this.queueNameForLogging = queueNameForLogging;
    this.backingFileQueue = fileQueue;
    this.threadEnforcer = threadEnforcer;
    this.analytics = analytics;

    // The closer holds the only path to closing the backing file queue; Unit.INSTANCE is returned
    // because the Kotlin Function0<Unit> needs a value.
    closer = new DelayableCloser(() -> {
      backingFileQueue.close();
      return Unit.INSTANCE;
    });
  }

  @Override public RetrofitTask peek() {
    threadEnforcer.confine();
    RetrofitTask retrofitTask = super.peek();
    // Logging runs after super.peek(), so an exception from the queue skips the event, and the
    // event carries the task that was returned.
    if (QueueActionEvent.shouldLogQueueAction(this)) {
      analytics.logEvent(QueueActionEvent.retrofitQueuePeekActionEvent(this, queueNameForLogging,
          retrofitTask));
    }
    return retrofitTask;
  }

  @Override public int size() {
    threadEnforcer.confine();
    return super.size();
  }

  @Override public void add(RetrofitTask entry) {
    threadEnforcer.confine();
    super.add(entry);
    if (QueueActionEvent.shouldLogQueueAction(this)) {
      analytics.logEvent(QueueActionEvent.retrofitQueueAddActionEvent(this, queueNameForLogging,
          entry));
    }
  }

  @Override public void remove() {
    threadEnforcer.confine();
    super.remove();
    if (QueueActionEvent.shouldLogQueueAction(this)) {
      analytics.logEvent(QueueActionEvent.retrofitQueueRemoveActionEvent(this, queueNameForLogging));
    }
  }

  @Override public void setListener(ObjectQueue.Listener<RetrofitTask> listener) {
    threadEnforcer.confine();
    super.setListener(listener);
  }

  /**
   * Routed through the closer, so while delaying is on this only marks the close as pending.
   */
  @Override public void close() {
    threadEnforcer.confine();
    closer.close();
  }

  @Override public void delayClose(boolean delayClose) {
    threadEnforcer.confine();
    closer.delayClose(delayClose);
  }

  /**
   * Reads straight from the backing file queue rather than through the superclass.
   */
  @Deprecated @Override public List<RetrofitTask> asList() {
    threadEnforcer.confine();
    return backingFileQueue.asList();
  }

  /**
   * With delaying off, close() runs the action at once; with delaying on, close() only sets
   * closeDelayed, and delayClose(false) later runs it. For example, delayClose(true), close(),
   * close(), delayClose(false) runs the action once.
   */
  public static class DelayableCloser {
    private final Function0<Unit> close;

    private boolean delayClose;
    private boolean closeDelayed;

    public DelayableCloser(Function0<Unit> close) {
      this.close = close;
    }

    public void close() {
      if (delayClose) {
        closeDelayed = true;
      } else {
        close.invoke();
      }
    }

    public void delayClose(boolean delayClose) {
      this.delayClose = delayClose;
      if (!delayClose && closeDelayed) {
        close.invoke();
        // Cleared only after the action returns, so if the action throws, the request stays
        // pending and the next delayClose(false) tries again.
        closeDelayed = false;
      }
    }
  }
}
