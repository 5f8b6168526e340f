/*
 * Turns an estimate package's payment requests into display rows, each with a label, a formatted
 * due date and a formatted amount. The amounts come from splitting the cart's total money across
 * the requests.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.invoices.PaymentRequestData
import com.squareup.invoices.calculateAmounts
import com.squareup.invoices.estimates.EstimatePaymentScheduleDateFormatter
import com.squareup.invoices.labels
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject

class PackagePaymentRequestDataFactory @Inject constructor(
  val moneyFormatter: Formatter<Money>,
  val res: Res,
  val dateFormatter: EstimatePaymentScheduleDateFormatter
) {

  fun create(estimatePackage: EstimatePackage): List<PaymentRequestData> {
    val total = estimatePackage.cart.amounts.total_money
    // calculateAmounts returns a nullable list of request and amount pairs, and the !! throws if
    // that result is null.
    val amounts = calculateAmounts(estimatePackage.payment_requests, total)!!
    val labels = estimatePackage.payment_requests.labels(res)
    // zip matches amounts to labels by position and stops at the shorter list, so with three
    // amounts and two labels only two rows are produced.
    return amounts.zip(
        labels
    ) { a, b -> Triple(a.first, a.second, b) }
        .map { (paymentRequest, amount, label) ->
          PaymentRequestData(
              requestType = label,
              formattedDueDate = dateFormatter.formatDueDate(paymentRequest, includeLabel = true),
              formattedAmount = moneyFormatter.format(amount).toString()
          )
        }
  }
}
