/*
 * Starts a card-not-present payment on the bills path: it logs a checkout-started event, offers
 * the keyed card to the X2 screen runner, and only when the runner declines sets the card on the
 * transaction and authorizes it through the swipe handler.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import com.squareup.Card
import com.squareup.analytics.Analytics
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.ui.payment.SwipeHandler
import com.squareup.x2.MaybeX2SellerScreenRunner

import javax.inject.Inject

class BillManualCardEntryProcessingStarter @Inject constructor(
  private val transaction: Transaction,
  private val x2ScreenRunner: MaybeX2SellerScreenRunner,
  private val swipeHandler: SwipeHandler,
  private val activeCardReader: ActiveCardReader,
  private val analytics: Analytics
) : ManualCardEntryProcessingStarter {
  override fun startPayment(
    amountDue: Money,
    autoGratuityAmount: Money?,
    card: Card?
  ) {
    // Logged before any tendering, whichever path ends up handling the card.
    analytics.logEvent(
        CheckoutflowAnalytics.CheckoutStatus(
            CheckoutflowAnalytics.CheckoutActionEvent.CheckoutStarted,
            CheckoutflowAnalytics.AnalyticsTenderType.CardNotPresent,
            CheckoutflowAnalytics.ChosenApi.Bills,
            transaction.peekItemClientId()
        )
    )

    // If the X2 screen runner does not take the keyed card, set it on the transaction and
    // authorize here.
    if (!x2ScreenRunner.tenderKeyedCard(amountDue, autoGratuityAmount, card)) {
      transaction.card = card
      // If the handler is not ready, the card stays on the transaction unauthorized.
      if (swipeHandler.readyToAuthorize()) {
        // Payments on other card readers are cancelled before authorizing.
        activeCardReader.cancelPaymentsOnNonActiveCardReaders()
        swipeHandler.authorize()
      }
    }
  }
}
