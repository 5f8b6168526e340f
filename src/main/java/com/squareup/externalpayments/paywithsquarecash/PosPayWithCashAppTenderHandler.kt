/*
 * Takes a Cash App buyer, has the authenticator prepare a payment from it, and starts the buyer
 * flow with that prepared payment. It holds no state of its own, and Anvil binds it as the
 * activity-scoped PayWithCashAppTenderHandler.
 */
package com.squareup.externalpayments.paywithsquarecash

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthenticator
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentToAuthorize
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.ui.buyer.BuyerFlowStarter
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class PosPayWithCashAppTenderHandler @Inject constructor(
  /**
   * Starts the Cash App buyer flow with the prepared payment.
   */
  private val buyerFlowStarter: BuyerFlowStarter,
  private val cashAppPaymentAuthenticator: CashAppPaymentAuthenticator
) : PayWithCashAppTenderHandler {

  override fun handle(cashAppBuyer: CashAppBuyer) {
    // Preparation runs first because the buyer flow takes only the prepared payment, not the
    // buyer.
    val payment: PreparedCashAppPayment =
      cashAppPaymentAuthenticator.prepare(CashAppPaymentToAuthorize(cashAppBuyer))
    buyerFlowStarter.startCashAppPaymentBuyerFlow(payment)
  }
}
