/*
 * Adds local-payment monitoring on top of a delegated SQLite queue: queue operations go to the
 * delegate, while the monitor methods read counts and entries from LocalPaymentSqliteStore and
 * turn entries into BillHistory through LocalPaymentConverter. Each monitor method must be called
 * on the main thread.
 */
package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class LocalPaymentsSqliteQueue extends DelegatingSqliteQueue<RetrofitTask> implements LocalPaymentsMonitor {
  private final LocalPaymentSqliteStore store;
  private final LocalPaymentConverter converter;
  private final ThreadEnforcer mainThreadEnforcer;

  public LocalPaymentsSqliteQueue(SqliteQueue<RetrofitTask> queueDelegate,
      LocalPaymentSqliteStore store, LocalPaymentConverter converter, @Main ThreadEnforcer mainThreadEnforcer) {
    super(queueDelegate);
    this.store = store;
    this.converter = converter;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public Observable<Integer> localPaymentsCount() {
    mainThreadEnforcer.confine();
    return store.count();
  }

  @Override public Observable<Integer> ripenedLocalPaymentsCount() {
    mainThreadEnforcer.confine();
    return store.ripenedCount();
  }

  @Override public Observable<List<BillHistory>> allLocalPaymentsAsBillHistory(Res res) {
    mainThreadEnforcer.confine();
    // Starts from localPaymentsCount() and composes it with SqliteQueues.convertStreamAndBuffer
    // over the store's stream of all entries, converting them with ToBillHistory.
    return localPaymentsCount()
        .compose(
            SqliteQueues.convertStreamAndBuffer(store.allLocalPaymentEntriesAsStream(),
                new SqliteQueues.ToBillHistory<>(res, converter)));
  }

  @Override public Single<Optional<BillHistory>> fetchTransaction(Res res, String uuid) {
    mainThreadEnforcer.confine();
    // An empty Optional stays empty; a found entry is converted to BillHistory, with a new
    // ToBillHistory built for each emission.
    return store.fetchEntry(uuid)
        .map(optionalEntry -> optionalEntry.map(new SqliteQueues.ToBillHistory<>(res, converter)::apply));
  }
}
