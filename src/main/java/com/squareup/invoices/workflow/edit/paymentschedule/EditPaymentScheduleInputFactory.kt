/*
 * Builds the input for the payment-schedule editor from an invoice, either seeding a new
 * deposit-plus-remainder schedule or handing over the invoice's existing payment requests. Both
 * public methods derive the same shared values: the amount without tip, a first-sent date used as
 * the anchor for every due offset, a date formatter and a date-picker workflow tied to that
 * anchor, a reminder state and feature availability. The private helpers build the deposit request
 * and the picker workflow, which wraps ChooseDateWorkflow and turns a picked date into an offset
 * from the anchor. The class keeps no state of its own beyond the injected factories.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.container.PosLayering
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.Invoices
import com.squareup.invoices.getRemainderPaymentRequest
import com.squareup.invoices.totalWithoutTip
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.invoices.workflow.edit.datepicker.InvoiceChooseDatePropsFactory
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDatePickerProps
import com.squareup.invoices.workflow.edit.paymentrequest.ReminderState
import com.squareup.invoices.toInstances
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.client.invoice.hasEmail
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Optional
import com.squareup.util.minus
import com.squareup.util.nullIfEmpty
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.stateless
import javax.inject.Inject

class EditPaymentScheduleInputFactory @Inject constructor(
  private val paymentScheduleDateFormatterFactory: InvoicePaymentScheduleDateFormatter.Factory,
  private val chooseDateWorkflow: ChooseDateWorkflow,
  private val chooseDatePropsFactory: InvoiceChooseDatePropsFactory,
) {

  /**
   * Builds an [EditPaymentScheduleInput] for adding a payment schedule to an invoice.
   *
   * The new schedule holds a deposit request followed by the remainder request, which is
   * due 30 days after the deposit.
   */
  fun createInputForAddPaymentSchedule(
    invoice: Invoice,
    displayDetails: DisplayDetails?,
    today: YearMonthDay,
    defaultConfigs: List<InvoiceReminderConfig>,
    invoicesPlusState: InvoicesPlusState,
    isEditing: Boolean
  ): EditPaymentScheduleInput {
    val invoiceTotalWithoutTip = invoice.totalWithoutTip
    // Every due offset in the result counts from this date, so the formatter and the picker below
    // must be given this same value.
    val invoiceFirstSentDate = Invoices.getFirstSentDate(
      (displayDetails as? DisplayDetails.Invoice)?.details,
      invoice.scheduled_at,
      today
    )

    // The deposit reuses the remainder request's instrument token, reminders, payment source and
    // due offset, and starts as a 0 percent deposit.
    val paymentRequest = invoice.payment_request.getRemainderPaymentRequest()
        .constructDefaultPaymentRequest(defaultConfigs)
    // Built from the remainder request itself, so it keeps its amount type and other fields and
    // only its offset moves: a deposit offset of 14 gives 44. The deposit always has an offset
    // set, so the !! holds here.
    val secondPaymentRequest = invoice.payment_request.getRemainderPaymentRequest().newBuilder()
        .relative_due_on(paymentRequest.relative_due_on!! + 30)
        .build()

    val formatter = paymentScheduleDateFormatterFactory.create(invoiceFirstSentDate)
    val workflow = createPaymentScheduleDatePickerWorkflow(invoiceFirstSentDate)
    // The branches are checked in order, so a payer without an email gets DISABLED_NO_EMAIL even
    // when delivery is SMS.
    val paymentReminderState = when {
      !invoice.payer.hasEmail() -> ReminderState.DISABLED_NO_EMAIL
      invoice.delivery_method == DeliveryMethod.SMS -> ReminderState.DISABLED_SMS
      else -> ReminderState.ENABLED
    }
    // This is null when there are no display details.
    val entityFeatureAvailability = displayDetails?.featureAvailability?.asEntityFeatureAvailability()

    // isNew marks the schedule as seeded here rather than loaded from the invoice.
    return EditPaymentScheduleInput(
      isNew = true,
      invoiceAmount = invoiceTotalWithoutTip,
      dateFormatter = formatter,
      datePickerWorkflow = workflow,
      firstSentAt = Optional.of(invoiceFirstSentDate),
      paymentRequests = listOf(paymentRequest, secondPaymentRequest),
      defaultConfigs = defaultConfigs,
      reminderState = paymentReminderState,
      featureAvailability = entityFeatureAvailability,
      invoicesPlusState = invoicesPlusState,
      isEditingEntity = isEditing
    )
  }

  /**
   * Builds an [EditPaymentScheduleInput] for editing the payment requests the invoice
   * already has.
   */
  fun createInputForEditPaymentSchedule(
    invoice: Invoice,
    displayDetails: DisplayDetails?,
    today: YearMonthDay,
    defaultConfigs: List<InvoiceReminderConfig>,
    invoicesPlusState: InvoicesPlusState,
    isEditing: Boolean
  ): EditPaymentScheduleInput {
    val invoiceTotalWithoutTip = invoice.totalWithoutTip
    val invoiceFirstSentDate = Invoices.getFirstSentDate(
      (displayDetails as? DisplayDetails.Invoice)?.details,
      invoice.scheduled_at,
      today
    )

    val formatter = paymentScheduleDateFormatterFactory.create(invoiceFirstSentDate)
    val workflow = createPaymentScheduleDatePickerWorkflow(invoiceFirstSentDate)
    // The existing requests go through unchanged, and no deposit is built on this path.
    val paymentRequests = invoice.payment_request
    val paymentReminderState = when {
      !invoice.payer.hasEmail() -> ReminderState.DISABLED_NO_EMAIL
      invoice.delivery_method == DeliveryMethod.SMS -> ReminderState.DISABLED_SMS
      else -> ReminderState.ENABLED
    }
    val entityFeatureAvailability = displayDetails?.featureAvailability?.asEntityFeatureAvailability()

    return EditPaymentScheduleInput(
      isNew = false,
      invoiceAmount = invoiceTotalWithoutTip,
      dateFormatter = formatter,
      datePickerWorkflow = workflow,
      firstSentAt = Optional.of(invoiceFirstSentDate),
      paymentRequests = paymentRequests,
      defaultConfigs = defaultConfigs,
      reminderState = paymentReminderState,
      featureAvailability = entityFeatureAvailability,
      invoicesPlusState = invoicesPlusState,
      isEditingEntity = isEditing
    )
  }

  /**
   * Builds a new request rather than copying the receiver, so only the fields set here carry over.
   * The second relative_due_on call decides the offset, which is the receiver's own offset, or 0
   * when it has none.
   */
  private fun PaymentRequest.constructDefaultPaymentRequest(
    defaultReminderConfigs: List<InvoiceReminderConfig>? = null
  ): PaymentRequest {
    return PaymentRequest.Builder()
        .amount_type(PaymentRequest.AmountType.PERCENTAGE_DEPOSIT)
        .tipping_enabled(false)
        .relative_due_on(0)
        .percentage_amount(0)
        .instrument_token(instrument_token)
        .relative_due_on(relative_due_on ?: 0L)
        // Keep the existing reminders, otherwise fall back to the default reminder configs.
        .reminders(
            reminders?.nullIfEmpty()
              ?: defaultReminderConfigs?.toInstances()
        )
        .automatic_payment_source(
            this.automatic_payment_source ?: AutomaticPaymentSource.NONE
        )
        .build()
  }

  /**
   * The first-sent date is captured once, so every offset the picker emits shares the anchor the
   * formatter uses.
   */
  private fun createPaymentScheduleDatePickerWorkflow(
    invoiceFirstSentDate: YearMonthDay
  ): Workflow<PaymentScheduleDatePickerProps, Long, Map<PosLayering, Screen<*, *>>> {
    return Workflow.stateless { props ->
      val screen = renderChild(
        chooseDateWorkflow,
        chooseDatePropsFactory.createForPaymentRequestV2(
          paymentRequest = props.paymentRequest,
          invoiceFirstSentDate = invoiceFirstSentDate,
          index = props.index,
          paymentRequests = props.paymentRequests
        )
      ) {
        action {
          when (it) {
            is ChooseDateOutput.SelectedDate -> {
              // Turns the chosen date into an offset from the first-sent date, which is the form
              // relative_due_on stores.
              setOutput(
                it.selectedDate.minus(invoiceFirstSentDate)
              )
            }
            is ChooseDateOutput.NoDateSelected -> {
              // Closing without a choice emits the current offset, so the caller sees the due date
              // as unchanged.
              setOutput(props.paymentRequest.relative_due_on)
            }
          }
        }
      }
      // The child's layered screens are returned as this workflow's rendering, with no changes.
      screen
    }
  }
}
