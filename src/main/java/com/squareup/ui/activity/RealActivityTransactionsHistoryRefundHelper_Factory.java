/*
 * Dagger factory that builds RealActivityTransactionsHistoryRefundHelper from seven providers. It
 * keeps one provider for each constructor parameter, and get() reads all seven on every call and
 * passes them to newInstance, so each call makes a new helper and nothing is cached here. create
 * wraps the providers without reading them. newInstance calls the package-private @Inject
 * constructor directly, which works because this class is in the same package.
 */
package com.squareup.ui.activity;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistoryUpdater;
import com.squareup.papersignature.TenderStatusManager;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealActivityTransactionsHistoryRefundHelper_Factory
    implements Factory<RealActivityTransactionsHistoryRefundHelper> {
  /**
   * The seven provider fields are listed in the same order as the helper's constructor parameters:
   * features, resources, legacy history, history updater, selected transaction, current bill and
   * tender status manager.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<Res> resProvider;

  private final Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider;

  private final Provider<TransactionHistoryUpdater> transactionHistoryUpdaterProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<CurrentBill> currentBillProvider;

  private final Provider<TenderStatusManager> tenderStatusManagerProvider;

  public RealActivityTransactionsHistoryRefundHelper_Factory(
      Provider<Features> featuresProvider,
      Provider<Res> resProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<TransactionHistoryUpdater> transactionHistoryUpdaterProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider) {
    // Only the providers are stored here; no values are requested until get() runs.
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
    this.legacyTransactionsHistoryProvider = legacyTransactionsHistoryProvider;
    this.transactionHistoryUpdaterProvider = transactionHistoryUpdaterProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.currentBillProvider = currentBillProvider;
    this.tenderStatusManagerProvider = tenderStatusManagerProvider;
  }

  @Override
  public RealActivityTransactionsHistoryRefundHelper get() {
    // Every call asks each provider again, so each provider decides whether to hand back a shared
    // or a fresh object.
    return newInstance(
        featuresProvider.get(),
        resProvider.get(),
        legacyTransactionsHistoryProvider.get(),
        transactionHistoryUpdaterProvider.get(),
        selectedTransactionProvider.get(),
        currentBillProvider.get(),
        tenderStatusManagerProvider.get());
  }

  /**
   * Returns a new factory on each call; it asks none of the providers for a value.
   */
  public static RealActivityTransactionsHistoryRefundHelper_Factory create(
      Provider<Features> featuresProvider,
      Provider<Res> resProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<TransactionHistoryUpdater> transactionHistoryUpdaterProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider) {
    return new RealActivityTransactionsHistoryRefundHelper_Factory(
        featuresProvider,
        resProvider,
        legacyTransactionsHistoryProvider,
        transactionHistoryUpdaterProvider,
        selectedTransactionProvider,
        currentBillProvider,
        tenderStatusManagerProvider);
  }

  public static RealActivityTransactionsHistoryRefundHelper newInstance(
      Features features,
      Res res,
      LegacyTransactionsHistory legacyTransactionsHistory,
      TransactionHistoryUpdater transactionHistoryUpdater,
      SelectedTransaction selectedTransaction,
      CurrentBill currentBill,
      TenderStatusManager tenderStatusManager) {
    // The arguments must stay in constructor order, because several parameters are of unrelated
    // types and a reordering would not line up with the helper's fields.
    return new RealActivityTransactionsHistoryRefundHelper(
        features,
        res,
        legacyTransactionsHistory,
        transactionHistoryUpdater,
        selectedTransaction,
        currentBill,
        tenderStatusManager);
  }
}
