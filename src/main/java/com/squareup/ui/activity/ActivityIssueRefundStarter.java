/*
 * Starts the issue-refund flow for the bill in view, using a feature flag to choose where that
 * bill comes from. Both public entry points lead into the private two-argument
 * showStartRefundScreen, and the one-argument form passes a null employee token.
 */
package com.squareup.ui.activity;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistories;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;

import flow.Flow;

import javax.inject.Inject;

public class ActivityIssueRefundStarter {

  @Inject ActivityIssueRefundStarter(Features features, Flow flow,
      SelectedTransaction selectedTransaction, CurrentBill currentBill,
      LegacyTransactionsHistory transactionsHistory) {
    this.features = features;
    this.flow = flow;
    this.selectedTransaction = selectedTransaction;
    this.currentBill = currentBill;
    this.transactionsHistory = transactionsHistory;
  }

  /**
   * Carries the caller's employee token into the flow unchanged.
   */
  public void showFirstIssueRefundScreen(
      RegisterTreeKey parentKey, String authorizedEmployeeToken) {
    showStartRefundScreen(parentKey, authorizedEmployeeToken);
  }

  public void showStartRefundScreen(RegisterTreeKey parentKey) {
    showStartRefundScreen(parentKey, null);
  }

  /**
   * With ENHANCED_TRANSACTION_SEARCH on, the bill is built from the selected transaction's backing
   * transaction, which Preconditions.nonNull requires to be present. Otherwise it is looked up in
   * the legacy history by the current bill's id. Only the branch chosen is evaluated.
   */
  private void showStartRefundScreen(RegisterTreeKey parentKey, String authorizedEmployeeToken) {
    IssueRefundScopeRunner.startIssueRefundFlow(
        features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)

            ? TransactionHistories.asBillHistory(
                Preconditions.nonNull(selectedTransaction.getBackingTransaction()))

            : transactionsHistory.getBill(currentBill.getId()),
        authorizedEmployeeToken,
        parentKey,
        flow,
        true,
        false,
        null);
  }

  private final Features features;
  private final Flow flow;
  private final SelectedTransaction selectedTransaction;
  private final CurrentBill currentBill;
  private final LegacyTransactionsHistory transactionsHistory;
}
