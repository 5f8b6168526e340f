package com.squareup.queue.sqlite;

import com.squareup.payment.offline.StoreAndForwardTask;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.tape.FileObjectQueue.Converter;

import io.reactivex.Completable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.squareup.queue.sqlite.SqliteQueues.EMPTY_ID;
import static com.squareup.queue.sqlite.SqliteQueues.EMPTY_TIME;
import static com.squareup.queue.sqlite.StoreAndForwardEntry.newStoreAndForwardEntry;
import static com.squareup.util.Preconditions.checkState;

/**
 * Queue of RetrofitTask that accepts only StoreAndForwardTask instances on add. Every other
 * operation is delegated unchanged.
 */
public class StoreAndForwardSqliteQueue extends DelegatingSqliteQueue<RetrofitTask<?>> {
  public StoreAndForwardSqliteQueue(SqliteQueue<RetrofitTask<?>> queueDelegate) {
    super(queueDelegate);
  }

  @Override public Completable addAsync(RetrofitTask<?> storeAndForwardTask) {
    // The check runs when addAsync is called, so a wrong task type throws at the call site and not
    // through the returned Completable.
    checkState(storeAndForwardTask instanceof StoreAndForwardTask,
        "StoreAndForward queue only permits StoreAndForwardTask entries");
    return super.addAsync(storeAndForwardTask);
  }

  public static final class StoreAndForwardConverter
      implements SqliteQueueConverter<StoreAndForwardEntry, RetrofitTask<?>> {
    Converter<RetrofitTask<?>> converter;

    public StoreAndForwardConverter(Converter<RetrofitTask<?>> converter) {
      this.converter = converter;
    }

    @Override public StoreAndForwardEntry toStoreEntry(RetrofitTask<?> storeAndForward) {
      // bytes stays null until serialization finishes, so the failure message shows whether the
      // stream was written.
      byte[] bytes = null;
      try {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        converter.toStream(storeAndForward, bos);
        bytes = bos.toByteArray();
        // The entry gets a null id and a time of 0, so only the serialized bytes describe the
        // task.
        return newStoreAndForwardEntry( //
          null, 0L, bytes);
      } catch (IOException e) {
        throw new RuntimeException(
            storeAndForwardTaskMessage(storeAndForward, bytes, "Unable to convert store and forward task to stream"), e);
      } catch (NullPointerException e) {
        throw new RuntimeException(
            storeAndForwardTaskMessage(storeAndForward, bytes, "Unable to convert store and forward task to entry"), e);
      } catch (ClassCastException e) {
        throw new RuntimeException(
            storeAndForwardTaskMessage(storeAndForward, bytes, "Unable to cast entry as StoreAndForwardTask"), e);
      }
    }

    @Override public RetrofitTask<?> toQueueEntry(StoreAndForwardEntry storeAndForwardEntry) {
      try {
        // Unlike toQueueEntries, a null result from the converter is returned as is.
        return converter.from(storeAndForwardEntry.data());
      } catch (IOException e) {
        throw new RuntimeException( //
            storeAndForwardEntry.logAs("Unable to convert entry to store and forward task"), e);
      }
    }

    @Override public List<RetrofitTask<?>> toQueueEntries(
        List<? extends StoreAndForwardEntry> storeAndForwardEntries) {
      List<RetrofitTask<?>> queueEntries = new ArrayList<>();
      for (StoreAndForwardEntry storeAndForwardEntry : storeAndForwardEntries) {
        try {
          // Null results are skipped, so the output can be shorter than the input. An IOException
          // on any one entry aborts the whole batch.
          RetrofitTask<?> queueEntry = converter.from(storeAndForwardEntry.data());
          if (queueEntry != null) {
            queueEntries.add(queueEntry);
          }
        } catch (IOException e) {
          throw new RuntimeException( //
              storeAndForwardEntry.logAs("Unable to convert entry to store and forward task"), e);
        }
      }
      return queueEntries;
    }

    private String storeAndForwardTaskMessage(RetrofitTask<?> storeAndForward, byte[] bytes, String message) {
      // A null task has no id or time to report, so only the state of bytes is logged.
      if (storeAndForward == null) {
        return String.format(Locale.US, //
            "Unable to create entry from null store and forward task: bytes = %s",
            bytes != null ? "non-null" : "null");
      } else {
        return String.format(Locale.US, //
            "%s: store and forward task id %s, store and forward task timestamp %d, bytes = %s",
            message, idOf(storeAndForward), timeOf(storeAndForward), bytes != null ? "non-null" : "null");
      }
    }

    /**
     * Always EMPTY_ID and EMPTY_TIME, so error messages show "none" and 0 for every task.
     */
    String idOf(RetrofitTask<?> task) {
      return EMPTY_ID;
    }

    long timeOf(RetrofitTask<?> task) {
      return EMPTY_TIME;
    }
  }
}
