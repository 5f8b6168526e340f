package com.squareup.externalpayments.paywithsquarecash

import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer

/** Takes the tender of a Cash App buyer who linked to this checkout. */
interface PayWithCashAppTenderHandler {
  fun handle(cashAppBuyer: CashAppBuyer)
}
