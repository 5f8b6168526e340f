/*
 * Keeps the stored map of forwarded payments, keyed by unique key, in step with the server by
 * polling its bill status endpoint on the main thread. Entering the scope starts a
 * self-rescheduling task that runs updateStatus every ten seconds, and each OnPaymentsForwarded
 * bus event schedules an extra update five seconds later. Each update asks about every pending key
 * in one request, applies each returned result to its stored payment, keeps those still pending,
 * and moves finished ones to the processed relay. The preference is written and the behavior relay
 * published from the same map, and the requestingStatus flag keeps a second request from starting
 * while one is in flight.
 */
package com.squareup.payment.offline;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.badbus.BadBus;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.logging.RemoteLog;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.store_and_forward.bills.BillProcessingResult;
import com.squareup.protos.client.store_and_forward.bills.GetBillsStatusRequest;
import com.squareup.protos.client.store_and_forward.bills.GetBillsStatusResponse;
import com.squareup.protos.queuebert.model.PaymentResult;
import com.squareup.server.bills.StoreAndForwardBillService;
import com.squareup.settings.Preferences;
import com.squareup.thread.Main;
import com.squareup.thread.executor.MainThread;
import com.squareup.user.UserId;
import com.squareup.util.Optional;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/**
 * Asks the server for status updates on pending forwarded payments.
 *
 * The results are stashed in a preference file, so our view of the payment statuses is
 * updated as they change rather than queried when rendering.
 *
 * We poll for updates every so often, and post a {@link Bills.BillIdChanged} when a bill's
 * id changes. We remove these entries once the server gives us a definitive status.
 */
public class ForwardedPaymentManager implements Scoped {
  /**
   * Marker event on the bus; while the manager is in scope, each one schedules an extra status
   * update after FIRST_UPDATE_TIMEOUT_MILLIS.
   */
  public static class OnPaymentsForwarded {}

  /** A timeout to leave between when a payment is received and the first time we ping the server. */
  static final long FIRST_UPDATE_TIMEOUT_MILLIS = 5_000;
  /** A timeout to leave between checking the statuses for updates. */
  static final long UPDATE_INTERVAL_MILLIS = 10_000;

  /**
   * Seed value for forwardedPaymentsRelay, so subscribers see an empty collection, and a count of
   * 0, before anything is published.
   */
  static final List<ForwardedPayment> EMPTY_FORWARDED_PAYMENTS = Collections.emptyList();

  /**
   * Holds the status requests; it is tied to the scope in onEnterScope, so exiting the scope
   * disposes any request still running.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final Scheduler mainScheduler;
  private final MainThread mainThread;
  private final BadBus badBus;
  private final StoreAndForwardBillService storeAndForwardBillService;

  /**
   * Persisted map from unique key to payment; updates read it, work on a copy, and write the copy
   * back.
   */
  private final Preference<Map<String, ForwardedPayment>> forwardedPayments;

  /**
   * Runs an update, then schedules itself again, giving a poll every 10 seconds until onExitScope
   * cancels it; updateStatus returns at once because the request is asynchronous, so the delay
   * starts right away.
   */
  private final Runnable updateStatusTask = new Runnable() {
    @Override public void run() {
      updateStatus();
      mainThread.executeDelayed(updateStatusTask, UPDATE_INTERVAL_MILLIS);
    }
  };

  // Prevent multiple concurrent requests for status from happening
  private boolean requestingStatus;
  /**
   * Replays the most recently published collection to each new subscriber; updateStatus publishes
   * to it on success and on failure, and keysToQuery publishes after removing a finished payment.
   */
  private final BehaviorRelay<Collection<ForwardedPayment>> forwardedPaymentsRelay;
  /**
   * Emits batches of payments that left the pending state; it keeps no last value, so only
   * subscribers present at the time see a batch.
   */
  private final PublishRelay<Collection<ForwardedPayment>> onProcessedForwardedPaymentsRelay;

  /**
   * Set on exit so that a successful response arriving afterwards does not write the preference or
   * the relays.
   */
  private boolean destroyed; // Don't rely on Disposables in onExitScope

  /**
   * Takes the preference directly; the injected constructor below resolves it for a user id and
   * delegates here.
   */
  public ForwardedPaymentManager(Scheduler mainScheduler, MainThread mainThread,
      BadBus badBus, StoreAndForwardBillService storeAndForwardBillService,
      Preference<Map<String, ForwardedPayment>> forwardedPayments) {
    this.mainScheduler = mainScheduler;
    this.mainThread = mainThread;
    this.badBus = badBus;
    this.storeAndForwardBillService = storeAndForwardBillService;
    this.forwardedPayments = forwardedPayments;
    forwardedPaymentsRelay = BehaviorRelay.createDefault(EMPTY_FORWARDED_PAYMENTS);
    onProcessedForwardedPaymentsRelay = PublishRelay.create();
  }

