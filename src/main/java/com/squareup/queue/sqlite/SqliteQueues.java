package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.queue.PendingPayment;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.List;

import static java.util.Collections.emptyList;

public final class SqliteQueues {
  static final long EMPTY_TIME = 0L;
  static final String EMPTY_ID = "none";

  /** Convert an observable into a stream that is buffered at the value specified by the upstream. */
  static <T, R> ObservableTransformer<Integer, List<R>> convertStreamAndBuffer(
      final Observable<T> stream, final Function<T, R> converter) {
    return new ObservableTransformer<Integer, List<R>>() {
      @Override public ObservableSource<List<R>> apply(Observable<Integer> upstream) {
        // switchMap drops the previous buffered stream whenever upstream emits a new size, so only
        // the latest size is used.
        return upstream.switchMap(new Function<Integer, ObservableSource<List<R>>>() {
          @Override
          public ObservableSource<List<R>> apply(Integer size) {
            // A size of zero or less emits one empty list instead of buffering, because RxJava's
            // buffer() rejects a count below 1.
            return size > 0 ? stream.map(converter).buffer(size) : Observable.just(emptyList());
          }
        });
      }
    };
  }

  private SqliteQueues() {
    // Only static helpers live here; creating an instance, even by reflection, fails.
    throw new AssertionError();
  }

  static final class ToBillHistory<S extends QueueStoreEntry, Q> implements Function<S, BillHistory> {
    private final Res res;
    private final SqliteQueueConverter<S, Q> converter;

    ToBillHistory(Res res, SqliteQueueConverter<S, Q> converter) {
      this.res = res;
      this.converter = converter;
    }

    @Override public BillHistory apply(S entry) {
      Q queueEntry = converter.toQueueEntry(entry);
      // Q must be a PendingPayment at runtime, or this cast throws ClassCastException.
      return ((PendingPayment) queueEntry).asBill(res);
    }
  }
}
