package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/** Watches the payments taken locally and waiting in the tasks queue. */
public interface LocalPaymentsMonitor {
  /** How many local payments are queued, emitted again on each change. */
  Observable<Integer> localPaymentsCount();

  /** How many queued local payments are old enough to be sent (ripened). */
  Observable<Integer> ripenedLocalPaymentsCount();

  /** Every queued local payment as a bill, oldest first. */
  Observable<List<BillHistory>> allLocalPaymentsAsBillHistory(Res res);

  /** The queued local payment with this id, as a bill, or empty. */
  Single<Optional<BillHistory>> fetchTransaction(Res res, String transactionId);
}
