/*
 * Polls the paper signature service for the status of the tenders held in TenderStatusCache and
 * drops the ones the server reports as processed. Each poll runs as a delayed main-thread task,
 * and a failing request retries after a server-given backoff. Success and failure both schedule
 * the next poll with a growing delay, and polling stops once the cache is empty.
 * currentPollingTask keeps at most one poll pending: scheduleNextUpdateIfNecessary resets the
 * delay, and cancel() removes the pending task.
 */
package com.squareup.papersignature;

import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.paper_signature.AddTipAndSettleResponse;
import com.squareup.protos.client.paper_signature.BillAndTender;
import com.squareup.protos.client.paper_signature.TenderAwaitingMerchantTipProcessingStatus;
import com.squareup.protos.client.paper_signature.TenderStatusRequest;
import com.squareup.protos.client.paper_signature.TenderStatusResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.papersignature.PaperSignatureBatchService;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

@PaperSignature.SharedScope
public class TenderStatusCacheUpdater implements Scoped {

  final static long POLL_TENDER_STATUS_INITIAL_INTERVAL_SEC = 2L;
  final static long POLL_TENDER_STATUS_MAX_INTERVAL_SEC = TimeUnit.MINUTES.toSeconds(5L);

  /**
   * Holds in-flight request subscriptions, and onEnterScope ties them to the Mortar scope so they
   * are disposed when it exits.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final TenderStatusCache cache;
  private final PaperSignatureBatchService paperSignatureService;
  private final MainThread mainThread;
  private final ThreadEnforcer threadEnforcer;
  /**
   * Non-null while a poll is scheduled but not yet started. It blocks duplicate scheduling and is
   * the handle that cancel() passes to mainThread.
   */
  private Runnable currentPollingTask;
  /**
   * Delay in seconds for the next scheduled poll. It grows after each schedule, up to
   * POLL_TENDER_STATUS_MAX_INTERVAL_SEC.
   */
  private long pollTenderStatusIntervalSec = POLL_TENDER_STATUS_INITIAL_INTERVAL_SEC;

