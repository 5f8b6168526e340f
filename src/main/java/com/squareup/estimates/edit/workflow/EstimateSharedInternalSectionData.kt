/*
 * Builds the optional payment-schedule, due-date and service-date section elements for the
 * estimate edit screens, and each builder returns null when its element should not be shown.
 * paymentSchedule picks either an add-schedule button or editable schedule rows, depending on
 * whether the payment requests satisfy isFull. dueRow appears only in the isFull case, so the
 * screen shows either a due row with a possible button or the edit rows. Every element except the
 * edit rows is also suppressed when the cart is empty.
 */
package com.squareup.estimates.edit.workflow

import android.app.Application
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsSectionData
import com.squareup.invoices.InvoiceCartUtils
import com.squareup.invoices.getRemainderPaymentRequest
import com.squareup.invoices.isDepositRequest
import com.squareup.invoices.isFull
import com.squareup.invoices.isInstallment
import com.squareup.invoices.editv2.firstscreen.letIfTrue
import com.squareup.invoices.estimates.EstimatePaymentScheduleDateFormatter
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.text.MediumForm
import com.squareup.util.Clock
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import java.text.DateFormat
import javax.inject.Inject

class EstimateSharedInternalSectionData @Inject constructor(
  private val res: Res,
  private val editPaymentRequestsDataFactory: EditPaymentRequestsSectionData.Factory,
  private val estimatePaymentScheduleDateFormatter: EstimatePaymentScheduleDateFormatter,
  private val application: Application,
  @MediumForm private val dateFormat: DateFormat,
  private val features: Features,
  private val clock: Clock
) {

  /**
   * When isFull holds, the result is the add-schedule button, which can still be null. Otherwise
   * it is the editable rows, sized against the cart's total money.
   */
  fun paymentSchedule(
    paymentRequests: List<PaymentRequest>,
    cart: Cart,
    addPaymentScheduleEvent: Any,
    editPaymentScheduleEvent: Any
  ): SectionElement? {
    return if (paymentRequests.isFull()) {
      addPaymentScheduleButton(cart, paymentRequests, addPaymentScheduleEvent)
    } else {
      paymentScheduleRows(cart.amounts.total_money, paymentRequests, editPaymentScheduleEvent)
    }
  }

  /**
   * The subtitle is the formatted due date of the remainder payment request. The row is non-null
   * only for isFull requests on a non-empty cart.
   */
  fun dueRow(
    paymentRequests: List<PaymentRequest>,
    cart: Cart,
    event: Any
  ): SectionElement? {
    return if (paymentRequests.isFull() && !InvoiceCartUtils.isEmpty(cart)) {
      SectionElement.RowData(
          title = res.getString(com.squareup.common.invoices.R.string.invoice_detail_due),
          subtitle = estimatePaymentScheduleDateFormatter.formatDueDate(getRemainderPaymentRequest(paymentRequests), true),
          event = event,
          icon = com.squareup.features.invoices.widgets.R.drawable.due_row_icon
      )
    } else null
  }

  /**
   * Null when the cart is empty or when any request is already an installment or deposit request.
   * The button is therefore offered only where no such schedule pieces exist.
   */
  private fun addPaymentScheduleButton(
    cart: Cart,
    paymentRequests: List<PaymentRequest>,
    event: Any
  ) = if (!InvoiceCartUtils.isEmpty(cart) && paymentRequests.none { it.isInstallment() || it.isDepositRequest() }) {
    SectionElement.ButtonData(
        title = res.getString(com.squareup.features.invoices.R.string.add_payment_schedule),
        event = event,
        icon = com.squareup.features.invoices.widgets.R.drawable.add_row_icon
    )
  } else null

  /**
   * The amount handed to the factory is the cart's total money, taken by paymentSchedule, and the
   * edit event travels with the rows unchanged.
   */
  private fun paymentScheduleRows(amount: Money, paymentRequests: List<PaymentRequest>, editPaymentScheduleEvent: Any) =
    SectionElement.EditPaymentRequestRows(
        editPaymentRequestsDataFactory.create(amount, paymentRequests, estimatePaymentScheduleDateFormatter),
        editPaymentScheduleEvent
    )

  /**
   * Needs both the service-date feature flag and a non-empty cart. Without a stored service date
   * the subtitle falls back to the none string; otherwise the year-month-day is rendered in the
   * injected medium date format.
   */
  fun serviceDateRow(estimatePackage: EstimatePackage, event: Any, cart: Cart) =
    (features.isEnabled(Features.Feature.INVOICES_SHOW_SERVICE_DATE) && !InvoiceCartUtils.isEmpty(cart)).letIfTrue {
      SectionElement.RowData(
          title = res.getString(com.squareup.common.invoices.R.string.sale_or_service_date_title),
          subtitle = estimatePackage.service_date?.let {
            dateFormat.format(ProtoDates.getDateForYearMonthDay(it))
          } ?: res.getString(com.squareup.common.invoices.R.string.service_date_none),
          icon = com.squareup.features.invoices.widgets.R.drawable.due_row_icon,
          event = event
      )
    }
}