  /**
   * Looks up the preference for the given user id, so each user's forwarded payments are stored
   * and polled separately.
   */
  @Inject public ForwardedPaymentManager(@Main Scheduler mainScheduler, MainThread mainThread,
      BadBus badBus, StoreAndForwardBillService storeAndForwardBillService,
      ForwardedPaymentsProvider forwardedPaymentsProvider,
      @UserId String userId) {
    this(mainScheduler, mainThread, badBus, storeAndForwardBillService,
        forwardedPaymentsProvider.getForwardedPayments(userId));
  }

  /**
   * Counts each published collection and drops repeats, so a poll that changes statuses but not
   * the number of stored payments emits nothing.
   */
  public Observable<Integer> forwardedPaymentsCount() {
    return forwardedPaymentsRelay
        .subscribeOn(mainScheduler)
        .map(Collection::size)
        .distinctUntilChanged();
  }

  public Observable<Collection<ForwardedPayment>> allForwardedPayments() {
    return forwardedPaymentsRelay
        .subscribeOn(mainScheduler);
  }

  /**
   * Turns each published collection into a list of unique keys in the collection's iteration
   * order; a payment with no result contributes a null key.
   */
  public Observable<Collection<String>> allForwardedPaymentIds() {
    return allForwardedPayments()
        .flatMap(forwardedPayments ->
            Observable.fromIterable(forwardedPayments)
                .map(ForwardedPayment::getUniqueKey)
                .toList().toObservable());
  }

  /**
   * Emits collection of ForwardedPayments that are removed when status is updated
   */
  public Observable<Collection<ForwardedPayment>> onProcessedForwardedPayments() {
    // Empty batches are dropped, because updateStatus publishes a batch on every successful
    // response even when no payment finished.
    return onProcessedForwardedPaymentsRelay
        .subscribeOn(mainScheduler)
        .filter(forwardedPayments -> !forwardedPayments.isEmpty());
  }

  public Observable<Collection<String>> onProcessedForwardedPaymentIds() {
    return onProcessedForwardedPayments()
        .flatMap(forwardedPayments ->
            Observable.fromIterable(forwardedPayments)
                .map(ForwardedPayment::getUniqueKey)
                .toList().toObservable());
  }

  /**
   * Resolves from the latest relay value only: take(1) ends the stream after the current
   * collection, which always exists because the relay has a default.
   */
  public Single<Optional<ForwardedPayment>> forwardedPaymentWithId(String id) {
    return ForwardedPaymentsKt.maybeForwardedPaymentWithId(
        allForwardedPayments().take(1).singleOrError(),
        id
    );
  }

  /**
   * Subscribes to forward events, ties the request disposables to the scope, then runs the poll
   * task at once, which also schedules the next run.
   */
  @Override public void onEnterScope(MortarScope scope) {
    // Each time we forward a payment, query the server for status information
    MortarScopes.disposeOnExit(scope, badBus.events(OnPaymentsForwarded.class)
        .subscribe(event -> onPaymentsForwarded()));

    MortarScopes.disposeOnExit(scope, disposables);
    updateStatusTask.run();
  }

  /**
   * Stops the recurring poll; the destroyed flag makes a successful response that still arrives a
   * no-op.
   */
  @Override public void onExitScope() {
    destroyed = true;
    mainThread.cancel(updateStatusTask);
  }

  /**
   * Sends one request for every pending key. For example, with key a pending and key b finished,
   * keysToQuery removes b and the request asks only about a.
   */
  public void updateStatus() {
    if (requestingStatus) {
      return;
    }

    List<String> uniqueKeys = keysToQuery();
    // Null means the stored map is empty; an empty list, when every payment was skipped, still
    // goes to the server.
    if (uniqueKeys == null) {
      return;
    }

    GetBillsStatusRequest request = new GetBillsStatusRequest.Builder()
        .client_id(uniqueKeys)
        .build();

    // Cleared when the response is applied or fails, so overlapping calls from the poll and from
    // forward events do not stack up requests.
    requestingStatus = true;

    disposables.add(storeAndForwardBillService.getBillsStatus(request)
        .successOrFailure()
        .subscribe(successOrFailure -> successOrFailure.handle(handled -> {
          if (destroyed) {
            return;
          }

          // Works on a mutable copy so the preference is written once, after every result is
          // applied.
          Map<String, ForwardedPayment> updated = Preferences.toMutableMap(forwardedPayments);

          List<Result> filtered = new ArrayList<>();
          List<ForwardedPayment> newlyProcessed = new ArrayList<>();

          getResults(handled, filtered);

          for (Result result : filtered) {
            update(updated, result, newlyProcessed);
          }

          // Published before the preference is written, so processed-payment subscribers run while
          // the stored map and the count still hold the old entries.
          onProcessedForwardedPaymentsRelay.accept(newlyProcessed);

          forwardedPayments.set(updated);
          // Publishes the values of the same map that was just stored.
          forwardedPaymentsRelay.accept(updated.values());
          requestingStatus = false;
          Timber.tag("ForwardedPaymentManager").d("Payment/Bill status update complete");
        }, failure -> {
          // Republish the cached payments on failure
          forwardedPaymentsRelay.accept(forwardedPayments.get().values());
          // The stored map is unchanged on failure, so the next poll asks about every key again.
          requestingStatus = false;
        })));
  }

