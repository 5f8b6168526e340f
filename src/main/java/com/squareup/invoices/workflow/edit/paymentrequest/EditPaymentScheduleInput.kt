package com.squareup.invoices.workflow.edit.paymentrequest

import com.squareup.container.PosLayering
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Optional
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Props of the payment schedule editor: the requests to edit, the amount they split, and how their
 * dates are shown and picked.
 */
data class EditPaymentScheduleInput(
  val isNew: Boolean,
  val invoiceAmount: Money,
  val dateFormatter: PaymentScheduleDateFormatter,
  val datePickerWorkflow: Workflow<PaymentScheduleDatePickerProps, Long, Map<PosLayering, Screen<*, *>>>,
  val firstSentAt: Optional<YearMonthDay>,
  val paymentRequests: List<PaymentRequest>,
  val defaultConfigs: List<InvoiceReminderConfig>,
  val reminderState: ReminderState,
  val featureAvailability: EntityFeatureAvailability?,
  val invoicesPlusState: InvoicesPlusState,
  val isEditingEntity: Boolean
) {
  /** Tipping is on when any request of the schedule takes a tip. */
  val isTippingEnabled: Boolean
    get() = paymentRequests.any { it.tipping_enabled == true }
}
