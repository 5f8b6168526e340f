/*
 * Builds EditPaymentRequestsSectionData from an amount and its payment requests. The two public
 * create overloads differ only in how due dates are formatted. One formats them relative to an
 * invoice send date, using the injected medium date format, clock and resources. The other hands
 * each request to a PaymentScheduleDateFormatter. Each overload passes a lambda into the private
 * create, which derives the config, pairs each request with its calculated money and formats every
 * row.
 */
package com.squareup.features.invoices.widgets.paymentrequest

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.DateFormatType
import com.squareup.invoices.PaymentRequestsConfig
import com.squareup.invoices.calculateAmounts
import com.squareup.invoices.formatDate
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDateFormatter
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.util.Clock
import com.squareup.util.Res
import java.text.DateFormat
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
internal class EditPaymentRequestsSectionDataFactory @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  @MediumForm private val dateFormat: DateFormat,
  private val clock: Clock,
  private val res: Res
) : EditPaymentRequestsSectionData.Factory {

  /**
   * Due dates are rendered as days until the send date, counted against the injected clock.
   */
  override fun create(
    invoiceAmount: Money,
    paymentRequests: List<PaymentRequest>,
    invoiceSendDate: YearMonthDay
  ): EditPaymentRequestsSectionData = create(invoiceAmount, paymentRequests) { request ->
    formatDate(
        request,
        invoiceSendDate,
        DateFormatType.DaysUntil(invoiceSendDate, clock), dateFormat, res
    )
  }

  /**
   * The true flag is passed unchanged to formatDueDate for every request.
   */
  override fun create(
    amount: Money,
    paymentRequests: List<PaymentRequest>,
    dateFormatter: PaymentScheduleDateFormatter
  ): EditPaymentRequestsSectionData = create(amount, paymentRequests) { request ->
    dateFormatter.formatDueDate(request, true)
  }

  private fun create(
    amount: Money,
    paymentRequests: List<PaymentRequest>,
    dateFormatter: (PaymentRequest) -> CharSequence
  ): EditPaymentRequestsSectionData {
    val config = PaymentRequestsConfig.fromPaymentRequests(paymentRequests)
    // calculateAmounts returns a nullable list of request and money pairs, so the !! throws a
    // NullPointerException when it is null. Both click flags are always false for data built here.
    return EditPaymentRequestsSectionData(
        config,
        calculateAmounts(paymentRequests, amount)!!.map { (request, money) ->
          EditPaymentRequestsSectionData.Request(
              name = request.name,
              formattedAmount = moneyFormatter.format(money),
              formattedDueDate = dateFormatter(request),
              type = request.amount_type,
              percent = request.percentage_amount
          )
        },
        useDepositRemainderClickListeners = false,
        remainderClickable = false
    )
  }
}
