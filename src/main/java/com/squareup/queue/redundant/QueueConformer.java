package com.squareup.queue.redundant;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.logging.RemoteLog;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.tape.ObjectQueue;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.SerialExecutor;
import com.squareup.util.Preconditions;
import com.squareup.util.rx2.Rx2BlockingSupport;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.Locale;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Keeps the SQLite-based queue in line with the Tape-based queue. Roughly separated into two
 * concerns:
 *
 * <ul>
 *   <li>One-time conformance of the two queues. See {@link #onEnterScope}.</li>
 *   <li>Copying of Tape queue entries to the SQLite queue while conforming. See {@link #onAdd}.</li>
 * </ul>
 */
public abstract class QueueConformer<T> implements ObjectQueue.Listener<T>, Scoped {
  private final ObjectQueue<T> tapeQueue;
  private final SqliteQueue<T> sqliteQueue;
  private final TapeQueueListener<T> tapeQueueListener;
  private final SerialExecutor queueExecutor;
  private final CorruptQueueRecorder corruptQueueRecorder;

  /**
   * Whether conformance has occurred. Starts with {@code false}.
   */
  private final BehaviorRelay<Boolean> conformed = BehaviorRelay.createDefault(false);

  /**
   * Holds the subscription for adding an entry to the SQLite queue in {@link #onAdd}.
   *
   * <p>A SerialDisposable, since {@link #onAdd} is called once for every entry of the Tape queue.
   */
  final SerialDisposable addDisposable = new SerialDisposable();

  /** Holds every pending add subscription; kept inside {@link #addDisposable}. */
  private final CompositeDisposable addDisposables = new CompositeDisposable();

  /**
   * Used to make sure every Tape queue entry gets added to the SQLite queue before finishing.
   */
  private int tapeQueueSize = 0;

  /**
   * Counts finished SQLite adds during a copy. It is reset to 0 once it reaches tapeQueueSize.
   */
  private int entriesAddedCount = 0;

  /** See {@link #addDisposable} */
  final SerialDisposable removeAllDisposable = new SerialDisposable();

  private final DeferredFinish deferredFinish = new DeferredFinish();

  QueueConformer(ObjectQueue<T> tapeQueue, SqliteQueue<T> sqliteQueue,
      TapeQueueListener<T> tapeQueueListener, SerialExecutor queueExecutor,
      CorruptQueueRecorder corruptQueueRecorder) {
    this.tapeQueue = tapeQueue;
    this.sqliteQueue = sqliteQueue;
    this.tapeQueueListener = tapeQueueListener;
    this.queueExecutor = queueExecutor;
    this.corruptQueueRecorder = corruptQueueRecorder;
    addDisposable.set(addDisposables);
  }

  /**
   * Conforms the queues, then starts listening to the Tape queue.
   */
  @Override public void onEnterScope(MortarScope scope) {
    // When the Tape queue is corrupt, the SQLite queue is only cleared. No conformance runs and no
    // flag is set.
    if (clearSqliteQueueBecauseTapeIsCorrupt()) {
      return;
    }

    // While this flag is set, it shows up in the reason given for starting the queue service.
    tapeQueueListener.setEnteringScope(true);
    queueExecutor.execute(this::conformQueuesIfNeeded);
    // The flag is reset right away, although the conformance itself runs on the queue executor.
    tapeQueueListener.setEnteringScope(false);
  }

  private boolean clearSqliteQueueBecauseTapeIsCorrupt() {
    boolean hasCorruptQueue = corruptQueueRecorder.hasCorruptQueue();

    if (hasCorruptQueue) {
      queueExecutor.execute(this::clearSqliteQueueAndFinish);
    }

    return hasCorruptQueue;
  }

  /**
   * <strong>Always</strong> called on the {@link #queueExecutor}.
   */
  void clearSqliteQueueAndFinish() {
    // Blocks the executor thread until the SQLite size is known.
    int sqliteQueueSize = Rx2BlockingSupport.getValueOrThrow(sqliteQueue.sizeObservable());
    if (sqliteQueueSize == 0) {
      finish();
      return;
    }
    // The size is read before removal. removeAll must report exactly that many removed, or
    // verifyRemovedAll throws.
    removeAllDisposable.set(sqliteQueue.removeAll().subscribe(integer -> {
      verifyRemovedAll(integer, sqliteQueueSize);
      finish();
    }));
  }

  /**
   * Compares the sizes of the two queues (see {@link #conformed}) and, if they differ, removes
   * all items from the SQLite queue and copies the Tape queue entries over.
   *
   * <p><strong>Always</strong> called on the {@link #queueExecutor}.
   */
  void conformQueuesIfNeeded() {
    // Get count of entries in the old Tape queue.
    tapeQueueSize = tapeQueue.size();
    int sqliteQueueSize = Rx2BlockingSupport.getValueOrThrow(sqliteQueue.sizeObservable());
    // Only the sizes are compared, not the contents. For example, 3 and 3 finish straight away,
    // while 3 and 0 clear the SQLite queue and copy all 3 entries.
    conformed.accept(tapeQueueSize == sqliteQueueSize);

    if (conformed.getValue()) {
      finish();
    } else {
      logMismatch(tapeQueueSize, sqliteQueueSize);
      clearSqliteQueueAndCopyItemsFromTapeQueue(tapeQueueSize, sqliteQueueSize);
    }
  }

  /**
   * <strong>Always</strong> called on the {@link #queueExecutor}.
   */
  private void clearSqliteQueueAndCopyItemsFromTapeQueue(int tapeQueueSize, int sqliteQueueSize) {
    removeAllDisposable.set(sqliteQueue.removeAll().subscribe(integer -> {
      verifyRemovedAll(integer, sqliteQueueSize);
      // Here tapeQueueSize is the parameter, the value conformQueuesIfNeeded also stored in the
      // field.
      if (tapeQueueSize > 0) {
        // Listen to the Tape queue so its entries get added to the SqliteQueue through onAdd.
        tapeQueue.setListener(this);
      } else {
        finish();
      }
    }));
  }

  @Override public final void onAdd(ObjectQueue<T> queue, T entry) {
    // Every add subscription is kept, so earlier adds still complete when the next entry arrives.
    addDisposables.add(sqliteQueue.addAsync(entry)
        .subscribe(() -> delegateToTapeQueueListenerOnceConformed()));
  }

  /**
   * Entries are only ever copied while listening, never removed.
   */
  @Override public void onRemove(ObjectQueue<T> objectQueue) {
    // The conformer is only registered during a copy, which only adds entries.
    throw new IllegalStateException(
        String.format(Locale.US, "%s should never be listening to Tape queue (%s, size = %d) while entries are removed",
            getClass().getName(), objectQueue, objectQueue.size()));
  }

  /**
   * Once every entry of the Tape queue has been added to the SQLite queue, hands over to the
   * TapeQueueListener.
   */
  private void delegateToTapeQueueListenerOnceConformed() {
    // More add completions than the size counted at conformance time break this rule.
    Preconditions.checkState(entriesAddedCount < tapeQueueSize, "QueueConformer::delegateToTapeQueueListenerOnceConformed entries >= tape queue size");
    // For example, with tapeQueueSize 3, the third completion resets the count and posts finish.
    // The first two do nothing.
    if (++entriesAddedCount == tapeQueueSize) {
      entriesAddedCount = 0;
      // Posted rather than called, so onExitScope can still cancel it.
      deferredFinish.finish();
    }
  }

  /**
   * Hands Tape queue events over to the {@link TapeQueueListener} and marks the queues as
   * conformed.
   */
  void finish() {
    // The queue holds a single listener, so this replaces the conformer. Later adds go to the
    // TapeQueueListener.
    tapeQueueListener.startListeningTo(tapeQueue);
    conformed.accept(true);
  }

  @Override public void onExitScope() {
    // Runs on the queue executor because TapeQueueListener is confined to one thread.
    queueExecutor.execute(() -> tapeQueueListener.stopListeningTo(tapeQueue));
    addDisposable.dispose();
    removeAllDisposable.dispose();
    deferredFinish.cancel();
  }

  Observable<Boolean> conformed() {
    // The relay starts at false, and finish() may accept true again. Subscribers see each value
    // only once in a row.
    return conformed.distinctUntilChanged();
  }

  private void logMismatch(int tapeQueueSize, int sqliteQueueSize) {
    String message =
        "Mismatch between Tape and SQLite queues. %s Tape queue has %d entries, but %s SQLite queue has %d entries.";

    // An empty SQLite queue adds a note to the log message.
    if (sqliteQueueSize <= 0) {
      message = message + " (May be due to ordinary course version upgrade.)";
    }

    // The mismatch is logged as a warning, not thrown, and conformance goes on.
    RemoteLog.w(new RuntimeException(String.format(Locale.US, message, tapeQueue.getClass().getName(),
        tapeQueueSize, sqliteQueue.getClass().getName(), sqliteQueueSize)));
  }

  private void verifyRemovedAll(int removedEntries, int sqliteQueueSize) {
    if (removedEntries != sqliteQueueSize) {
      // Thrown inside the removeAll subscriber, so the finish or listener setup that follows does
      // not run.
      throw new IllegalStateException(
          String.format(Locale.US, "Expected to remove all %d entry(ies) from SQLite queue, but removed %d",
              sqliteQueueSize, removedEntries));
    }
  }

  /**
   * Posts {@link QueueConformer#finish} to the queue executor, unless it has been canceled.
   */
  class DeferredFinish {
    /**
     * The same Runnable instance is kept so that cancel() removes exactly what was posted.
     */
    private final Runnable runnable = QueueConformer.this::finish;
    private boolean canceled = false;

    void finish() {
      if (canceled) {
        return;
      }

      queueExecutor.post(runnable);
    }

    void cancel() {
      canceled = true;
      // This also drops a finish that was posted but has not run yet. Once canceled, later finish
      // calls post nothing.
      queueExecutor.cancel(runnable);
    }
  }

  /**
   * Once conformance has finished, starts the queue service when tasks are added to the Tape
   * queue.
   *
   * <p>All methods must be called on the same thread.
   */
  public static class TapeQueueListener<T> implements ObjectQueue.Listener<T> {
    private final QueueServiceStarter queueServiceStarter;
    private final ThreadEnforcer threadEnforcer;

    /**
     * Set in {@link QueueConformer#onEnterScope}, read in {@link #onAdd}.
     */
    private volatile boolean enteringScope;

    /**
     * Counts the first onAdd calls, up to initialQueueSize, before the service may start.
     */
    private int initializedEntryCount;

    private int initialQueueSize;

    private boolean initialized;

    public TapeQueueListener(QueueServiceStarter queueServiceStarter, ThreadEnforcer threadEnforcer) {
      this.queueServiceStarter = queueServiceStarter;
      this.threadEnforcer = threadEnforcer;
    }

    void setEnteringScope(boolean enteringScope) {
      this.enteringScope = enteringScope;
    }

    void startListeningTo(ObjectQueue<T> tapeQueue) {
      // As this is not a thread-safe class, all methods must be called by the same thread
      threadEnforcer.confine();
      initialQueueSize = tapeQueue.size();
      initializedEntryCount = 0;
      // With 2 entries at start, the first onAdd only counts. The second and every later add start
      // the service. With an empty queue, every add starts it.
      initialized = initialQueueSize == 0;
      tapeQueue.setListener(this);
    }

    void stopListeningTo(ObjectQueue<T> tapeQueue) {
      threadEnforcer.confine();
      tapeQueue.setListener(null);
    }

    @Override public void onAdd(ObjectQueue<T> queue, T entry) {
      threadEnforcer.confine();
      if (!initialized) {
        initializedEntryCount++;
        initialized = initializedEntryCount == initialQueueSize;
      }

      if (initialized) {
        queueServiceStarter.start("Task added to queue, enteringScope:" + enteringScope);
      }
    }

    @Override public void onRemove(ObjectQueue<T> queue) {
      threadEnforcer.confine();
    }
  }
}
