package com.squareup.papersignature;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.paper_signature.CountTendersAwaitingMerchantTipRequest;
import com.squareup.protos.client.paper_signature.CountTendersAwaitingMerchantTipResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.papersignature.PaperSignatureBatchService;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Preconditions;
import com.squareup.wire.Wire;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/** Maintains and exposes the state of the number of tenders awaiting tip from the server. */
@PaperSignature.SharedScope
public class TendersAwaitingTipCountScheduler implements Scoped {

  /**
   * We always start will a count of -1, meaning "we haven't seen the server after
   * app start".
   */
  private static final int NEVER_SEEN_TENDER_COUNT = -1;

  /** Standard polling interval. */
  private static final long POLLING_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

  /** Listens for changes to the number of tenders that are awaiting merchant tip. */
  public interface OnTenderCountUpdatedListener {
    /**
     * Will not be called unless registered explicitly via
     * {@link #addOnTenderCountUpdatedListener}.
     */
    void onTenderCountUpdated();
  }

  private final MainThread mainThread;
  private final PaperSignatureBatchService paperSignatureService;
  private final PaperSignatureSettings paperSignatureSettings;
  private final Observable<InternetState> internetState;
  private final ThreadEnforcer threadEnforcer;
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final Set<OnTenderCountUpdatedListener> listeners;
  private final CountTendersAwaitingMerchantTipRequest countTendersRequest;

  /**
   * May be accessed from either main or background thread, guarded by
   * [lastSeenTenderCountLock]. Made volatile to support fast no-lock single reads.
   */
  private volatile int lastSeenTenderCount;
  /**
   * Starts at Java's default of 0, not -1. Only lastSeenTenderCount carries the never-seen marker.
   */
  private volatile int lastSeenTenderExpiringSoonCount;
  private final Object lastSeenTenderCountLock;

  /** Scheduling held as main-thread-only state. */
  private boolean polling;

  /**
   * One shared Runnable, so stopPolling can cancel exactly the callback that scheduleUpdate
   * posted; a fresh method reference at each call would be a different object.
   */
  private final Runnable requestCount = this::doRequestCount;

  @Inject public TendersAwaitingTipCountScheduler(PaperSignatureBatchService paperSignatureService,
      MainThread mainThread, PaperSignatureSettings paperSignatureSettings,
      ConnectivityMonitor connectivityMonitor, @Main ThreadEnforcer threadEnforcer) {
    this.mainThread = mainThread;
    this.paperSignatureService = paperSignatureService;
    this.paperSignatureSettings = paperSignatureSettings;
    this.internetState = connectivityMonitor.internetState();
    this.threadEnforcer = threadEnforcer;

    listeners = new LinkedHashSet<>();
    countTendersRequest = new CountTendersAwaitingMerchantTipRequest.Builder().build();

    // The -1 marker makes the first read or local adjustment trigger a server fetch.
    lastSeenTenderCount = NEVER_SEEN_TENDER_COUNT;
    lastSeenTenderCountLock = new Object();
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Whenever we go online - or get back online - get some fresh data.
    MortarScopes.disposeOnExit(scope,
        internetState.filter(state -> state == InternetState.CONNECTED)
            .subscribe(state -> requestImmediateUpdate()));
    // Disposing these on scope exit also drops in-flight requests and pending retry timers.
    MortarScopes.disposeOnExit(scope, disposables);

    // Polling starts only if the setting is on when the scope is entered. A later change needs
    // another call.
    startPollingIfPaperSigEnabled();
  }

  @Override public void onExitScope() {
    // Runs on the main thread, which is required because stopPolling confines to it.
    stopPolling();
  }

  /**
   * If the [listener] is not already registered, register it.
   *
   * Must be called from the main thread.
   */
  public void addOnTenderCountUpdatedListener(
      OnTenderCountUpdatedListener listener) {
    Preconditions.nonNull(listener, "listener");
    threadEnforcer.confine();
    listeners.add(listener);
  }

  /** If the [listener] is registered, remove it. Must be called from the main thread. */
  public void removeOnTenderCountUpdatedListener(
      OnTenderCountUpdatedListener listener) {
    Preconditions.nonNull(listener, "listener");
    threadEnforcer.confine();
    listeners.remove(listener);
  }

  /** If paper signature is enabled, begin polling in the background. Else, no-op. */
  public void startPollingIfPaperSigEnabled() {
    threadEnforcer.confine();
    if (!paperSignatureSettings.isSignOnPrintedReceiptEnabled()) {
      return;
    }

    // Keeps repeated calls from starting a second request chain while one is already polling.
    if (!polling) {
      polling = true;
      doRequestCount();
    }
  }

  /** Request an update to the count immediately. */
  public void requestImmediateUpdate() {
    // Posts to the main thread because callers include the connectivity subscription and getters
    // on any thread. Runs whether or not polling is on.
    mainThread.execute(this::doRequestCount);
  }

  /**
   * Stop polling in the background.
   *
   * Called from the main thread.
   */
  public void stopPolling() {
    threadEnforcer.confine();
    polling = false;
    mainThread.cancel(requestCount);
  }

  /** Returns the tender count last seen by the server. */
  public int getLastSeenTenderCount() {
    // On the first read this returns 0, not -1, while the bootstrap fetch is still in flight.
    requestUpdateOnFirstAccess();
    return lastSeenTenderCount;
  }

