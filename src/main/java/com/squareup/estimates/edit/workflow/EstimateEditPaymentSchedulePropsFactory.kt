/*
 * Assembles the input for the estimate payment-schedule editor from an estimate package and its
 * edit context. create takes the total from the cart and, for new estimates, expands a single
 * payment request into a default deposit plus a remainder. It chooses whether reminders can be
 * used from the payer's email and the delivery method, and attaches a date-picker child workflow
 * built on EstimateDatePickerPropsFactory. The isNew argument drives the default schedule, while
 * the last constructor argument is derived separately from context.isNew.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.container.PosLayering
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.displayDetails
import com.squareup.estimates.edit.datepicker.DatePickerWorkflow
import com.squareup.invoices.getRemainderPaymentRequest
import com.squareup.invoices.toInstance
import com.squareup.invoices.estimates.EstimatePaymentScheduleDateFormatter
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDatePickerProps
import com.squareup.invoices.workflow.edit.paymentrequest.ReminderState
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.hasEmail
import com.squareup.util.Optional
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.stateless
import javax.inject.Inject

class EstimateEditPaymentSchedulePropsFactory @Inject constructor(
  private val estimatePaymentScheduleDateFormatter: EstimatePaymentScheduleDateFormatter,
  private val datePickerPropsFactory: EstimateDatePickerPropsFactory
) {
  fun create(
    estimatePackage: EstimatePackage,
    context: EditEstimateContext,
    isNew: Boolean,
    defaultReminders: List<InvoiceReminderConfig>,
    payer: InvoiceContact?,
    deliveryMethod: Estimate.DeliveryMethod,
    invoicesPlusState: UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
  ): EditPaymentScheduleInput {

    val total = estimatePackage.cart.amounts.total_money

    val paymentRequests: List<PaymentRequest> =
      estimatePackage.payment_requests
    val paymentRequestsWithDefaults = toDefaultsIfNew(paymentRequests, isNew, defaultReminders)

    // Checked in order: a missing payer or a payer without email disables reminders even for SMS
    // delivery. Only a payer with email and non-SMS delivery gets ENABLED.
    val reminderState = when {
      payer?.hasEmail() != true -> ReminderState.DISABLED_NO_EMAIL
      deliveryMethod == Estimate.DeliveryMethod.SMS -> ReminderState.DISABLED_SMS
      else -> ReminderState.ENABLED
    }

    val datePickerChildWorkflow = getPaymentScheduleDatePickerWorkflow()

    // Null when the context has no display details or they carry no feature availability.
    val invoiceFeatures =
      context.displayDetails()?.feature_availability?.asEntityFeatureAvailability()

    return EditPaymentScheduleInput(
        isNew,
        total,
        estimatePaymentScheduleDateFormatter,
        datePickerChildWorkflow,
        Optional.empty(),
        paymentRequestsWithDefaults,
        defaultReminders,
        reminderState,
        invoiceFeatures,
        invoicesPlusState,
        !context.isNew
    )
  }

  /**
   * Only a new estimate with exactly one request is changed; any other count is returned as is.
   */
  private fun toDefaultsIfNew(
    paymentRequests: List<PaymentRequest>,
    isNew: Boolean,
    defaultReminderConfigs: List<InvoiceReminderConfig>
  ): MutableList<PaymentRequest> {
    // Copies the list so the package's own payment requests are not changed by the insert and
    // replace below.
    val mutablePaymentRequests = paymentRequests.toMutableList()
    if (isNew && mutablePaymentRequests.size == 1) {
      // The remainder is read before the deposit is inserted, and after the insert it sits at
      // index 1, which is why the updated copy is written there. Example: a remainder due in 0
      // days yields a deposit due in 0 days and a remainder due in 30.
      val remainder = mutablePaymentRequests.getRemainderPaymentRequest()
      // The remainder must have a relative due date here, or the non-null assertion throws.
      val remainderDueDays = remainder.relative_due_on!!
      mutablePaymentRequests.add(
          0, defaultDeposit(defaultReminderConfigs, remainderDueDays)
      )
      mutablePaymentRequests[1] = remainder.newBuilder()
          .apply {
            // One month after deposit date.
            relative_due_on = relative_due_on!! + 30
          }
          .build()
    }
    return mutablePaymentRequests
  }

  /**
   * Creates a zero-percent deposit with no automatic payment source and tipping turned off.
   * Reminders are set only when a config list is passed, and each config is converted with
   * toInstance.
   */
  private fun defaultDeposit(
    defaultReminderConfigs: List<InvoiceReminderConfig>? = null,
    relativeDueOn: Long
  ): PaymentRequest {
    return PaymentRequest.Builder()
        .amount_type(PaymentRequest.AmountType.PERCENTAGE_DEPOSIT)
        .automatic_payment_source(AutomaticPaymentSource.NONE)
        .tipping_enabled(false)
        .relative_due_on(relativeDueOn)
        .percentage_amount(0)
        .apply {
          defaultReminderConfigs?.let { configs ->
            reminders = configs.map { it.toInstance() }
          }
        }
        .build()
  }

  /**
   * Each render builds fresh picker props from the payment request in the props and forwards every
   * value the child emits, unchanged, as this workflow's output.
   */
  private fun getPaymentScheduleDatePickerWorkflow(): Workflow<PaymentScheduleDatePickerProps, Long, Map<PosLayering, Screen<*, *>>> {
    return Workflow.stateless { props ->
      renderChild(
          DatePickerWorkflow,
          datePickerPropsFactory.create(props.paymentRequest)
      ) { action {
        setOutput(it)
        }
      }
    }
  }
}
