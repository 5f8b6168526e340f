/*
 * Wraps a SQLite-backed queue of RetrofitTask entries: queue operations pass through the
 * superclass to the delegate, while local-payment queries are answered by a separate store. Each
 * query method first confines the caller to the main thread and then returns a stream or single
 * built from the store. Bill history results are built by a ToBillHistory made from the caller's
 * Res and the shared converter.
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

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class TasksSqliteQueue extends DelegatingSqliteQueue<RetrofitTask> implements
        LocalPaymentsMonitor {

    private final TasksSqliteStore store;
    private final TasksConverter converter;
    private final ThreadEnforcer mainThreadEnforcer;

    public TasksSqliteQueue(SqliteQueue<RetrofitTask> queueDelegate, TasksSqliteStore store,
            TasksConverter converter, @Main ThreadEnforcer mainThreadEnforcer) {
        super(queueDelegate);
        this.store = store;
        this.converter = converter;
        this.mainThreadEnforcer = mainThreadEnforcer;
    }

    /**
     * Adds no behavior of its own; entries go to the wrapped queue exactly as the superclass sends
     * them.
     */
    @Override public Completable addAsync(RetrofitTask entry) {
        return super.addAsync(entry);
    }

    @Override public Observable<Integer> localPaymentsCount() {
        // Each monitor method starts with this check, so calls from other threads are meant to be
        // rejected before the store is touched.
        mainThreadEnforcer.confine();
        return store.localPaymentsCount();
    }

    @Override public Observable<Integer> ripenedLocalPaymentsCount() {
        mainThreadEnforcer.confine();
        return store.ripenedLocalPaymentsCount();
    }

    @Override
    public Observable<List<BillHistory>> allLocalPaymentsAsBillHistory(Res res) {
        mainThreadEnforcer.confine();
        // The count stream is the driver here: it is composed with
        // SqliteQueues.convertStreamAndBuffer, which is given the store's entry stream and the
        // converter. Calling localPaymentsCount repeats the main-thread check, which passes
        // because we are already confined.
        return localPaymentsCount().compose(
                SqliteQueues.convertStreamAndBuffer(store.allLocalPaymentEntriesAsStream(),
                        new SqliteQueues.ToBillHistory<>(res, converter))
        );
    }

    @Override
    public Single<Optional<BillHistory>> fetchTransaction(Res res, String transactionId) {
        mainThreadEnforcer.confine();
        // The inner map works on the Optional returned by the store, so conversion is applied only
        // to the wrapped entry, with a new ToBillHistory built per call.
        return store.fetchEntry(transactionId)
                .map(o -> o.map((new SqliteQueues.ToBillHistory<>(res, converter))::apply));
    }
}
