package com.squareup.externalpayments.paywithsquarecash.buyerlink

/** Whether a buyer linking now moves the checkout on to the buyer flow by itself. */
enum class CashAppBuyerLinkAutoAdvanceState {
  ENABLED,
  DISABLED
}
