/*
 * Mirrors a Tape stored-payments queue into a SQLite queue. Reads, size, listener and stream all
 * go to Tape, while add and remove also start an async SQLite write for the payments that the
 * corrupt-queue helper allows. Pending SQLite writes stay in sqliteWrites until they finish, so
 * close can dispose the unfinished ones before closing the SQLite queue. Add and remove must run
 * on the file thread.
 */
package com.squareup.queue.redundant;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.CorruptQueueHelper;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.queue.sqlite.StoredPaymentsSqliteQueue;
import com.squareup.tape.ObjectQueue;
import com.squareup.thread.FileThread;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Optional;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The Tape stored-payments queue with a SQLite copy beside it. The Tape queue answers every call;
 * adds and removes are repeated on the SQLite queue for the payments {@link CorruptQueueHelper}
 * lets in, so the SQLite queue (the monitor) follows the Tape queue.
 */
public class RedundantStoredPaymentsQueue implements StoredPaymentsQueue {
  private final StoredPaymentsQueue tapeQueue;
  private final StoredPaymentsSqliteQueue sqliteQueue;
  private final CorruptQueueHelper corruptQueueHelper;
  private final ThreadEnforcer fileThreadEnforcer;
  /**
   * Holds the subscription of each SQLite write still in flight, and each write's doFinally takes
   * it out again.
   */
  private final CompositeDisposable sqliteWrites = new CompositeDisposable();

  public RedundantStoredPaymentsQueue(StoredPaymentsQueue tapeQueue,
      StoredPaymentsSqliteQueue sqliteQueue, CorruptQueueHelper corruptQueueHelper,
      @FileThread ThreadEnforcer fileThreadEnforcer) {
    this.tapeQueue = tapeQueue;
    this.sqliteQueue = sqliteQueue;
    this.corruptQueueHelper = corruptQueueHelper;
    this.fileThreadEnforcer = fileThreadEnforcer;
  }

  public StoredPaymentsQueue getTapeQueue() {
    return tapeQueue;
  }

  public StoredPaymentsSqliteQueue getSqliteQueue() {
    return sqliteQueue;
  }

  public StoredPaymentsMonitor getSqliteQueueMonitor() {
    return sqliteQueue;
  }

  @Override public int size() {
    return tapeQueue.size();
  }

  @Override public void add(StoredPayment entry) {
    fileThreadEnforcer.confine();
    tapeQueue.add(entry);
    if (corruptQueueHelper.allowInSqliteQueue(entry)) {
      // One-slot holder so the doFinally lambda can reach the disposable that doOnSubscribe
      // stored; delete takes it out of the set without disposing it.
      Disposable[] write = new Disposable[1];
      sqliteQueue.addAsync(entry)
          .doOnSubscribe(d -> { write[0] = d; sqliteWrites.add(d); })
          .doFinally(() -> sqliteWrites.delete(write[0]))
          .subscribe();
    }
  }

  @Override public StoredPayment peek() {
    return tapeQueue.peek();
  }

  /** Removes the head; the SQLite queue loses its head too when that payment was copied to it. */
  @Override public void remove() {
    fileThreadEnforcer.confine();
    // The head is read before removal so the helper can judge the same payment it judged on add.
    // As a result, SQLite drops its first entry only for payments that were copied to it.
    StoredPayment head = tapeQueue.peek();
    tapeQueue.remove();
    if (corruptQueueHelper.allowInSqliteQueue(head)) {
      Disposable[] write = new Disposable[1];
      sqliteQueue.removeFirst()
          .doOnSubscribe(d -> { write[0] = d; sqliteWrites.add(d); })
          .doFinally(() -> sqliteWrites.delete(write[0]))
          .subscribe();
    }
  }

  @Override public void setListener(ObjectQueue.Listener<StoredPayment> listener) {
    tapeQueue.setListener(listener);
  }

  @Override public Observable<Optional<StoredPayment>> readAllAsStream() {
    return tapeQueue.readAllAsStream();
  }

  @Override public void close() {
    tapeQueue.close();
    // Pending writes are disposed before the SQLite queue itself is closed.
    sqliteWrites.clear();
    sqliteQueue.close();
  }
}
