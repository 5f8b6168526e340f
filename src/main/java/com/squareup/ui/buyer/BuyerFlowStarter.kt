/*
 * Declares the entry points that seller-side code uses to start a buyer-facing session in its
 * several forms (plain, recreating the seller flow, contactless or hardware PIN entry, e-money,
 * Cash App payment). It also lets callers ask whether that session is showing or still being
 * entered. Because it is Scoped, implementations take part in a Mortar scope's lifecycle.
 */
package com.squareup.ui.buyer

import com.squareup.cardreader.CardReaderId
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.container.ContainerTreeKey
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.payment.BillPayment
import com.squareup.protos.common.Money
import com.squareup.securetouch.SecureTouchPinRequestData
import mortar.Scoped

/**
 * The bridge to allow seller-y flows to start a new buyer-facing flow session.
 */
interface BuyerFlowStarter : Scoped {
  fun startBuyerFlow()
  fun isShowing(): Boolean

  fun startBuyerFlowRecreatingSellerFlow(shouldAuthorize: Boolean)
  fun startBuyerFlow(
    pinRequest: ContactlessPinRequest
  )

  fun startBuyerFlowForHardwarePinRequest(
    cardReaderId: CardReaderId,
    secureTouchPinRequestData: SecureTouchPinRequestData
  )

  fun startEmoneyBuyerFlow(
    billPayment: BillPayment,
    money: Money,
    brand: EmoneyBrand
  )

  fun startCashAppPaymentBuyerFlow(
    preparedCashAppPayment: PreparedCashAppPayment
  )

  /**
   * Both screen jumps accept a null reader id, so they can be reached without naming a card
   * reader.
   */
  fun goToPreparingPaymentScreen(cardReaderId: CardReaderId?)
  fun goToEmvAuthorizingScreen(
    cardReaderId: CardReaderId?,
    isScaReauthorizeCase: Boolean
  )

  fun isInBuyerScope(screen: ContainerTreeKey): Boolean

  fun isInTransitionToBuyerFlow(): Boolean
}
