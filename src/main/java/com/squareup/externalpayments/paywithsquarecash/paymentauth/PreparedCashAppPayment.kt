package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.protos.common.Money
import com.squareup.util.Percentage

/** A Cash App payment made ready for the buyer to authorize: its amounts, cashtag and tip. */
interface PreparedCashAppPayment {
  val amount: Money
  val autoGratuityAmount: Money?
  val tipAmount: Money?
  val cashTag: String?

  fun setTip(
    money: Money,
    percentage: Percentage?
  )
}
