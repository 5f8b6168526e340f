package com.squareup.tenderpayment

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money

/** Carries out what a tender payment came to: starts the buyer flow, the card flows and so on. */
interface TenderPaymentResultHandler {
  /** Acts on [result]. */
  fun handlePaymentResult(result: TenderPaymentResult)

  /** Records [amount] paid with the other tender [type] (with [note]); says what comes next. */
  fun handlePayOther(
    amount: Money,
    type: OtherTender.OtherTenderType,
    note: String?
  ): TenderPaymentResult

  /** Records [amountTendered] paid in cash; says what comes next. */
  fun handlePayCash(amountTendered: Money): TenderPaymentResult

  /** Whether the next tender pays the remaining amount of a split tender. */
  fun setUsingRemaining(usingRemaining: Boolean)

  /** The buyer chose to pay with the e-money [brand]. */
  fun onEmoneyBrandSelected(brand: EmoneyBrand)
}
