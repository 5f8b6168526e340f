/*
 * Builds RetryTenderPresenter instances for Dagger from eleven providers, one per constructor
 * argument. get() asks every provider in argument order and passes the results to newInstance.
 * newInstance calls the presenter's package-private constructor, which is reachable because both
 * classes share a package. create() is a static alias for the constructor, and newInstance can
 * also be called directly with ready values.
 */
package com.squareup.ui.buyer.retry;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.giftcard.GiftCards;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.payment.offline.OfflineModeCanBeOffered;
import com.squareup.payment.offline.StoreAndForwardKeys;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the providers, which are set once in the constructor; it keeps no built presenter, so
 * each get() yields a new one.
 */
public final class RetryTenderPresenter_Factory implements Factory<RetryTenderPresenter> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<StoreAndForwardAnalytics> analyticsProvider;

  private final Provider<StoreAndForwardKeys> storeAndForwardKeysProvider;

  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  /**
   * Unlike its neighbours this field has no Provider suffix in its name, but it is a provider like
   * the rest and is read only through get().
   */
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  /**
   * Whichever strategy the graph binds here decides what the built presenter does on retry, cancel
   * and entering offline mode.
   */
  private final Provider<RetryTenderPresenter.RetryTenderStrategy> strategyProvider;

  private final Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider;

  /**
   * Stores each provider without calling it, so nothing is resolved until get() runs.
   */
  public RetryTenderPresenter_Factory(Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<StoreAndForwardKeys> storeAndForwardKeysProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<RetryTenderPresenter.RetryTenderStrategy> strategyProvider,
      Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider) {
    this.transactionProvider = transactionProvider;
    this.settingsProvider = settingsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeAndForwardKeysProvider = storeAndForwardKeysProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    this.strategyProvider = strategyProvider;
    this.offlineModeCanBeOfferedProvider = offlineModeCanBeOfferedProvider;
  }

  @Override
  public RetryTenderPresenter get() {
    // Building the presenter calls asBillPayment on the supplied transaction, so the bill payment
    // is fixed at the moment get() runs. If a provider throws, the later ones are not asked.
    return newInstance(
        transactionProvider.get(),
        settingsProvider.get(),
        offlineModeMonitorProvider.get(),
        analyticsProvider.get(),
        storeAndForwardKeysProvider.get(),
        giftCardsProvider.get(),
        buyerScopeRunnerProvider.get(),
        emvDipScreenHandlerProvider.get(),
        buyerAmountTextProvider.get(),
        strategyProvider.get(),
        offlineModeCanBeOfferedProvider.get());
  }

  /**
   * Gives the same result as calling the constructor and adds no caching, so each call returns a
   * separate factory.
   */
  public static RetryTenderPresenter_Factory create(Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<StoreAndForwardKeys> storeAndForwardKeysProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<RetryTenderPresenter.RetryTenderStrategy> strategyProvider,
      Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider) {
    return new RetryTenderPresenter_Factory(
        transactionProvider,
        settingsProvider,
        offlineModeMonitorProvider,
        analyticsProvider,
        storeAndForwardKeysProvider,
        giftCardsProvider,
        buyerScopeRunnerProvider,
        emvDipScreenHandlerProvider,
        buyerAmountTextProvider,
        strategyProvider,
        offlineModeCanBeOfferedProvider);
  }

  /**
   * Skips the providers: the eleven values reach the presenter unchanged and in the same order.
   * The transaction must be non-null because the constructor calls a method on it.
   */
  public static RetryTenderPresenter newInstance(Transaction transaction,
      AccountStatusSettings settings,
      OfflineModeMonitor offlineModeMonitor,
      StoreAndForwardAnalytics analytics,
      StoreAndForwardKeys storeAndForwardKeys,
      GiftCards giftCards,
      BuyerScopeRunner buyerScopeRunner,
      EmvDipScreenHandler emvDipScreenHandler,
      BuyerAmountTextProvider buyerAmountTextProvider,
      RetryTenderPresenter.RetryTenderStrategy strategy,
      OfflineModeCanBeOffered offlineModeCanBeOffered) {
    return new RetryTenderPresenter(
        transaction,
        settings,
        offlineModeMonitor,
        analytics,
        storeAndForwardKeys,
        giftCards,
        buyerScopeRunner,
        emvDipScreenHandler,
        buyerAmountTextProvider,
        strategy,
        offlineModeCanBeOffered);
  }
}
