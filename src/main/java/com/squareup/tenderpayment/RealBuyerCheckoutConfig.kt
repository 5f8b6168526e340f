package com.squareup.tenderpayment

import com.squareup.buyercheckout.BuyerCheckoutConfig
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep
import javax.inject.Inject

/**
 * The buyer checkout takes a payment that was asked to start there, as long as it is the whole
 * bill (no split tender yet), its amount lies within the card limits, and it has no fulfillment
 * to set up first; any other payment goes to the tender selection.
 */
class RealBuyerCheckoutConfig @Inject constructor() : BuyerCheckoutConfig {
  override fun shouldEnterBuyerCheckout(
    startAtStep: StartAtStep,
    hasSplitTenderBillPayment: Boolean,
    paymentIsWithinRange: Boolean,
    hasFulfillmentCreationDetails: Boolean
  ): Boolean = startAtStep == StartAtStep.BUYER_CHECKOUT &&
    !hasSplitTenderBillPayment &&
    paymentIsWithinRange &&
    !hasFulfillmentCreationDetails
}
