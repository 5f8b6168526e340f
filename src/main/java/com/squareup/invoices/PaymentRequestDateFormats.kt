package com.squareup.invoices

import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import java.text.DateFormat

/** Whether this request is charged to the customer's card on file when it comes due. */
val PaymentRequest.isCardOnFile: Boolean
  get() = automatic_payment_source == AutomaticPaymentSource.CARD_ON_FILE

/** A request charged to a card on file has a charge day; any other has a due day. */
val PaymentRequest.dateType: DateType
  get() = if (isCardOnFile) DateType.CHARGE else DateType.DUE

/** The day [paymentRequest] is due: its day count after [firstSentDate]. */
fun calculateDueDate(
  paymentRequest: PaymentRequest,
  firstSentDate: YearMonthDay
): YearMonthDay = ProtoDates.addDays(firstSentDate, (paymentRequest.relative_due_on ?: 0L).toInt())

/** [paymentRequest]'s day, its day count after [sentDate], worded as [dateFormatType] says. */
fun formatDate(
  paymentRequest: PaymentRequest,
  sentDate: YearMonthDay,
  dateFormatType: DateFormatType,
  dateFormatter: DateFormat,
  res: Res
): CharSequence = formatDate(
  paymentRequest.dateType,
  dateFormatType,
  calculateDueDate(paymentRequest, sentDate),
  dateFormatter,
  res
)
