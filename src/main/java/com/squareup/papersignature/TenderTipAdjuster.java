/*
 * Sends tip changes for a batch of tenders to the paper signature batch service, either saving
 * tips alone or adding tips and settling, and updates local state when the server reports success.
 * Each tender's tip is first clamped to the custom tip maximum from the tipping calculator, then
 * turned into one request entry carrying bill id, tender id, tip and total. The call result is
 * wrapped as SuccessOrFailure; only a HandleSuccess result reaches the status manager, which
 * caches the tenders and lowers the awaiting-tip counts. Failures pass to the subscriber unchanged
 * and leave the cache untouched.
 */
package com.squareup.papersignature;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistory.model.TenderHistoryTippingCalculator;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.paper_signature.AddTipAndSettleRequest;
import com.squareup.protos.client.paper_signature.SubmitTipAndSettleBatchRequest;
import com.squareup.protos.client.paper_signature.SubmitTipAndSettleBatchResponse;
import com.squareup.protos.client.paper_signature.SubmitTipBatchRequest;
import com.squareup.protos.client.paper_signature.SubmitTipBatchResponse;
import com.squareup.protos.client.paper_signature.SubmitTipRequest;
import com.squareup.protos.common.Money;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.papersignature.PaperSignatureBatchService;
import com.squareup.util.Unique;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Allows tips on tenders awaiting tip to be saved, or added and settled.
 */
public class TenderTipAdjuster {
  private final PaperSignatureBatchService paperSignatureService;
  private final TenderStatusManager tenderStatusManager;
  private final TenderHistoryTippingCalculator tippingCalculator;
  private final Unique unique;

  @Inject public TenderTipAdjuster(
      PaperSignatureBatchService paperSignatureService,
      TenderStatusManager tenderStatusManager,
      TenderHistoryTippingCalculator tippingCalculator, Unique unique) {
    this.paperSignatureService = paperSignatureService;
    this.tenderStatusManager = tenderStatusManager;
    this.tippingCalculator = tippingCalculator;
    this.unique = unique;
  }

  public Single<SuccessOrFailure<SubmitTipBatchResponse>> saveTips(final Collection<TenderHistory>
      tenderHistories) {
    final List<SubmitTipRequest> submitTipRequests = buildSaveTipList(tenderHistories);
    // A fresh key from unique.generate() is set on each batch request built here.
    SubmitTipBatchRequest request =
        new SubmitTipBatchRequest.Builder().client_unique_key(unique.generate())
            .submit_tip_request(submitTipRequests)
            .build();

    // Nothing is sent until the Single is subscribed. doOnSuccess runs before the subscriber's own
    // success callback, so the cache is already updated when that callback sees the result. The
    // cache receives the tenders as passed in, not the clamped copies sent to the server.
    return paperSignatureService.submitTipBatch(request)
        .successOrFailure()
        .doOnSuccess(result -> {
          if (result instanceof SuccessOrFailure.HandleSuccess) {
            tenderStatusManager.cacheWithTipAndScheduleNextUpdateIfNecessary(tenderHistories);
          }
        });
  }

  public Single<SuccessOrFailure<SubmitTipAndSettleBatchResponse>> settleTips(
      final Collection<TenderHistory>
      tenderHistories) {
    // Settling identifies the request with a new random UUID per call instead of the Unique key
    // used for saving.
    String requestUUID = UUID.randomUUID().toString();
    final List<AddTipAndSettleRequest> addTipAndSettleRequests = buildTipSettleList(tenderHistories);
    SubmitTipAndSettleBatchRequest request =
        new SubmitTipAndSettleBatchRequest.Builder().client_request_uuid(requestUUID)
            .add_tip_and_settle_request_list(addTipAndSettleRequests)
            .build();
    return paperSignatureService.submitTipAndSettleBatch(request)
        .successOrFailure()
        .doOnSuccess(result -> {
          // On success the manager rewrites these tenders to SETTLED before caching them.
          if (result instanceof SuccessOrFailure.HandleSuccess) {
            onSubmitBatchSuccess(tenderHistories);
          }
        });
  }

  private void onSubmitBatchSuccess(Collection<TenderHistory> tenderHistories) {
    tenderStatusManager.cacheAsSettledAndScheduleNextUpdateIfNecessary(tenderHistories);
  }

  private List<SubmitTipRequest> buildSaveTipList(Collection<TenderHistory> tenderHistories) {
    // Both list builders emit one entry per tender in iteration order; here the tender id goes
    // into an IdPair with only the server id set, while the settle list passes the id string
    // directly.
    List<SubmitTipRequest> requestList = new ArrayList<>(tenderHistories.size());
    for (TenderHistory tenderHistory : tenderHistories) {
      tenderHistory = clampTipAmountToMax(tenderHistory);
      requestList.add(new SubmitTipRequest.Builder().bill_id_pair(tenderHistory.billId)
          .tender_id_pair(new IdPair.Builder().server_id(tenderHistory.id).build())
          .tip_money(tenderHistory.tip())
          .total_money(tenderHistory.amount)
          .build());
    }
    return requestList;
  }

  private List<AddTipAndSettleRequest> buildTipSettleList(Collection<TenderHistory> tenderHistories) {
    List<AddTipAndSettleRequest> requestList = new ArrayList<>(tenderHistories.size());
    for (TenderHistory tenderHistory : tenderHistories) {
      tenderHistory = clampTipAmountToMax(tenderHistory);
      requestList.add(new AddTipAndSettleRequest.Builder().bill_id_pair(tenderHistory.billId)
          .tender_id(tenderHistory.id)
          .tip_money(tenderHistory.tip())
          .total_money(tenderHistory.amount)
          .build());
    }
    return requestList;
  }

  /*
   * If the tip exceeds the tip maximum, silently bring the tip down to the maximum.
   */
  private TenderHistory clampTipAmountToMax(TenderHistory tenderHistory) {
    // Clamps only when both tip and maximum are present and the tip is strictly greater: a 12.00
    // tip with a 10.00 maximum is sent as 10.00, while a tip equal to the maximum is kept. A new
    // TenderHistory is returned and the caller's collection is not changed.
    Money tipMaxMoney = tippingCalculator.getCustomTipMaxMoney(tenderHistory);
    Money tipMoney = tenderHistory.tip();
    if ((tipMoney != null && tipMaxMoney != null) && MoneyMath.greaterThan(tipMoney, tipMaxMoney)) {
      return tenderHistory.withTip(tipMaxMoney, null);
    }
    return tenderHistory;
  }
}
