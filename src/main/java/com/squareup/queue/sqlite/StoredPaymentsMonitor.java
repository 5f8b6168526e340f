package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Watches the payments stored offline to be forwarded later. A payment stored more than once
 * counts once (distinct by its unique key).
 */
public interface StoredPaymentsMonitor {
  Observable<Integer> distinctStoredPaymentsCount();

  /** Every distinct stored payment as a bill, oldest first. */
  Observable<List<BillHistory>> allDistinctStoredPaymentsAsBillHistory(Res res);

  Observable<List<String>> allDistinctStoredPaymentIds();

  /** The payment that has waited longest, or empty. */
  Observable<Optional<StoredPayment>> oldestStoredPayment();

  /** The stored payment with this id, as a bill, or empty. */
  Single<Optional<BillHistory>> fetchTransaction(Res res, String id);
}
