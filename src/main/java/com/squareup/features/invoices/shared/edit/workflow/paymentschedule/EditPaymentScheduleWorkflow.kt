/*
 * Declares the contract for the payment schedule editing workflow. It takes
 * EditPaymentScheduleInput, emits EditPaymentScheduleResult and renders a map from PosLayering to
 * legacy screens. Its companion keeps one shared placeholder input value.
 */
package com.squareup.features.invoices.shared.edit.workflow.paymentschedule

import com.squareup.container.PosLayering
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDateFormatter
import com.squareup.invoices.workflow.edit.paymentrequest.ReminderState
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.common.Money
import com.squareup.util.Optional
import com.squareup.util.allMethodsThrowUnsupportedOperation
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EditPaymentScheduleWorkflow :
  Workflow<EditPaymentScheduleInput, EditPaymentScheduleResult, Map<PosLayering, Screen<*, *>>> {

  /**
   * Apart from its throwing members, the placeholder describes a new schedule. It has a Money
   * built with no fields set, no first-sent date, no payment requests or reminder configs,
   * reminders enabled, no feature availability, an active plus state, and no entity being edited.
   */
  companion object {
    /**
     * Placeholder props; the formatter and workflow in it throw on any call.
     */
    val IGNORED_PROPS = EditPaymentScheduleInput(
      isNew = true,
      invoiceAmount = Money.Builder().build(),
      dateFormatter = allMethodsThrowUnsupportedOperation(
        PaymentScheduleDateFormatter::class.java, null
      ),
      datePickerWorkflow = allMethodsThrowUnsupportedOperation(),
      firstSentAt = Optional.Empty,
      paymentRequests = emptyList<PaymentRequest>(),
      defaultConfigs = emptyList<InvoiceReminderConfig>(),
      reminderState = ReminderState.ENABLED,
      featureAvailability = null,
      invoicesPlusState = UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.ACTIVE,
      isEditingEntity = false
    )  }
}
