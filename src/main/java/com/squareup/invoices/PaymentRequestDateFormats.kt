package com.squareup.invoices

import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import java.text.DateFormat

/** A request charged to a card on file has a charge day; any other has a due day. */
val PaymentRequest.dateType: DateType
  get() = if (automatic_payment_source == AutomaticPaymentSource.CARD_ON_FILE) DateType.CHARGE else DateType.DUE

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
  ProtoDates.addDays(sentDate, (paymentRequest.relative_due_on ?: 0L).toInt()),
  dateFormatter,
  res
)
