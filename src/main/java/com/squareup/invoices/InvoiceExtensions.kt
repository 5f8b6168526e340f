/*
 * Computes invoice amounts that exclude the tip. It gives the total without tip for an invoice or
 * its builder, the sum of recorded payments, and the remaining balance as their difference.
 */
package com.squareup.invoices

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.money.minus
import com.squareup.money.plus
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.common.Money

val Invoice.totalWithoutTip get(): Money {
  return MoneyMath.subtractNullSafe(cart.amounts.total_money, cart.amounts.tip_money)
}
val Invoice.Builder.totalWithoutTip get(): Money {
  return MoneyMath.subtractNullSafe(cart.amounts.total_money, cart.amounts.tip_money)
}

fun InvoiceDisplayDetails.totalRemaining(): Money {
  return invoice.totalWithoutTip - totalPaid()
}

fun InvoiceDisplayDetails.totalPaid(): Money {
  val currency = invoice.cart.amounts.total_money.currency_code
  return when {
    // With no payments, a zero amount in the cart total's currency is returned, because reduce
    // throws on an empty list.
    payments.isEmpty() -> MoneyBuilder.of(0, currency)
    else -> payments.toList().map { it.total_amount }.reduce { accumulator, next -> accumulator + next }
  }
}
