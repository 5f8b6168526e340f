/*
 * While the V2 payment state is InPayment, the placeholder UNSET_LISTENER is registered as the
 * card reader NFC listener, and it is unregistered when the state returns to Idle. The
 * subscription runs from scope entry until the Mortar scope exits.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.UnsetCardReaderListeners
import com.squareup.cdx.payment.V2InPaymentState
import com.squareup.mortar.disposeOnExit
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

class V2PaymentsCardReaderListenerOverrider @Inject constructor(
  private val paymentState: V2InPaymentState,
  private val cardReaderListeners: CardReaderListeners
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    // distinctUntilChanged stops repeated identical states from setting or unsetting the listener
    // twice in a row. Any state other than InPayment or Idle leaves the listener as it is.
    paymentState.v2InPaymentState
        .distinctUntilChanged()
        .subscribe { state ->
          when (state) {
            V2InPaymentState.V2PaymentState.InPayment -> setNoopNfcListener()
            V2InPaymentState.V2PaymentState.Idle -> unsetNoopNfcListener()
            else -> {}
          }
        }.disposeOnExit(scope)
  }

  override fun onExitScope() {}

  private fun setNoopNfcListener() {
    cardReaderListeners.setNfcListener(UnsetCardReaderListeners.UNSET_LISTENER)
  }

  private fun unsetNoopNfcListener() {
    cardReaderListeners.unsetNfcListener(UnsetCardReaderListeners.UNSET_LISTENER)
  }
}