  /**
   * Wraps each server result; results for keys that are no longer stored are skipped later by
   * update.
   */
  private void getResults(GetBillsStatusResponse handled, List<Result> filtered) {
    for (BillProcessingResult result : handled.bill_processing_result) {
      filtered.add(new Result(result));
    }
  }

  /**
   * Applies one result. A still-pending payment replaces its entry; a finished one is removed, and
   * the entry that was stored, still carrying its previous result, goes into newlyProcessed. For a
   * bill, status PROCESSING keeps it, COMPLETED or FAILED removes it.
   */
  private void update(Map<String, ForwardedPayment> updated, Result result,
      List<ForwardedPayment> newlyProcessed) {
    String uniqueKey = result.getUniqueKey();
    Timber.tag("ForwardedPaymentManager").d("Payment/Bill status update for %s: %s", uniqueKey, result);

    ForwardedPayment oldPayment = updated.get(uniqueKey);
    if (oldPayment == null) {
      return; // Maybe it changed under us; don't update a payment that's no longer there.
    }
    // A V1 payment converts the bill result to a PaymentResult first; a bills payment takes it as
    // is.
    ForwardedPayment newPayment = result.addTo(oldPayment);

    // Checked before the put or remove, so listeners learn of a new id even when the payment
    // leaves the map in this same update.
    replaceBillIdIfChanged(oldPayment, newPayment);

    if (newPayment.isPending()) {
      updated.put(uniqueKey, newPayment);
    } else {
      ForwardedPayment removed = updated.remove(uniqueKey);
      if (removed != null) {
        newlyProcessed.add(removed);
      }
    }
  }

  /**
   * Posts BillIdChanged when the history id differs, for example when a bill result carries an id
   * pair different from the bill's own id used before any result.
   */
  private void replaceBillIdIfChanged(ForwardedPayment oldPayment, ForwardedPayment newPayment) {
    BillHistoryId oldId = oldPayment.getBillId();
    BillHistoryId newId = newPayment.getBillId();

    if (!newId.equals(oldId)) {
      badBus.post(new Bills.BillIdChanged(oldId, newId));
    }
  }

  /**
   * Returns null for an empty store, otherwise the keys of pending payments. Payments without a
   * key are skipped but kept; a stored payment that is already finished is removed, published as
   * processed, and the map is written back right away.
   */
  private List<String> keysToQuery() {
    // Collects the keys to query, dropping payments that are no longer pending
    Map<String, ForwardedPayment> updated = forwardedPayments.get();
    if (updated.isEmpty()) {
      return null;
    }

    List<String> keys = new ArrayList<>();
    // Iterates over a copy of the values because the loop removes entries from the map.
    for (ForwardedPayment forwardedPayment : new ArrayList<>(updated.values())) {
      if (forwardedPayment.getUniqueKey() == null) {
        continue;
      }

      if (!forwardedPayment.isPending()) {
        RemoteLog.w(new IllegalStateException("Non-pending payment found in "
          + getClass().getName()));
        ForwardedPayment removed = updated.remove(forwardedPayment.getUniqueKey());
        if (removed != null) {
          onProcessedForwardedPaymentsRelay.accept(Collections.singletonList(removed));
        }
        forwardedPayments.set(updated);
        forwardedPaymentsRelay.accept(updated.values());
        continue;
      }

      keys.add(forwardedPayment.getUniqueKey());
    }

    return keys;
  }

  /**
   * Delays the first check after a forward by five seconds; going through updateStatus means it is
   * skipped while a request is running.
   */
  void onPaymentsForwarded() {
    mainThread.executeDelayed(this::updateStatus, FIRST_UPDATE_TIMEOUT_MILLIS);
  }

  /**
   * Pairs a server result with the key of its stored payment. Only the bill result is ever set,
   * through the constructor, so getUniqueKey, addTo and toString take their bill branch.
   */
  private static class Result {
    final PaymentResult paymentResult = null;

    final BillProcessingResult billProcessingResult;

    Result(BillProcessingResult result) {
      this.billProcessingResult = result;
    }

    /**
     * Keys the result by the client id in its bill or payment id pair, the same value a bills
     * payment returns from getUniqueKey.
     */
    String getUniqueKey() {
      return paymentResult != null
          ? paymentResult.unique_key
          : billProcessingResult.bill_or_payment_id.client_id;
    }

    ForwardedPayment addTo(ForwardedPayment payment) {
      if (paymentResult != null) {
        return payment.withResult(paymentResult);
      } else {
        return payment.withResult(billProcessingResult);
      }
    }

    @Override public String toString() {
      return paymentResult != null
          ? "Result[paymentResult=" + paymentResult + "]"
          : "Result[billProcessingResult=" + billProcessingResult + "]";
    }
  }
}
