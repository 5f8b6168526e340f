package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer

/** How the Cash App buyer link ended. */
sealed class CashAppBuyerLinkOutput {
  /** A buyer linked their Cash App to the transaction. */
  data class BuyerLinkSuccess(val buyer: CashAppBuyer) : CashAppBuyerLinkOutput()

  /** The seller left the buyer link. */
  object BuyerLinkCancelled : CashAppBuyerLinkOutput()
}
