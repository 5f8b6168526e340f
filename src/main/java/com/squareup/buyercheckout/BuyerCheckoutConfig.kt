package com.squareup.buyercheckout

import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep

/** Decides whether a payment starts at the buyer checkout rather than at the tender selection. */
interface BuyerCheckoutConfig {
  fun shouldEnterBuyerCheckout(
    startAtStep: StartAtStep,
    hasSplitTenderBillPayment: Boolean,
    paymentIsWithinRange: Boolean,
    hasFulfillmentCreationDetails: Boolean
  ): Boolean
}
