/*
 * Builds the ChooseDateProps a date picker receives for each invoice date type and for payment
 * requests. Each one holds a title string, a preset list from InvoiceDateOptions, a start date, an
 * initial value, a null argument and one or two trailing flags. createForInvoice dispatches on the
 * type to a private builder. createForPaymentRequestV2 is called directly and picks its title by
 * amount type and card on file. The current date is read from CurrentTime each time props are
 * built, so nothing is cached between calls.
 */
package com.squareup.invoices.workflow.edit.datepicker

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.Invoices
import com.squareup.invoices.calculateDueDate
import com.squareup.invoices.calculateInstallmentNumber
import com.squareup.invoices.isCardOnFile
import com.squareup.invoices.workflow.edit.ChooseDateProps
import com.squareup.invoices.workflow.edit.ChooseDateType
import com.squareup.invoices.yearMonthDay
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.isBefore
import javax.inject.Inject

class InvoiceChooseDatePropsFactory @Inject constructor(
  private val invoiceDateOptions: InvoiceDateOptions,
  private val res: Res,
  private val currentTime: CurrentTime,
  private val features: Features
) {

  /**
   * A getter with no backing field, so each read queries CurrentTime anew rather than reusing the
   * date from when the factory was created.
   */
  private val today get() = currentTime.yearMonthDay()

  fun createForInvoice(
    type: ChooseDateType.InvoiceDateType,
    invoice: Invoice.Builder,
    displayDetails: DisplayDetails?,
    isRecurring: Boolean
  ): ChooseDateProps {
    // An exhaustive when used as an expression: three types are compared by equality, while
    // RecurringServiceDate is matched with is because it carries relativeServiceDate, which is
    // forwarded.
    return when (type) {
      ChooseDateType.InvoiceDateType.Due -> {
        createForInvoiceDue(invoice, displayDetails, isRecurring)
      }
      ChooseDateType.InvoiceDateType.Scheduled -> {
        createForInvoiceScheduled(invoice, isRecurring)
      }
      ChooseDateType.InvoiceDateType.ServiceDate -> {
        createForServiceDate(invoice, displayDetails)
      }
      is ChooseDateType.InvoiceDateType.RecurringServiceDate -> {
        createForRecurringServiceDate(
          invoice,
          displayDetails,
          type.relativeServiceDate
        )
      }
    }
  }

  fun createForPaymentRequestV2(
    paymentRequest: PaymentRequest,
    invoiceFirstSentDate: YearMonthDay,
    index: Int,
    paymentRequests: List<PaymentRequest>
  ): ChooseDateProps {
    val title = title(paymentRequest, index, paymentRequests)

    // Presets start no earlier than today: a first sent date three days ago yields today, while
    // one a week ahead is kept. The initial value below still uses the unclamped
    // invoiceFirstSentDate.
    val startDate = if (invoiceFirstSentDate.isBefore(today)) {
      today
    } else {
      invoiceFirstSentDate
    }
    val options =
      invoiceDateOptions.forPaymentRequestV2(startDate, paymentRequest.amount_type)

    return ChooseDateProps(
      title,
      options,
      startDate,
      calculateDueDate(paymentRequest, invoiceFirstSentDate),
      null,
      true
    )
  }

  private fun createForInvoiceDue(
    invoice: Invoice.Builder,
    displayDetails: DisplayDetails?,
    isRecurring: Boolean
  ): ChooseDateProps {
    // Card on file invoices get a charge-date title, others a due-date title.
    val title = if (Invoices.isCardOnFile(invoice)) {
      res.getString(R.string.invoice_choose_charge_date)
    } else {
      res.getString(R.string.invoice_choose_due_date)
    }

    // today is passed to getFirstSentDate, and its result is then clamped so the start date never
    // precedes today, as in createForPaymentRequestV2.
    val firstSentDate = Invoices.getFirstSentDate(displayDetails, invoice, today)
    val startDate = if (firstSentDate.isBefore(today)) {
      today
    } else {
      firstSentDate
    }
    // Derived from the unclamped firstSentDate, not from startDate.
    val initialValue = Invoices.getRemainderDueOn(invoice, firstSentDate)

    // The last flag is the inverse of isRecurring, so it is true only for one-off invoices.
    return ChooseDateProps(
      title,
      invoiceDateOptions.forInvoiceDue(startDate),
      startDate,
      initialValue,
      null,
      !isRecurring
    )
  }

  private fun createForInvoiceScheduled(
    invoice: Invoice.Builder,
    isRecurring: Boolean
  ): ChooseDateProps {
    val title = if (isRecurring) {
      res.getString(R.string.invoice_choose_start_date)
    } else {
      res.getString(R.string.invoice_choose_send_date)
    }
    // Scheduled dates always start from today, whatever the first sent date; the invoice's current
    // scheduled_at becomes the initial value.
    val startDate = currentTime.yearMonthDay()

    return ChooseDateProps(
      title,
      invoiceDateOptions.forInvoiceScheduled(startDate),
      startDate,
      invoice.scheduled_at,
      null,
      !isRecurring
    )
  }

  private fun title(
    paymentRequest: PaymentRequest,
    index: Int,
    paymentRequests: List<PaymentRequest>
  ) =
    if (paymentRequest.isCardOnFile) {
      // checkNotNull throws IllegalStateException with this message when amount_type is null. The
      // when has no else, so it names every AmountType value: both deposit types share one title,
      // both installment types get a numbered title, and REMAINDER gets the balance title.
      when (checkNotNull(paymentRequest.amount_type) { "payment request must have amount type" }) {
        PERCENTAGE_DEPOSIT,
        FIXED_DEPOSIT -> res.getString(R.string.payment_request_deposit_charge_date)
        // The "number" placeholder is filled with calculateInstallmentNumber for this index within
        // paymentRequests, then formatted to a plain String.
        PERCENTAGE_INSTALLMENT,
        FIXED_INSTALLMENT -> res.phrase(R.string.payment_request_payment_charge_date)
            .put(
              "number", paymentRequests.calculateInstallmentNumber(index)
            )
            .format()
            .toString()
        REMAINDER -> res.getString(R.string.payment_request_balance_charge_date)
      }
    } else {
      // Same mapping as above, using the due-date strings for requests not charged to a card on
      // file.
      when (checkNotNull(paymentRequest.amount_type) { "payment request must have amount type" }) {
        PERCENTAGE_DEPOSIT,
        FIXED_DEPOSIT -> res.getString(R.string.payment_request_deposit_due_date)
        PERCENTAGE_INSTALLMENT,
        FIXED_INSTALLMENT -> res.phrase(R.string.payment_request_payment_due_date)
            .put(
              "number", paymentRequests.calculateInstallmentNumber(index)
            )
            .format()
            .toString()
        REMAINDER -> res.getString(R.string.payment_request_balance_due_date)
      }
    }

  private fun createForServiceDate(
    invoice: Invoice.Builder,
    displayDetails: DisplayDetails?
  ): ChooseDateProps {
    // Service date presets start at today and the invoice's current service_date is the initial
    // value; unlike the invoice builders, this passes a seventh argument, true.
    return ChooseDateProps(
      res.getString(com.squareup.common.invoices.R.string.sale_or_service_date_title),
      invoiceDateOptions.forInvoiceServiceDate(),
      today,
      invoice.service_date,
      null,
      true,
      true
    )
  }

  private fun createForRecurringServiceDate(
    invoice: Invoice.Builder,
    displayDetails: DisplayDetails?,
    relativeServiceDate: Int?
  ): ChooseDateProps {
    // today is passed to getFirstSentDate; here the result is used unclamped as the start date.
    val firstSentDate = Invoices.getFirstSentDate(displayDetails, invoice, today)

    // An offset of 7 yields firstSentDate plus 7 days via ProtoDates.addDays; a null offset leaves
    // the initial value null.
    val newServiceDate = relativeServiceDate?.let {
      ProtoDates.addDays(firstSentDate, it)
    }

    return ChooseDateProps(
      res.getString(com.squareup.common.invoices.R.string.sale_or_service_date_title),
      invoiceDateOptions.forRecurringServiceDate(),
      firstSentDate,
      newServiceDate,
      null,
      false,
      true
    )
  }
}