  public boolean hasAtLeastOneExpiringTender() {
    requestUpdateOnFirstAccess();
    return lastSeenTenderExpiringSoonCount > 0;
  }

  /**
   * Locally adjusts the current tender count, rather than waiting for a round trip response
   * from the server.
   *
   * @param plusThisMuch apply this amount to the existing count
   * @param expiringDelta the mount tenders expired/expiring soon should be adjusted
   */
  public void addToCountUntilNextUpdate(int plusThisMuch, int expiringDelta) {
    threadEnforcer.confine();

    // If the count was never fetched, bootstrap it from the server.
    requestUpdateOnFirstAccess();

    synchronized (lastSeenTenderCountLock) {
      // Both counts clamp at 0. For example, count 1 plus -3 gives 0. The next server response
      // overwrites these local values.
      lastSeenTenderCount = Math.max(0, lastSeenTenderCount + plusThisMuch);
      lastSeenTenderExpiringSoonCount =
          Math.max(0, lastSeenTenderExpiringSoonCount + expiringDelta);
    }
    fireOnUpdate();
  }

  // If we have never called the server, we should fetch the count now, if only to bootstrap
  // the synchronous updates - unless something has already been set, in which case we won't
  // refetch from the server.
  private void requestUpdateOnFirstAccess() {
    boolean shouldRequest;
    // Check and set happen under one lock, so only the first caller triggers the fetch. Setting 0
    // stops later reads from fetching again.
    synchronized (lastSeenTenderCountLock) {
      shouldRequest = lastSeenTenderCount == NEVER_SEEN_TENDER_COUNT;
      if (shouldRequest) lastSeenTenderCount = 0;
    }

    if (shouldRequest) requestImmediateUpdate();
  }

  private void doRequestCount() {
    Timber.tag("TendersAwaitingTipCountScheduler").d("Requesting tender count...");

    // Starts at retry 0 with a maximum of 2, so there are at most three calls. Both success and
    // failure schedule the next poll.
    SerialDisposable subscription = new SerialDisposable();
    disposables.add(subscription);
    subscription.set(retryCountTendersAwaitingMerchantTipRequest(countTendersRequest, 0, 2)
        .doFinally(() -> disposables.delete(subscription))
        .subscribe(failure -> {
          failure.handle(response -> {
            Timber.tag("TendersAwaitingTipCountScheduler")
                .d("Got tender count: %s", response);
            setLastSeenTenderCount(response.tender_awaiting_merchant_tip_count,
                response.tender_awaiting_merchant_tip_expiring_soon_count);

            schedulePollingUpdate();
          }, error -> {
            Timber.tag("TendersAwaitingTipCountScheduler")
                .d("Request failed, rescheduling...");
            schedulePollingUpdate();
          });
        }));
  }

  private Single<SuccessOrFailure<CountTendersAwaitingMerchantTipResponse>>
  retryCountTendersAwaitingMerchantTipRequest(
      CountTendersAwaitingMerchantTipRequest request, int retryCounter, int maxRetry) {
    return paperSignatureService.countTendersAwaitingMerchantTip(request)
        .successOrFailure()
        .flatMap(result -> {
          CountTendersAwaitingMerchantTipResponse response = result.getOkayResponse();

          // A retry happens only on a failure that still carries a response with a backoff hint,
          // and only below maxRetry. For example, a backoff of 10 waits 10 seconds before the next
          // call.
          if (result instanceof SuccessOrFailure.HandleSuccess
              || response == null
              || response.next_request_backoff_seconds == null
              || retryCounter >= maxRetry) {
            return Single.just(result);
          }

          return Single
              .timer(response.next_request_backoff_seconds, TimeUnit.SECONDS)
              .flatMap(unused -> retryCountTendersAwaitingMerchantTipRequest(request,
                              retryCounter + 1, maxRetry));
        });
  }

  private void setLastSeenTenderCount(int lastSeenTenderCount,
      Integer lastSeenTenderExpiringSoonCount) {
    synchronized (lastSeenTenderCountLock) {
      this.lastSeenTenderCount = lastSeenTenderCount;
      // A missing expiring-soon count becomes 0.
      this.lastSeenTenderExpiringSoonCount = Wire.get(lastSeenTenderExpiringSoonCount, 0);
    }
    fireOnUpdate();
  }

  private void fireOnUpdate() {
    // Listeners are called in registration order. A listener that adds or removes listeners from
    // inside its callback would hit a ConcurrentModificationException.
    for (OnTenderCountUpdatedListener listener : listeners) {
      listener.onTenderCountUpdated();
    }
  }

  private void schedulePollingUpdate() {
    // No-op if we're not polling any more.
    if (!polling) {
      return;
    }

    scheduleUpdate(POLLING_INTERVAL_MS);
  }

  private void scheduleUpdate(long millis) {
    Timber.tag("TendersAwaitingTipCountScheduler").d(
        "Scheduling next update to count of tenders awaiting tip for %d ms",
        millis);
    // The next poll is timed from when the response arrives, not from when the last request was
    // sent.
    mainThread.cancel(requestCount);
    mainThread.executeDelayed(requestCount, millis);
  }
}
