/*
 * Builds due-date text for payment requests: a relative phrase from relative_due_on, followed by
 * the absolute due date in parentheses, measured from a first-sent date fixed for each instance.
 * The Factory holds the injected resources and date format and binds one first-sent date to each
 * formatter.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.features.invoices.R
import com.squareup.invoices.calculateDueDate
import com.squareup.invoices.isCardOnFile
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDateFormatter
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.settings.server.Features
import com.squareup.text.MediumForm
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import java.text.DateFormat
import javax.inject.Inject

class InvoicePaymentScheduleDateFormatter private constructor(
  private val firstSentDate: YearMonthDay,
  private val res: Res,
  private val dateFormat: DateFormat,
  private val features: Features
) : PaymentScheduleDateFormatter {

  override fun formatDueDate(
    request: PaymentRequest,
    includeLabel: Boolean
  ): String = request.dueDateText(includeLabel)

  private fun PaymentRequest.dueDateText(
    includeLabel: Boolean,
  ): String {
    // The due day comes from calculateDueDate with firstSentDate, and is then formatted with the
    // medium-form DateFormat.
    val calendar = ProtoDates.calendarFromYmd(calculateDueDate(this, firstSentDate))
    val dateString = dateFormat.format(calendar.time)
    val dueString = if (includeLabel) {
      this.dueStringWithLabel()
    } else {
      this.dueString()
    }
    // The relative phrase always comes before the absolute date in parentheses.
    return "$dueString ($dateString)"
  }

  private fun PaymentRequest.dueStringWithLabel(): String {
    // A card-on-file request with a zero offset is charged upon receipt; it is checked before the
    // when so that it never reaches the charge-in phrase.
    if (isCardOnFile && relative_due_on == 0L) {
        return res.getString(R.string.payment_request_charge_upon_receipt)
    }

    return when {
      isCardOnFile -> res.phrase(R.string.payment_request_charge_in)
          .put("number_of_days", relative_due_on.toString())
          .format()
          .toString()

      // Only requests that are not card on file reach this branch; a zero offset falls through to
      // due upon receipt.
      relative_due_on != 0L -> res.phrase(R.string.payment_request_due_in)
          .put("number_of_days", relative_due_on.toString())
          .format()
          .toString()

      else -> res.getString(R.string.payment_request_due_upon_receipt)
    }
  }

  /**
   * Makes the same zero versus non-zero split as the labelled text, but has no card-on-file case.
   */
  private fun PaymentRequest.dueString(): String =
    when {
      relative_due_on != 0L -> res.phrase(R.string.payment_request_due_in_no_due_text)
        .put("number_of_days", this.relative_due_on.toString())
        .format()
        .toString()
      else -> res.getString(R.string.payment_request_due_upon_receipt_no_due_text)
    }

  class Factory @Inject constructor(
    private val res: Res,
    @MediumForm private val dateFormat: DateFormat,
    private val features: Features
  ) {

    fun create(firstSentDate: YearMonthDay): InvoicePaymentScheduleDateFormatter {
      return InvoicePaymentScheduleDateFormatter(firstSentDate, res, dateFormat, features)
    }
  }
}
