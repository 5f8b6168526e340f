package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.StoreAndForwardPaymentTaskConverter;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.queue.sqlite.SqliteQueues.ToBillHistory;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.tape.ObjectQueue.Listener;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.squareup.queue.sqlite.SqliteQueues.convertStreamAndBuffer;
import static com.squareup.queue.sqlite.StoredPaymentsEntry.newStoredPaymentsEntry;
import static com.squareup.util.rx2.Rx2BlockingSupport.getValueOrDefault;

/**
 * SQLite-backed stored-payments queue serving both the blocking StoredPaymentsQueue calls and the
 * reactive monitor. Distinct, oldest and fetch queries read the store directly; queue operations
 * go through the delegate.
 */
public class StoredPaymentsSqliteQueue extends DelegatingSqliteQueue<StoredPayment>
    implements StoredPaymentsQueue, StoredPaymentsMonitor {

  private final StoredPaymentsSqliteStore store;
  private final StoredPaymentsConverter converter;

  public StoredPaymentsSqliteQueue(SqliteQueue<StoredPayment> queueDelegate,
      StoredPaymentsSqliteStore store, StoreAndForwardPaymentTaskConverter converter) {
    super(queueDelegate);
    this.store = store;
    this.converter = new StoredPaymentsConverter(converter);
  }

  @Override public Observable<Integer> distinctStoredPaymentsCount() {
    return store.distinctCount();
  }

  @Override
  public Observable<List<BillHistory>> allDistinctStoredPaymentsAsBillHistory(final Res res) {
    Observable<Integer> size = distinctStoredPaymentsCount();
    // Each new distinct count restarts the stream and emits a single list of that many bills. A
    // count of 0 emits an empty list.
    return size.compose(convertStreamAndBuffer( //
      store.allDistinctEntriesAsStream(), new ToBillHistory<>(res, converter)));
  }

  @Override public Observable<List<String>> allDistinctStoredPaymentIds() {
    return store.allDistinctEntryIds();
  }

  @Override public Observable<Optional<StoredPayment>> oldestStoredPayment() {
    return store.oldestEntry().map(storedPaymentsEntryOptional -> //
        storedPaymentsEntryOptional.map(converter::toQueueEntry));
  }

  @Override public Single<Optional<BillHistory>> fetchTransaction(final Res res, String id) {
    return store.fetchEntry(id)
        .map(entryOptional -> entryOptional.map((new ToBillHistory<>(res, converter))::apply));
  }

  //region StoredPaymentsQueue methods

  @Override public Observable<Optional<StoredPayment>> readAllAsStream() {
    // Only the first count is used. With a count of 3, the stream emits the first 3 entries and
    // then completes, even if more are added meanwhile.
    Observable<Integer> sizeObservable = store.count().take(1);
    return sizeObservable.flatMap(size -> //
      store.allEntriesAsStream() //
        .map(storedPaymentsEntry -> Optional.ofNullable(converter.toQueueEntry(storedPaymentsEntry))) //
        .take(size));
  }

  @Override public void close() {
    // The close is started and not awaited; its result is ignored.
    closeAsync().subscribe();
  }

  @Override public int size() {
    // Blocks until a size is available. 0 is the default passed in.
    return getValueOrDefault(sizeObservable(), 0);
  }

  @Override public void add(StoredPayment storedPayment) {
    // Each add and remove runs to completion and is not cancelled by a later call.
    addAsync(storedPayment).subscribe();
  }

  @Override public void remove() {
    removeFirst().subscribe();
  }

  @Override public StoredPayment peek() {
    // Blocks until peekFirst emits. Returns null when there is no first entry.
    return peekFirst().blockingFirst().getValueOrNull();
  }

  @Override public void setListener(Listener<StoredPayment> listener) {
    // Listeners are not supported on this queue; this always throws.
    throw new RuntimeException("Calling setListener on an Sqlite queue");
  }

  //endregion

  public static final class StoredPaymentsConverter
      implements SqliteQueueConverter<StoredPaymentsEntry, StoredPayment> {
    private final StoreAndForwardPaymentTaskConverter converter;

    public StoredPaymentsConverter(StoreAndForwardPaymentTaskConverter converter) {
      this.converter = converter;
    }

    @Override public StoredPaymentsEntry toStoreEntry(final StoredPayment storedPayment) {
      byte[] bytes = null;
      try {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        converter.toStream(storedPayment, bos);
        bytes = bos.toByteArray();
        // Unlike the store-and-forward entry, this one records the payment's unique key and time
        // alongside the bytes.
        return newStoredPaymentsEntry( //
            storedPayment.getUniqueKey(), storedPayment.getTime(), bytes);
      } catch (IOException e) {
        throw new RuntimeException(
            storedPaymentMessage(storedPayment, bytes, "Unable to convert stored payment to stream"), e);
      } catch (NullPointerException e) {
        // Covers a null storedPayment as well as failures while serializing or building the entry.
        throw new RuntimeException(
            storedPaymentMessage(storedPayment, bytes, "Unable to convert stored payment to entry"), e);
      }
    }

    @Override public StoredPayment toQueueEntry(StoredPaymentsEntry storedPaymentsEntry) {
      try {
        return converter.from(storedPaymentsEntry.data());
      } catch (IOException e) {
        throw new RuntimeException(
            storedPaymentsEntry.logAs("Unable to convert entry to stored payment"), e);
      }
    }

    @Override public List<StoredPayment> toQueueEntries(
        List<? extends StoredPaymentsEntry> storedPaymentsEntries) {
      List<StoredPayment> queueEntries = new ArrayList<>();
      for (StoredPaymentsEntry storedPaymentsEntry : storedPaymentsEntries) {
        try {
          // Null results are skipped. An IOException on any entry fails the whole batch.
          StoredPayment queueEntry = converter.from(storedPaymentsEntry.data());
          if (queueEntry != null) {
            queueEntries.add(queueEntry);
          }
        } catch (IOException e) {
          throw new RuntimeException(
              storedPaymentsEntry.logAs("Unable to convert entry to stored payment"), e);
        }
      }
      return queueEntries;
    }

    private String storedPaymentMessage(final StoredPayment storedPayment, byte[] bytes, String message) {
      // With no payment there is no key or time to log, so only the state of bytes is reported.
      if (storedPayment == null) {
        return String.format(Locale.US, //
            "Unable to create entry from null stored payment: bytes = %s",
            bytes != null ? "non-null" : "null");
      } else {
        return String.format(Locale.US, //
            "%s: stored payment unique key %s, stored payment timestamp %d, bytes = %s", //
            message, storedPayment.getUniqueKey(), storedPayment.getTime(),
            bytes != null ? "non-null" : "null");
      }
    }
  }
}
