/*
 * Holds the inputs for editing a single payment request. It groups the invoice amount, the
 * existing payment requests, the reminder defaults and state, a date formatter, and a child
 * date-picker workflow.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2

import com.squareup.container.PosLayering
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDateFormatter
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDatePickerProps
import com.squareup.invoices.workflow.edit.paymentrequest.ReminderState
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Optional
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * As a data class, equality and copy cover all eight fields. The date picker takes
 * PaymentScheduleDatePickerProps, outputs a Long, and renders a PosLayering-to-Screen map.
 */
data class EditPaymentRequestV2Props(
  val index: Int,
  val invoiceAmount: Money,
  val dateFormatter: PaymentScheduleDateFormatter,
  val datePickerWorkflow: Workflow<PaymentScheduleDatePickerProps, Long, Map<PosLayering, Screen<*, *>>>,
  val firstSentAt: Optional<YearMonthDay>,
  val paymentRequests: List<PaymentRequest>,
  val defaultConfigs: List<InvoiceReminderConfig>,
  val reminderState: ReminderState
)
