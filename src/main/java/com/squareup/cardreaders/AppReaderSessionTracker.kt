/*
 * Keeps ReaderSessionIds informed of reader attachment and EMV payment boundaries while a Mortar
 * scope is active. On scope entry it registers ReaderSessionIds as an attach listener and
 * subscribes to payment-start and payment-approved events. The subscriptions end when the scope
 * exits, and the attach listener is removed in onExitScope.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.ReaderEventLogger.PaymentFeatureEvent.Event.START_PAYMENT
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.dipper.events.DipperEvent.PaymentApproved
import com.squareup.log.ReaderSessionIds
import com.squareup.mortar.MortarScopes
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(AppScope::class)
internal class AppReaderSessionTracker @Inject constructor(
  private val cardReaderListeners: CardReaderListeners,
  private val readerSessionIds: ReaderSessionIds,
  private val cardReaderHub: CardReaderHub
): Scoped {
  override fun onEnterScope(scope: MortarScope) {
    cardReaderHub.addCardReaderAttachListener(readerSessionIds)

    MortarScopes.disposeOnExit(
        scope,
        cardReaderListeners.paymentFeatureEvents()
            .filter { it.event == START_PAYMENT }
            .subscribe { readerSessionIds.onEmvPaymentStarted(it.cardReaderInfo.cardReaderId) }
    )

    MortarScopes.disposeOnExit(
        scope,
        cardReaderListeners.dipperEvents()
            .ofType(PaymentApproved::class.java)
            .subscribe { (_, id) -> readerSessionIds.onEmvPaymentTerminated(CardReaderId(id)) }
    )
  }

  override fun onExitScope() {
    cardReaderHub.removeCardReaderAttachListener(readerSessionIds)
  }
}
