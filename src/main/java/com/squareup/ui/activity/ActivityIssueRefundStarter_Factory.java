/*
 * Builds ActivityIssueRefundStarter objects from five providers: features, navigation flow,
 * selected transaction, current bill and legacy transactions history. Each get reads every
 * provider once, in the order the constructor takes them, and returns a new starter holding
 * whatever instances the providers gave at that moment. create wraps the providers in a new
 * factory, and newInstance builds a starter directly from dependencies already in hand.
 */
package com.squareup.ui.activity;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SelectedTransaction;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ActivityIssueRefundStarter_Factory implements Factory<ActivityIssueRefundStarter> {
  private final Provider<Features> featuresProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<CurrentBill> currentBillProvider;

  private final Provider<LegacyTransactionsHistory> transactionsHistoryProvider;

  public ActivityIssueRefundStarter_Factory(Provider<Features> featuresProvider,
      Provider<Flow> flowProvider, Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<LegacyTransactionsHistory> transactionsHistoryProvider) {
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.currentBillProvider = currentBillProvider;
    this.transactionsHistoryProvider = transactionsHistoryProvider;
  }

  /**
   * No instance is cached: two get calls give two starters, though they may share dependencies if
   * the providers return the same objects.
   */
  @Override public ActivityIssueRefundStarter get() {
    return newInstance(featuresProvider.get(), flowProvider.get(),
        selectedTransactionProvider.get(), currentBillProvider.get(),
        transactionsHistoryProvider.get());
  }

  public static ActivityIssueRefundStarter_Factory create(Provider<Features> featuresProvider,
      Provider<Flow> flowProvider, Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<LegacyTransactionsHistory> transactionsHistoryProvider) {
    return new ActivityIssueRefundStarter_Factory(featuresProvider, flowProvider,
        selectedTransactionProvider, currentBillProvider, transactionsHistoryProvider);
  }

  /**
   * The argument order must match the starter's constructor: features, flow, selected transaction,
   * current bill, history.
   */
  public static ActivityIssueRefundStarter newInstance(Features features, Flow flow,
      SelectedTransaction selectedTransaction, CurrentBill currentBill,
      LegacyTransactionsHistory transactionsHistory) {
    return new ActivityIssueRefundStarter(features, flow, selectedTransaction, currentBill,
        transactionsHistory);
  }
}
