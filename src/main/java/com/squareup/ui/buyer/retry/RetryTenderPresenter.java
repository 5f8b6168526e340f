/*
 * Presents the screen shown when a tender could not connect, and decides whether and how offline
 * (store-and-forward) mode is offered. Retry, back and enter-offline actions go to the injected
 * RetryTenderStrategy, while the presenter itself only logs analytics and switches offline mode
 * on. On load it fills in the amounts and runs updateOfflineButtonAndMessage. That method checks,
 * in a fixed order, invoice payments, gift-card purchases and the card being retried, and leaves
 * account settings last, to showOfflineButtonIfAvailable.
 */
package com.squareup.ui.buyer.retry;

import android.os.Bundle;

import com.squareup.Card;
import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.giftcard.GiftCards;
import com.squareup.payment.BillPayment;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.payment.offline.OfflineModeCanBeOffered;
import com.squareup.payment.offline.StoreAndForwardKeys;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyerflow.R;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class RetryTenderPresenter extends ViewPresenter<RetryTenderView> {
  /**
   * The presenter never retries or cancels a payment itself and relies on these calls for that.
   */
  public interface RetryTenderStrategy {
    void retryPayment();

    void maybeAutomaticallyRetryInOfflineMode();

    boolean checkBillPaymentForOfflineModeButton();

    void confirmCancelPayment();

    void onEnterOfflineMode();
  }

  private final Transaction transaction;
  private final AccountStatusSettings settings;
  private final OfflineModeMonitor offlineModeMonitor;
  private final StoreAndForwardAnalytics analytics;
  private final StoreAndForwardKeys storeAndForwardKeys;
  private final GiftCards giftCards;
  private final BuyerScopeRunner buyerScopeRunner;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final BuyerAmountTextProvider buyerAmountTextProvider;
  private final BillPayment billPayment;
  private final RetryTenderStrategy strategy;
  private final OfflineModeCanBeOffered offlineModeCanBeOffered;

  @Inject RetryTenderPresenter(Transaction transaction,
      AccountStatusSettings settings,
      OfflineModeMonitor offlineModeMonitor,
      StoreAndForwardAnalytics analytics,
      StoreAndForwardKeys storeAndForwardKeys,
      GiftCards giftCards,
      BuyerScopeRunner buyerScopeRunner,
      EmvDipScreenHandler emvDipScreenHandler,
      BuyerAmountTextProvider buyerAmountTextProvider,
      RetryTenderStrategy strategy,
      OfflineModeCanBeOffered offlineModeCanBeOffered) {
    this.transaction = transaction;
    this.settings = settings;
    this.offlineModeMonitor = offlineModeMonitor;
    this.analytics = analytics;
    this.storeAndForwardKeys = storeAndForwardKeys;
    this.giftCards = giftCards;
    this.buyerScopeRunner = buyerScopeRunner;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    // Read once when the presenter is built; it may be null, and updateOfflineButtonAndMessage
    // checks for that before using it.
    this.billPayment = transaction.asBillPayment();
    this.strategy = strategy;
    this.offlineModeCanBeOffered = offlineModeCanBeOffered;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // Passes this scope to the handler so that card insert and remove events are handled by its
    // default processor.
    emvDipScreenHandler.registerDefaultEmvCardInsertRemoveProcessor(scope);

    // If offline mode is already on, let the strategy retry on its own.
    if (offlineModeMonitor.isInOfflineMode() && hasView()) {
      automaticallyRetryInOfflineMode();
    }
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    RetryTenderView view = getView();
    view.setTotal(buyerAmountTextProvider.getFormattedTotalAmount());
    view.setSubtitle(buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip());
    // Runs on every load, so a recreated view gets its offline state worked out again from the
    // current transaction rather than restored from the bundle.
    updateOfflineButtonAndMessage();
  }

  private void automaticallyRetryInOfflineMode() {
    strategy.maybeAutomaticallyRetryInOfflineMode();
  }

  void retryPayment() {
    analytics.logOptInRetry();
    strategy.retryPayment();
  }

  void onShowOfflineEnableCardClicked() {
    buyerScopeRunner.goToStoreAndForward();
  }

  void onEnterOfflineClicked() {
    analytics.logGoOfflinePressed();
    offlineModeMonitor.enterOfflineMode();
    // Offline mode is switched on before the strategy is told, so the strategy already sees the
    // monitor in offline mode.
    strategy.onEnterOfflineMode();
  }

  /**
   * Always returns true, so the back press is consumed here; the strategy decides whether the
   * payment is actually cancelled.
   */
  boolean onBackPressed() {
    strategy.confirmCancelPayment();
    return true; // Has already been handled.
  }

  private void updateOfflineButtonAndMessage() {
    RetryTenderView view = getView();
    Card card;

    // Hide offline button if the payment is taken from an invoice.
    if (transaction.isTakingPaymentFromInvoice()) {
      view.hideOfflineButton();
      view.showOfflineMessage(R.string.invoice_unsupported_offline_mode);
      return;
    }

    // Hide offline button if the buyer is trying to purchase a gift card.
    if (transaction.hasGiftCardItem()) {
      view.hideOfflineButton();
      view.showOfflineMessage(R.string.offline_mode_cannot_purchase_gift_cards);
      return;
    }

    // Take the card from the bill payment when the strategy asks for it.
    if (strategy.checkBillPaymentForOfflineModeButton() && billPayment != null) {
      if (billPayment.isLocalPayment()) {
        showOfflineButtonIfAvailable(view);
        return;
      } else {
        card = billPayment.getCard();
      }
    } else {
      card = transaction.getCard();
    }

    // If we're retrying a card that we might not be able to store-and-forward, hide the offline
    // button and explain why.
    if (card != null && giftCards.isPossiblyGiftCard(card)) {
      view.hideOfflineButton();
      view.showOfflineMessage(com.squareup.transaction.R.string.offline_mode_non_whitelisted_brand);
      return;
    }

    // Offline mode is not offered for manually keyed-in cards.
    if (card != null && card.isManual()) {
      view.hideOfflineButton();
      view.hideOfflineMessage();
      return;
    }

    showOfflineButtonIfAvailable(view);
  }


  private void showOfflineButtonIfAvailable(final RetryTenderView view) {
    // Example: store-and-forward enabled, all keys present and the limit exceeded gives a disabled
    // 'unavailable' button, the transaction-limit message and a limit-exceeded analytics event.
    // With the limit not exceeded, the button is enabled and clicking it enters offline mode.
    if (settings.getStoreAndForwardSettings().isStoreAndForwardEnabled()) {
      if (!storeAndForwardKeys.hasAllKeys()) {
        analytics.logOptInEnabledState(StoreAndForwardAnalytics.State.DISABLED);
        // The second argument sets whether the button is enabled, so here it is visible but cannot
        // be tapped.
        view.showOfflineButton(com.squareup.ui.buyer.R.string.offline_mode_unavailable, false);
        view.showOfflineMessage(com.squareup.ui.buyer.R.string.offline_mode_unavailable_hint);
      } else if (transaction.isOfflineTransactionLimitExceeded()) {
        analytics.logTransactionLimitExceeded();
        view.showOfflineButton(com.squareup.ui.buyer.R.string.offline_mode_unavailable, false);
        view.showOfflineMessage(
            com.squareup.transaction.R.string.offline_mode_transaction_limit_message);
      } else {
        analytics.logOptInEnabledState(StoreAndForwardAnalytics.State.ENABLED);
        view.showOfflineButton(com.squareup.ui.buyer.R.string.enter_offline_mode, true);
        view.setOfflineButtonToEnterOnClick();
        view.hideOfflineMessage();
      }
    } else if (offlineModeCanBeOffered.value()
        && storeAndForwardKeys.hasAllKeys()
        && !transaction.isOfflineTransactionLimitExceeded()) {
      view.showOfflineButton(com.squareup.ui.buyer.R.string.try_offline_mode, true);
      view.showOfflineMessage(com.squareup.ui.buyer.R.string.try_offline_mode_hint);
      view.setOfflineButtonToShowQuickEnableCardOnClick();
    } else {
      // Don't offer offline mode at all.
      view.hideOfflineButton();
      view.hideOfflineMessage();
    }
  }
}
