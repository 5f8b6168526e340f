/*
 * Turns a refund response into a refunded BillHistory, records it and announces it.
 * ingestRefundsResponse builds the refund bill, caches each unsettled card tender as settled and
 * marks it settled in the bill, then stores the bill in either the enhanced history or the legacy
 * history, depending on a feature flag. It selects the stored result in the matching holder. Only
 * after that does it emit on the relay, so subscribers of onSuccessfulRefund see the stores
 * already updated.
 */
package com.squareup.ui.activity;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.activity.CurrentBill;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistoryUpdater;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.papersignature.TenderStatusManager;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.protos.client.bills.Tender;
import com.squareup.settings.server.Features;
import com.squareup.transactionhistory.historical.HistoricalTransaction;
import com.squareup.util.Res;

import io.reactivex.Observable;

import java.util.Collections;

import javax.inject.Inject;

import kotlin.Unit;

public class RealActivityTransactionsHistoryRefundHelper extends TransactionsHistoryRefundHelper implements
    RefundMonitor {

  /**
   * A PublishRelay keeps no past values, so a subscriber only hears about refunds made after it
   * subscribed.
   */
  private final PublishRelay<Unit> onSuccessfulRefund = PublishRelay.create();
  private final Features features;
  private final Res res;
  private final LegacyTransactionsHistory legacyTransactionsHistory;
  private final TransactionHistoryUpdater transactionHistoryUpdater;
  private final SelectedTransaction selectedTransaction;
  private final CurrentBill currentBill;
  private final TenderStatusManager tenderStatusManager;

  @Inject RealActivityTransactionsHistoryRefundHelper(
      Features features,
      Res res,
      LegacyTransactionsHistory legacyTransactionsHistory,
      TransactionHistoryUpdater transactionHistoryUpdater,
      SelectedTransaction selectedTransaction,
      CurrentBill currentBill,
      TenderStatusManager tenderStatusManager) {
    this.features = features;
    this.res = res;
    this.legacyTransactionsHistory = legacyTransactionsHistory;
    this.transactionHistoryUpdater = transactionHistoryUpdater;
    this.selectedTransaction = selectedTransaction;
    this.currentBill = currentBill;
    this.tenderStatusManager = tenderStatusManager;
  }

  @Override public Observable<Unit> onSuccessfulRefund() {
    return onSuccessfulRefund;
  }

  @Override public BillHistory ingestRefundsResponse(BillHistory originalBill,
      IssueRefundsResponse response) {

    // From here on refundedBill is the working copy; the tender replacements below build on it.
    BillHistory refundedBill = Bills.toRefundBill(originalBill, response.bill, res);

    // Unsettled card tenders are cached as settled and an update is scheduled if necessary.
    for (TenderHistory tenderHistory : refundedBill.tenders) {
      if (tenderHistory.isUnsettledCardTender()) {
        // Each tender is passed to the status manager on its own, as a single-element set.
        tenderStatusManager.cacheAsSettledAndScheduleNextUpdateIfNecessary(
            Collections.singleton(tenderHistory));

        // Mark the tender as settled in the refunded bill.
        tenderHistory = tenderHistory.buildUpon().tenderState(Tender.State.SETTLED).build();
        refundedBill = refundedBill.replaceTender(tenderHistory);
      }
    }
    // Add the refund to the history stored on the device.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      // With the feature on, the refund goes into the updater's history, related transactions are
      // updated from it, and it becomes the selected transaction; the legacy stores are not
      // touched.
      final HistoricalTransaction refund = new HistoricalTransaction(refundedBill);
      transactionHistoryUpdater.addTransaction(refund);
      transactionHistoryUpdater.updateRelatedTransactions(refund);
      selectedTransaction.set(refund);
    } else {
      // With the feature off, only the legacy history and CurrentBill get the refund bill.
      legacyTransactionsHistory.addRefundBill(refundedBill);
      currentBill.set(refundedBill);
    }
    // Emitted after the stores are updated.
    onSuccessfulRefund.accept(Unit.INSTANCE);
    // The returned bill includes every tender change made in the loop.
    return refundedBill;
  }
}
