/*
 * Adapts an asynchronous SQLite queue to the synchronous Tape-style queue interface. Reads (size,
 * peek, asList) take a value from the SQLite queue's observables. Writes (add, remove) are
 * subscribed, and their disposables are kept in one CompositeDisposable. The optional listener
 * hears of an add or remove only after the write has completed, and when it is set it is replayed
 * every entry already queued. Closing goes through a delayable closer, which clears the pending
 * writes before the SQLite queue is closed.
 */
package com.squareup.queue.sqlite;

import com.squareup.analytics.Analytics;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.retrofit.RetrofitTaskQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.tape.ObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.util.Optional;
import com.squareup.util.rx2.Rx2BlockingSupport;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * A {@link RetrofitQueue} over a {@link SqliteQueue}: the synchronous queue calls read the
 * SQLite queue's current values and start its asynchronous writes. Each add starts the queue
 * service, since no Tape listener is there to do it.
 */
public class SqliteRetrofitQueue implements RetrofitQueue, MonitorSqliteQueue {
  private final SqliteQueue<RetrofitTask> sqliteQueue;
  private final TaskInjector<RetrofitTask> taskInjector;
  private final QueueServiceStarter queueServiceStarter;
  private final Analytics analytics;
  /**
   * Holds the subscription of each pending add and remove; the closer clears it, which disposes
   * any write not yet finished, before the SQLite queue is closed.
   */
  private final CompositeDisposable writes = new CompositeDisposable();
  private final RetrofitTaskQueue.DelayableCloser closer;
  /**
   * May stay null; every callback checks it before use.
   */
  private ObjectQueue.Listener<RetrofitTask> listener;

  @SuppressWarnings("unchecked")
  public SqliteRetrofitQueue(SqliteQueue<? extends RetrofitTask> sqliteQueue,
      TaskInjector<RetrofitTask> taskInjector, QueueServiceStarter queueServiceStarter,
      Analytics analytics) {
    this.sqliteQueue = (SqliteQueue<RetrofitTask>) sqliteQueue;
    this.taskInjector = taskInjector;
    this.queueServiceStarter = queueServiceStarter;
    this.analytics = analytics;
    // The close action goes through DelayableCloser, so a close requested while delayClose(true)
    // is on is held back, as RetrofitQueue describes.
    this.closer = new RetrofitTaskQueue.DelayableCloser(() -> {
      writes.clear();
      this.sqliteQueue.closeAsync().subscribe();
      return Unit.INSTANCE;
    });
  }

  @Override public SqliteQueue<RetrofitTask> getSqliteQueueMonitor() {
    return sqliteQueue;
  }

  public String getDatabaseNameForLogging() {
    return sqliteQueue.getDatabaseNameForLogging();
  }

  @Override public int size() {
    // Falls back to 0 when the size observable gives no value.
    return Rx2BlockingSupport.getValueOrDefault(sqliteQueue.sizeObservable(), 0);
  }

  @Override public void add(RetrofitTask entry) {
    // The listener and the queue service are told only once the insert completes; a failed insert
    // reaches neither.
    writes.add(sqliteQueue.addAsync(entry).subscribe(() -> {
      if (listener != null) listener.onAdd(this, entry);
      queueServiceStarter.start("Task added to " + getDatabaseNameForLogging());
    }));
  }

  @Override public RetrofitTask peek() {
    Optional<RetrofitTask> first =
        Rx2BlockingSupport.getValueOrDefault(sqliteQueue.peekFirst(), Optional.empty());
    RetrofitTask task = first.getValueOrNull();
    // An empty queue yields null; otherwise the returned task's members are injected on every peek
    // when an injector was given.
    if (task != null && taskInjector != null) {
      taskInjector.injectMembers(task);
    }
    return task;
  }

  @Override public void remove() {
    writes.add(sqliteQueue.removeFirst().subscribe(removed -> {
      // onRemove fires only when a row was actually deleted, so removing from an empty queue is
      // silent.
      if (listener != null && removed > 0) listener.onRemove(this);
    }));
  }

  /** A new listener is told of every entry already in the queue, as a Tape queue does. */
  @Override public void setListener(ObjectQueue.Listener<RetrofitTask> listener) {
    this.listener = listener;
    if (listener != null) {
      // Replays a snapshot of the current entries, oldest first; with three tasks queued the
      // listener gets three onAdd calls before it hears of any new add.
      for (RetrofitTask task : asList()) {
        listener.onAdd(this, task);
      }
    }
  }

  @Override public void close() {
    closer.close();
  }

  @Override public void delayClose(boolean delayClose) {
    closer.delayClose(delayClose);
  }

  @Deprecated @Override public List<RetrofitTask> asList() {
    return Rx2BlockingSupport.getValueOrDefault(sqliteQueue.allEntries(),
        Collections.<RetrofitTask>emptyList());
  }

  @Override public String toString() {
    return "SqliteRetrofitQueue{" + getDatabaseNameForLogging() + "}";
  }
}
