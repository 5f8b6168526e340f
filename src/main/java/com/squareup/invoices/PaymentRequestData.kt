package com.squareup.invoices

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.util.Res
import java.text.DateFormat
import javax.inject.Inject

/**
 * One row of an invoice's read-only payment schedule: what the request is, when it is due, how
 * much, and its status with the color to show it in.
 */
data class PaymentRequestData(
  val requestType: String,
  val formattedDueDate: String,
  val formattedAmount: String,
  val statusText: String? = null,
  val statusColor: Int = 0
) {

  class Factory @Inject constructor(
    private val res: Res,
    private val moneyFormatter: Formatter<Money>,
    @MediumForm private val dateFormat: DateFormat,
    private val displayStateFactory: PaymentRequestDisplayState.Factory
  ) {
    /**
     * One row for each request, in the order given, each with its status; a request charged to a
     * card on file tells its charge day.
     */
    fun createForDetails(readOnlyInfos: List<PaymentRequestReadOnlyInfo>): List<PaymentRequestData> =
      readOnlyInfos.map { info ->
        val state = displayStateFactory.create(info)
        PaymentRequestData(
          requestType = getPaymentRequestType(info.paymentRequest, res).toString(),
          formattedDueDate = formatDate(
            dateType = info.paymentRequest.dateType,
            dateFormatType = DateFormatType.DateOnly(usePastTense = state == PaymentRequestDisplayState.PAID),
            date = info.dueDate,
            dateFormatter = dateFormat,
            res = res
          ).toString(),
          formattedAmount = moneyFormatter.format(info.requestedAmount).toString(),
          statusText = res.getString(state.title),
          statusColor = state.color
        )
      }
  }
}
