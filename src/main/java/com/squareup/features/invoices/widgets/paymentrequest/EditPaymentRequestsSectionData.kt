/*
 * Holds the display-ready state of a payment-requests editing section. It carries a config derived
 * from the requests, one formatted row per request and two click flags, and nests a factory
 * interface that offers two ways to build it.
 */
package com.squareup.features.invoices.widgets.paymentrequest

import com.squareup.invoices.PaymentRequestsConfig
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDateFormatter
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay

data class EditPaymentRequestsSectionData(
  val config: PaymentRequestsConfig,
  val requests: List<Request>,
  val useDepositRemainderClickListeners: Boolean,
  val remainderClickable: Boolean
) {

  /**
   * One row per payment request. The name and percent may be null, while the amount and due date
   * arrive as already formatted text.
   */
  data class Request(
    val name: String?,
    val formattedAmount: CharSequence,
    val formattedDueDate: CharSequence,
    val type: PaymentRequest.AmountType,
    val percent: Long?
  )

  interface Factory {
    fun create(
      invoiceAmount: Money,
      paymentRequests: List<PaymentRequest>,
      invoiceSendDate: YearMonthDay
    ): EditPaymentRequestsSectionData

    /**
     * This differs from the first overload only in taking a PaymentScheduleDateFormatter instead
     * of an invoice send date.
     */
    fun create(
      amount: Money,
      paymentRequests: List<PaymentRequest>,
      dateFormatter: PaymentScheduleDateFormatter
    ): EditPaymentRequestsSectionData
  }
}
