package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/** Watches the authorized payments whose capture is still queued. */
public interface PendingCapturesMonitor {
  /** How many captures are queued, emitted again on each change. */
  Observable<Integer> pendingCapturesCount();

  /** How many queued captures are old enough to be sent (ripened). */
  Observable<Integer> ripenedPendingCapturesCount();

  /** The capture that has waited longest, or empty. */
  Observable<Optional<RetrofitTask>> oldestPendingCapture();

  /** Every queued capture as a bill, oldest first. */
  Observable<List<BillHistory>> allPendingCapturesAsBillHistory(Res res);

  /** The queued capture with this authorization id, as a bill, or empty. */
  Single<Optional<BillHistory>> fetchTransaction(Res res, String authorizationId);
}
