/*
 * Each child flow's output is wrapped in its own case of one sealed hierarchy, so the parent can
 * take every child's output as a single type. Because the hierarchy is sealed, a `when` expression
 * over it must name every case, and adding a case makes such expressions fail to compile until
 * they handle it. The cases are data classes, so two results holding equal outputs compare equal.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeOutput
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeOutput
import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput
import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersOutput
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsOutput
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileOutput
import com.squareup.invoice.edit.workflows.exitconfirmation.ExitInvoiceConfirmationOutput
import com.squareup.invoice.edit.workflows.send.SendInvoiceOutput
import com.squareup.invoices.workflow.edit.customfield.CustomFieldOutput
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Output

/**
 * The output of the invoice edit workflow: the output of the child flow that finished, tagged with
 * the flow it came from.
 */
sealed class EditInvoiceResult {
  /**
   * The five date cases all hold the same ChooseDateOutput, which carries no field of its own, so
   * only the wrapping class tells which date the chosen day belongs to. A NoDateSelected inside
   * any of them means the user left the chooser without picking a date.
   */
  data class ScheduledDateResult(val result: ChooseDateOutput) : EditInvoiceResult()
  data class DueDateResult(val result: ChooseDateOutput) : EditInvoiceResult()
  data class ServiceDateResult(val result: ChooseDateOutput) : EditInvoiceResult()
  data class RecurringServiceDateResult(val result: ChooseDateOutput) : EditInvoiceResult()
  data class ExpiryDateResult(val result: ChooseDateOutput) : EditInvoiceResult()
  data class RecurringResult(val result: RecurringScheduleWorkflowOutput) : EditInvoiceResult()
  data class PaymentScheduleResult(
    val editPaymentScheduleResult: EditPaymentScheduleResult
  ) : EditInvoiceResult()
  /**
   * InvoiceDetailsResult and RecipientsResult each nest a result that may be Canceled. A receiver
   * therefore unwraps twice: Saved carries the new details or email list, and Canceled means
   * nothing changed.
   */
  data class InvoiceDetailsResult(
    val editInvoiceDetailsResult: EditInvoiceDetailsResult
  ) : EditInvoiceResult()
  /**
   * The reminders output carries isConfig, so a receiver can tell the reminder configs of an
   * unsent invoice from the reminder instances of a sent one.
   */
  data class AutoRemindersResult(val output: AutomaticRemindersOutput) : EditInvoiceResult()
  data class RecipientsResult(
    val additionalRecipientsResult: AdditionalRecipientsResult
  ) : EditInvoiceResult()
  data class AttachmentResult(
    val invoiceAttachmentResult: InvoiceAttachmentResult
  ) : EditInvoiceResult()
  data class EditAcceptedTendersResult(
    val editAcceptedTendersOutput: EditAcceptedTendersOutput
  ) : EditInvoiceResult()
  data class EditPaymentMethodsOnFileResult(
    val editPaymentMethodsOnFileOutput: EditPaymentMethodsOnFileOutput
  ) : EditInvoiceResult()
  data class DeliveryMethodV2Result(
    val deliveryMethodV2Output: DeliveryMethodV2Output
  ) : EditInvoiceResult()
  data class ContractsSelectionResult(
    val contractsSelectionOutput: ContractsSelectionWorkflow.Output
  ) : EditInvoiceResult()
  data class EditServiceChargeResult(
    val editServiceChargeOutput: EditServiceChargeOutput
  ) : EditInvoiceResult()
  data class AddVariableServiceChargeResult(
    val variableServiceChargeOutput: VariableServiceChargeOutput
  ) : EditInvoiceResult()
  data class CustomFieldResult(val customFieldOutput: CustomFieldOutput) : EditInvoiceResult()
  data class SendInvoiceResult(val sendInvoiceOutput: SendInvoiceOutput) : EditInvoiceResult()
  data class ExitConfirmationResult(
    val exitInvoiceConfirmationOutput: ExitInvoiceConfirmationOutput
  ) : EditInvoiceResult()
  data class EditPaymentConditionsResult(
    val editPaymentConditionsOutput: EditPaymentConditionsOutput
  ) : EditInvoiceResult()
  /**
   * Like every case here, this one only carries its child's output unchanged; acting on it is left
   * to the code that receives the EditInvoiceResult.
   */
  data class ChooseCustomerResult(val chooseCustomerOutput: ChooseCustomerOutput) : EditInvoiceResult()
}
