/*
 * Delegates pending-capture queue operations to a SQLite queue while letting only CaptureTask
 * entries in, and exposes monitoring reads backed by PendingCapturesSqliteStore. Stored rows carry
 * the capture's authorization id and time, and PendingCapturesConverter turns tasks into rows and
 * back through a Tape FileObjectQueue converter. PendingCapturesLogger watches the pending count
 * inside a Mortar scope and remotely logs a warning when captures pile up while the queue service
 * is not paused. The queue's monitor methods confine the caller to the main thread.
 */
package com.squareup.queue.sqlite;

import android.text.TextUtils;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.logging.RemoteLog;
import com.squareup.mortar.MortarScopes;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.tape.FileObjectQueue;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Times;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;
import com.squareup.queue.QueueRootModule;

public class PendingCapturesSqliteQueue extends DelegatingSqliteQueue<RetrofitTask> implements PendingCapturesMonitor {
  /**
   * Kept alongside the superclass copy so the pending count can come from the delegate's size
   * stream.
   */
  private final SqliteQueue<RetrofitTask> queueDelegate;
  private final PendingCapturesSqliteStore store;
  private final PendingCapturesConverter converter;
  private final ThreadEnforcer mainThreadEnforcer;

  public PendingCapturesSqliteQueue(SqliteQueue<RetrofitTask> queueDelegate,
      PendingCapturesSqliteStore store, FileObjectQueue.Converter<RetrofitTask> converter, @Main ThreadEnforcer mainThreadEnforcer) {
    super(queueDelegate);
    this.queueDelegate = queueDelegate;
    this.store = store;
    // The raw converter is wrapped here, so callers pass only the Tape converter.
    this.converter = new PendingCapturesConverter(converter);
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public Completable addAsync(RetrofitTask capture) {
    mainThreadEnforcer.confine();
    // Rejects anything that is not a CaptureTask before the delegate sees it, by throwing from
    // Preconditions.checkState.
    Preconditions.checkState(capture instanceof CaptureTask,
        "Pending captures queue only permits CaptureTask entries");
    return super.addAsync(capture);
  }

  @Override public Observable<Integer> pendingCapturesCount() {
    mainThreadEnforcer.confine();
    // Unlike the ripened count, which comes from the store, this count is the delegate queue's
    // size stream.
    return queueDelegate.sizeObservable();
  }

  @Override public Observable<Integer> ripenedPendingCapturesCount() {
    mainThreadEnforcer.confine();
    return store.ripenedCount();
  }

  @Override public Observable<Optional<RetrofitTask>> oldestPendingCapture() {
    mainThreadEnforcer.confine();
    // Each Optional row from the store is deserialized into a task; an empty Optional stays empty.
    return store.oldestEntry()
        .map(optional -> optional.map(converter::toQueueEntry));
  }

  @Override public Observable<java.util.List<BillHistory>> allPendingCapturesAsBillHistory(Res res) {
    mainThreadEnforcer.confine();
    // Starts from pendingCapturesCount() and composes it with SqliteQueues.convertStreamAndBuffer
    // over all stored entries, converting them with ToBillHistory.
    return pendingCapturesCount()
        .compose(
            SqliteQueues.convertStreamAndBuffer(store.allEntriesAsStream(),
                new SqliteQueues.ToBillHistory<>(res, converter)));
  }

  @Override public Single<Optional<BillHistory>> fetchTransaction(Res res, String authorizationId) {
    mainThreadEnforcer.confine();
    // Looked up by authorization id, the same id the converter stores for each capture.
    return store.fetchEntry(authorizationId)
        .map(optional -> optional.map(new SqliteQueues.ToBillHistory<>(res, converter)::apply));
  }

  /**
   * Remotely logs a warning whenever the pending captures queue holds at least
   * {@link #CLOGGED_COUNT} entries while the queue service is not paused.
   */
  public static class PendingCapturesLogger implements Scoped {
    /**
     * With 3, a count stream emitting 1, 2, 3, 4 reaches logClogged for 3 and 4 only.
     */
    private static final int CLOGGED_COUNT = 3;

    private final PendingCapturesMonitor pendingCapturesMonitor;
    private final QueueServiceStarter queueServiceStarter;
    private final Preference<Long> lastQueueServiceStart;

    @Inject PendingCapturesLogger(PendingCapturesMonitor pendingCapturesMonitor,
        QueueServiceStarter queueServiceStarter,
        @QueueRootModule.LastQueueServiceStart Preference<Long> lastQueueServiceStart) {
      this.pendingCapturesMonitor = pendingCapturesMonitor;
      this.queueServiceStarter = queueServiceStarter;
      this.lastQueueServiceStart = lastQueueServiceStart;
    }

    @Override public void onEnterScope(MortarScope scope) {
      // Every count at or above the threshold reaches logClogged, so the warning repeats on each
      // such emission; the subscription is disposed when the scope exits.
      MortarScopes.disposeOnExit(scope,
          pendingCapturesMonitor.pendingCapturesCount()
              .filter(count -> count >= CLOGGED_COUNT)
              .subscribe(this::logClogged));
    }

    /**
     * Nothing to release here, because disposeOnExit already ends the subscription.
     */
    @Override public void onExitScope() {
    }

    private void logClogged(int pendingCapturesCount) {
      if (queueServiceStarter.isPaused()) {
        // A paused queue is not logged.
        return;
      }

      long lastStart = lastQueueServiceStart.get();
      // A stored -1 means the queue service has never started and prints as NEVER; any other value
      // is read as epoch milliseconds and formatted as ISO 8601.
      String lastStartString = lastStart != -1
          ? Times.asIso8601(new Date(lastStart))
          : "NEVER";

      RemoteLog.w(new IllegalStateException(
          "Clogged capture queue, size=" + pendingCapturesCount + ", last queue start=" + lastStartString));
    }
  }

  /**
   * Turns capture tasks into PendingCapturesEntry rows keyed by authorization id and time, and
   * deserializes rows back into tasks.
   */
  public final static class PendingCapturesConverter implements SqliteQueueConverter<PendingCapturesEntry, RetrofitTask> {

    FileObjectQueue.Converter<RetrofitTask> converter;

    public PendingCapturesConverter(FileObjectQueue.Converter<RetrofitTask> converter) {
      this.converter = converter;
    }

    // Encapsulates the details of converting each RetrofitTask to a PendingCapturesEntry
    @Override public PendingCapturesEntry toStoreEntry(RetrofitTask pendingCapture) {
      // Declared outside the try so the error message can report whether serialization had
      // finished.
      byte[] bytes = null;

      try {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        converter.toStream(pendingCapture, byteArrayOutputStream);
        bytes = byteArrayOutputStream.toByteArray();

        // The cast happens only after serialization, so a task of another type fails here with
        // bytes already set; its message reads, for example, "Unable to cast entry as CaptureTask:
        // pending capture task authorization id none, pending capture task timestamp 0, bytes =
        // non-null".
        CaptureTask captureTask = (CaptureTask) pendingCapture;
        return PendingCapturesEntry.newPendingCapturesEntry(captureTask.getAuthorizationId(),
            captureTask.getTime(), bytes);
      } catch (IOException e) {
        throw new RuntimeException(captureTaskMessage(pendingCapture, bytes,
            "Unable to convert pending capture task to stream"), e);
      } catch (NullPointerException e) {
        throw new RuntimeException(captureTaskMessage(pendingCapture, bytes,
            "Unable to convert pending capture task to entry"), e);
      } catch (ClassCastException e) {
        throw new RuntimeException(captureTaskMessage(pendingCapture, bytes,
            "Unable to cast entry as CaptureTask"), e);
      }
    }

    @Override public RetrofitTask toQueueEntry(PendingCapturesEntry pendingCapturesEntry) {
      try {
        return converter.from(pendingCapturesEntry.data());
      } catch (IOException e) {
        throw new RuntimeException(pendingCapturesEntry.logAs("Unable to convert entry to pending capture task"), e);
      }
    }

    @Override public List<RetrofitTask> toQueueEntries(List<? extends PendingCapturesEntry> storeEntries) {
      List<RetrofitTask> result = new ArrayList<>();
      for (PendingCapturesEntry entry : storeEntries) {
        try {
          RetrofitTask task = converter.from(entry.data());
          // Rows that deserialize to null are dropped; any IOException aborts the whole
          // conversion.
          if (task != null) {
            result.add(task);
          }
        } catch (IOException e) {
          throw new RuntimeException(entry.logAs("Unable to convert entry to pending capture task"), e);
        }
      }
      return result;
    }

    private String captureTaskMessage(RetrofitTask pendingCapture, byte[] bytes, String reason) {
      // A null task gets its own message without the reason, id or timestamp.
      if (pendingCapture == null) {
        return String.format(Locale.US, "Unable to create entry from null pending capture task: bytes = %s",
            bytes != null ? "non-null" : "null");
      }
      return String.format(Locale.US,
          "%s: pending capture task authorization id %s, pending capture task timestamp %d, bytes = %s",
          reason, idOf(pendingCapture), timeOf(pendingCapture), bytes != null ? "non-null" : "null");
    }

    /**
     * Tasks that are not CaptureTask, and capture tasks with a null or empty authorization id, are
     * reported as "none".
     */
    String idOf(RetrofitTask task) {
      if (task instanceof CaptureTask) {
        String id = ((CaptureTask) task).getAuthorizationId();
        return !TextUtils.isEmpty(id) ? id : "none";
      }

      return "none";
    }

    long timeOf(RetrofitTask task) {
      if (!(task instanceof CaptureTask)) {
        return 0;
      }
      CaptureTask captureTask = (CaptureTask) task;
      return captureTask.getTime();
    }
  }
}
