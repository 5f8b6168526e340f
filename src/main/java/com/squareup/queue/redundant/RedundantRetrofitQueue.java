package com.squareup.queue.redundant;

import com.squareup.queue.CorruptQueueHelper;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.MonitorSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.tape.ObjectQueue;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * A Tape queue with a SQLite copy beside it. The Tape queue answers every call; adds and removes
 * are repeated on the SQLite queue for the tasks {@link CorruptQueueHelper} lets in, so the SQLite
 * queue (and its monitor) follows the Tape queue. {@link QueueConformer} lines the two up when a
 * session starts.
 */
public class RedundantRetrofitQueue implements RetrofitQueue, MonitorSqliteQueue {
  private final RetrofitQueue tapeQueue;
  private final SqliteQueue<RetrofitTask> sqliteQueue;
  private final CorruptQueueHelper corruptQueueHelper;
  private final ThreadEnforcer threadEnforcer;
  private final CompositeDisposable sqliteWrites = new CompositeDisposable();

  public RedundantRetrofitQueue(RetrofitQueue tapeQueue, SqliteQueue<RetrofitTask> sqliteQueue,
      CorruptQueueHelper corruptQueueHelper, @Main ThreadEnforcer threadEnforcer) {
    this.tapeQueue = tapeQueue;
    this.sqliteQueue = sqliteQueue;
    this.corruptQueueHelper = corruptQueueHelper;
    this.threadEnforcer = threadEnforcer;
  }

  public ObjectQueue<RetrofitTask> getTapeQueue() {
    return tapeQueue;
  }

  public SqliteQueue<RetrofitTask> getSqliteQueue() {
    return sqliteQueue;
  }

  @Override public SqliteQueue<RetrofitTask> getSqliteQueueMonitor() {
    return sqliteQueue;
  }

  @Override public int size() {
    return tapeQueue.size();
  }

  @Override public void add(RetrofitTask entry) {
    threadEnforcer.confine();
    tapeQueue.add(entry);
    if (corruptQueueHelper.allowInSqliteQueue(entry)) {
      Disposable[] write = new Disposable[1];
      sqliteQueue.addAsync(entry)
          .doOnSubscribe(d -> { write[0] = d; sqliteWrites.add(d); })
          .doFinally(() -> sqliteWrites.delete(write[0]))
          .subscribe();
    }
  }

  @Override public RetrofitTask peek() {
    return tapeQueue.peek();
  }

  /** Removes the head; the SQLite queue loses its head too when that task was copied to it. */
  @Override public void remove() {
    threadEnforcer.confine();
    RetrofitTask head = tapeQueue.peek();
    tapeQueue.remove();
    if (corruptQueueHelper.allowInSqliteQueue(head)) {
      Disposable[] write = new Disposable[1];
      sqliteQueue.removeFirst()
          .doOnSubscribe(d -> { write[0] = d; sqliteWrites.add(d); })
          .doFinally(() -> sqliteWrites.delete(write[0]))
          .subscribe();
    }
  }

  @Override public void setListener(ObjectQueue.Listener<RetrofitTask> listener) {
    tapeQueue.setListener(listener);
  }

  @Override public void close() {
    threadEnforcer.confine();
    tapeQueue.close();
    sqliteWrites.clear();
    sqliteWrites.add(sqliteQueue.closeAsync().subscribe());
  }

  @Override public void delayClose(boolean delayClose) {
    tapeQueue.delayClose(delayClose);
  }

  @Deprecated @Override public List<RetrofitTask> asList() {
    return tapeQueue.asList();
  }

  @Override public String toString() {
    return "RedundantRetrofitQueue{tape=" + tapeQueue + ", sqlite="
        + sqliteQueue.getDatabaseNameForLogging() + "}";
  }
}
