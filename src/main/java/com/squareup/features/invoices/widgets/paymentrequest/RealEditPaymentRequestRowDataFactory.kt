/*
 * Turns a list of PaymentRequest protos into one EditButtonRowData per request, in the same order.
 * Each row pairs an "<amount> <name>" title with a due text. Names come from the
 * PaymentRequestsConfig derived from the requests, and amounts come from calculateAmounts over the
 * invoice total. The due text comes from calculateDueDate against the invoice's first sent date,
 * formatted with the injected medium-form DateFormat.
 */
package com.squareup.features.invoices.widgets.paymentrequest

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.common.invoices.R
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.SectionElement.EditButtonRowData
import com.squareup.invoices.PaymentRequestsConfig
import com.squareup.invoices.calculateAmounts
import com.squareup.invoices.calculateDueDate
import com.squareup.invoices.getPaymentRequestType
import com.squareup.invoices.isCardOnFile
import com.squareup.invoices.isInstallment
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import java.text.DateFormat
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealEditPaymentRequestRowDataFactory @Inject constructor(
  private val res: Res,
  @MediumForm private val dateFormat: DateFormat,
  private val moneyFormatter: Formatter<Money>
) : EditPaymentRequestRowDataFactory {
  override fun fromPaymentRequests(
    paymentRequests: List<PaymentRequest>,
    invoiceAmount: Money,
    invoiceFirstSentDate: YearMonthDay
  ): List<EditButtonRowData> {

    // rowNames needs one entry per request, because it is read by the same index as
    // paymentRequests below.
    val rowNames: List<CharSequence> = when (PaymentRequestsConfig.fromPaymentRequests(
        paymentRequests
    )) {
      PaymentRequestsConfig.FULL,
      PaymentRequestsConfig.DEPOSIT_REMAINDER -> {
        paymentRequests.map { request ->
          getPaymentRequestType(request, res)
        }
      }
      PaymentRequestsConfig.DEPOSIT_INSTALLMENTS -> {
        val depositName = getPaymentRequestType(paymentRequests.first(), res)
        // The deposit keeps its type name, and the rest are numbered from one. For example, a
        // deposit and two installments give the deposit name, then number 1, then number 2.
        listOf(depositName) + installmentNames(paymentRequests.drop(1))
      }
      PaymentRequestsConfig.INSTALLMENTS -> {
        installmentNames(paymentRequests)
      }
      PaymentRequestsConfig.INVALID -> {
        // error() throws IllegalStateException, and its message lists each request's amount_type.
        error("Invalid payment request config: ${paymentRequests.map { it.amount_type }}")
      }
    }

    val paymentAmounts = paymentRequests.calculateAmounts(invoiceAmount)

    // The !! throws if calculateAmounts returns null. The second value of each pair is the Money
    // formatted into the title.
    return paymentRequests.mapIndexed { index, request ->
      val amountPhrase = moneyFormatter.format(paymentAmounts!![index].second)
      val rowName = rowNames[index]
      EditButtonRowData(
          "$amountPhrase $rowName",
          dueString(request, invoiceFirstSentDate)
      )
    }
  }

  private fun installmentNames(installments: List<PaymentRequest>): List<String> {
    // check throws IllegalStateException if any request is not an installment, so numbering covers
    // installments only.
    check(installments.all { it.isInstallment() }) { "installment rows must only contain installments" }
    return installments.indices.map { index ->
      res.phrase(R.string.payment_request_number)
          .put("number", index + 1)
          .format()
          .toString()
    }
  }

  private fun dueString(
    paymentRequest: PaymentRequest,
    firstSentDate: YearMonthDay
  ): String {
    val dueDate = calculateDueDate(paymentRequest, firstSentDate)

    val date = dateFormat.format(ProtoDates.calendarFromYmd(dueDate).time)

    val relativeDueOn = paymentRequest.relative_due_on
    // Card-on-file cases are checked first, so they get the charge wording rather than the due
    // wording. A relative_due_on of 0 gives the upon-receipt text. Any other value fills
    // number_of_days, e.g. 30 without card on file gives the due-in phrase with "30".
    val relative = when {
      paymentRequest.isCardOnFile && relativeDueOn != null && relativeDueOn == 0L ->
        res.getString(com.squareup.features.invoices.widgets.impl.R.string.payment_request_charge_upon_receipt)
      paymentRequest.isCardOnFile ->
        res.phrase(com.squareup.features.invoices.widgets.impl.R.string.payment_request_charge_in)
            .put(
            "number_of_days", paymentRequest.relative_due_on.toString()
        )
            .format().toString()
      relativeDueOn != null && relativeDueOn == 0L ->
        res.getString(com.squareup.features.invoices.widgets.impl.R.string.payment_request_due_upon_receipt)
      else -> res.phrase(com.squareup.features.invoices.widgets.impl.R.string.payment_request_due_in)
          .put("number_of_days", paymentRequest.relative_due_on.toString())
          .format().toString()
    }

    // Puts the relative text first and the formatted absolute date after it in parentheses.
    return "$relative ($date)"
  }

}