  @Inject public TenderStatusCacheUpdater(TenderStatusCache cache,
      PaperSignatureBatchService paperSignatureService, MainThread mainThread,
      @Main ThreadEnforcer threadEnforcer) {
    this.cache = cache;
    this.paperSignatureService = paperSignatureService;
    this.mainThread = mainThread;
    this.threadEnforcer = threadEnforcer;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, disposables);
  }

  @Override
  public void onExitScope() {

  }

  public void scheduleNextUpdateIfNecessary() {
    // Resets the backoff so a fresh trigger polls after 2 seconds, but a task that is already
    // pending keeps its own schedule.
    pollTenderStatusIntervalSec = POLL_TENDER_STATUS_INITIAL_INTERVAL_SEC;
    scheduleNextUpdateIfNecessaryWithBackoff();
  }

  public void cancel() {
    threadEnforcer.confine();
    if (currentPollingTask != null) {
      mainThread.cancel(currentPollingTask);
      currentPollingTask = null;
    }
  }

  /**
   * Makes a request to {@code PaperSignatureService}:tenderStatus.
   *
   * On failure, schedule the next update attempt. Server-driven retries happen before that.
   *
   * On success, schedule the next update attempt and mark the updated transactions as processed.
   */
  void requestStatusUpdate() {
    threadEnforcer.confine();
    // With nothing to ask about, no next poll is scheduled either, which ends polling until it is
    // started again.
    if (cache.isEmpty()) {
      return;
    }

    TenderStatusRequest request = new TenderStatusRequest.Builder()
        .bill_and_tender_list(buildRequestList())
        .tender_id_list(cache.getUnprocessedTenderIds())
        .build();
    // Cleared before subscribing so the success and error callbacks can schedule the next poll;
    // otherwise the pending-task check would return early.
    currentPollingTask = null;
    // The attempt counter starts at 0 with a limit of 2, so each poll makes at most three
    // requests.
    disposables.add(
        retryTenderStatusRequest(request, 0, 2)
            .subscribe(result -> result.handle(
                success -> {
                  // Scheduled before processed tenders are removed, so a poll is queued even when
                  // this response empties the cache, and it returns early when it runs.
                  scheduleNextUpdateIfNecessaryWithBackoff();
                  onTenderStatusSuccess(success.tender_status_list);
                },
                error -> scheduleNextUpdateIfNecessaryWithBackoff())));
  }

  List<BillAndTender> buildRequestList() {
    Map<String, String> unprocessedTenderAndBillIds = cache.getUnprocessedTenderAndBillIds();
    List<BillAndTender> request = new ArrayList<>(unprocessedTenderAndBillIds.size());
    for (Map.Entry<String, String> entry : unprocessedTenderAndBillIds.entrySet()) {
      String tenderId = entry.getKey();
      String billId = entry.getValue();
      IdPair tenderIdPair = new IdPair.Builder().server_id(tenderId).build();
      IdPair billIdPair = new IdPair.Builder().server_id(billId).build();
      request.add(new BillAndTender.Builder()
          .tender_id_pair(tenderIdPair)
          .bill_id_pair(billIdPair)
          .build());
    }
    return request;
  }

  /**
   * Request status of specified tenders. Reschedules the next request based on a server driven
   * backoff if the request was unsuccessful till the attempt count has not reached the max attempts
   */
  private Single<SuccessOrFailure<TenderStatusResponse>> retryTenderStatusRequest(
      TenderStatusRequest request, int currentAttempt, int maxAttempts) {
    return paperSignatureService.tenderStatus(request)
        .successOrFailure()
        .flatMap(result -> {
          TenderStatusResponse response = result.getOkayResponse();
          // Retries only when the result isn't a success but still carries a response with a
          // backoff value and attempts remain; any other result passes through unchanged.
          if (!(result instanceof SuccessOrFailure.HandleSuccess)
              && response != null
              && response.next_request_backoff_seconds != null
              && currentAttempt < maxAttempts) {
            return Single.timer(response.next_request_backoff_seconds, TimeUnit.SECONDS)
                .flatMap(tick -> retryTenderStatusRequest(
                    request, currentAttempt + 1, maxAttempts));
          }
          return Single.just(result);
        });
  }

  private void scheduleNextUpdateIfNecessaryWithBackoff() {
    threadEnforcer.confine();
    if (currentPollingTask != null) {
      return;
    }

    // If our unprocessed tender list is empty, we're not polling for updates.
    if (cache.isEmpty()) {
      return;
    }

    currentPollingTask = this::requestStatusUpdate;
    mainThread.executeDelayed(currentPollingTask, pollTenderStatusIntervalSec * 1000);
    // The interval is squared after each schedule, so the delays used are 2, 4, 16 and 256
    // seconds; 256 squared is 65536, which is capped to 300, and every later poll waits 300
    // seconds.
    pollTenderStatusIntervalSec *= pollTenderStatusIntervalSec;
    pollTenderStatusIntervalSec = Math.min(
        pollTenderStatusIntervalSec,
        POLL_TENDER_STATUS_MAX_INTERVAL_SEC);
  }

  private void onTenderStatusSuccess(List<AddTipAndSettleResponse> responseList) {
    List<String> processedTenderIds = getProcessedTenderIds(responseList);
    cache.markTendersAsProcessed(processedTenderIds);
  }

  static List<String> getProcessedTenderIds(List<AddTipAndSettleResponse> responseList) {
    List<String> uploadedTenders = new ArrayList<>();
    for (AddTipAndSettleResponse response : responseList) {
      // Only PROCESSED tenders are collected, and any other status keeps its tender cached for the
      // next poll.
      if (response.processing_status == TenderAwaitingMerchantTipProcessingStatus.PROCESSED) {
        uploadedTenders.add(response.tender_id);
      }
    }
    return uploadedTenders;
  }
}
