package com.squareup.invoices.editv2

import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps.DefaultSearchState
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType.REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE
import com.squareup.crm.models.customer.ContactValidationType.REQUIRE_FIRST_LAST_EMAIL
import com.squareup.crmchoosecustomer.R
import com.squareup.dagger.SingleIn
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersOutput
import com.squareup.invoices.Invoices
import com.squareup.invoices.edit.items.ItemSelectScreen
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.editv2.service.SaveDraftResponse
import com.squareup.invoices.workflow.edit.AdditionalRecipientsResult
import com.squareup.invoices.workflow.edit.AutomaticRemindersOutput
import com.squareup.invoices.workflow.edit.ChooseDateOutput.Converter.selectedDateFromOutput
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsResult
import com.squareup.invoices.workflow.edit.EditInvoiceResult.DueDateResult
import com.squareup.invoices.workflow.edit.EditInvoiceResult.RecurringServiceDateResult
import com.squareup.invoices.workflow.edit.EditInvoiceResult.ScheduledDateResult
import com.squareup.invoices.workflow.edit.EditInvoiceResult.ServiceDateResult
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.InvoiceReminder
import com.squareup.invoices.workflow.edit.RecurringScheduleWorkflowOutput
import com.squareup.invoices.workflow.edit.RecurringScheduleWorkflowOutput.Converter.rRuleFromOutput
import com.squareup.invoices.workflow.edit.toProto
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.invoices.toConfigs
import com.squareup.invoices.toInstances
import com.squareup.invoices.yearMonthDay
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.getDefault
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_REMOVE_EMAIL_REQUIREMENT
import com.squareup.settings.server.Features.Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS
import com.squareup.settings.server.Features.Feature.INVOICES_SHOW_SERVICE_DATE
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.time.CurrentTime
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.ProtoDates
import com.squareup.util.addTo
import com.squareup.util.rx2.Observables
import flow.Flow
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.bundler.Bundler

/**
 * One instance exists per EditInvoiceScopeV2; it serves as the runner for every screen and dialog
 * in the edit flow.
 */
@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject constructor(
  private val workingInvoiceEditor: WorkingInvoiceEditor,
  private val flow: Flow,
  private val workingRecurrenceRuleEditor: WorkingRecurrenceRuleEditor,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val currentTime: CurrentTime,
  private val features: Features,
  private val workingRelativeServiceDateEditor: WorkingRelativeServiceDateEditor,
  internal val disposables: CompositeDisposable
) : Bundler,
  EditInvoice1Screen.Runner,
  EditInvoice2Screen.Runner,
  ItemSelectScreenRunner,
  EditInvoiceV2ConfirmationScreen.Runner,
  EditInvoiceOverflowDialog.Runner,
  SetupPaymentsDialog.Runner {

  /**
   * These must be assigned before any handler or navigation method runs. Reading one earlier
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var editInvoiceScopeV2: EditInvoiceScopeV2
  private lateinit var editInvoiceWorkflowRunner: EditInvoiceWorkflowRunner
  private lateinit var editInvoiceContext: EditInvoiceContext

  // Record whether the edit was kicked off from buyer checkout so that we know to proceed with
  // checkout on result.
  private var inCheckout: Boolean = false

  /**
   * With INVOICES_REMOVE_EMAIL_REQUIREMENT on, a chosen customer needs a first name, a last name,
   * and either an email or a phone. Otherwise an email is required.
   */
  private fun startChooseCustomerForInvoice(invoice: Invoice) {
    editInvoiceWorkflowRunner.startChooseCustomer(
      chooseCustomerProps = ChooseCustomerProps(
        ResourceString(R.string.crm_add_customer_to_invoice_title),
        false,
        DefaultSearchState.AllContacts,
        false,
        CrmScopeType.ADD_CUSTOMER_TO_INVOICE,
        true,
        true,
        if (features.isEnabled(INVOICES_REMOVE_EMAIL_REQUIREMENT)) {
          REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE
        } else {
          REQUIRE_FIRST_LAST_EMAIL
        },
        flowType = DirectoryEntryFlow.INVOICES
      )
    )
  }

  private fun updateRequestShippingAddress(requestShippingAddress: Boolean) =
    workingInvoiceEditor.updateRequestShippingAddress(requestShippingAddress)

  private fun updateRequestTipping(requestTipping: Boolean) =
    workingInvoiceEditor.updateRequestTipping(requestTipping)

  private fun updateBuyerCofEnabled(buyerCofEnabled: Boolean) =
    workingInvoiceEditor.updateBuyerCofEnabled(buyerCofEnabled)

  private fun updateAllowAutoPayments(allowAutoPaymentsEnabled: Boolean) {
    workingInvoiceEditor.updateAutomaticPayments(allowAutoPaymentsEnabled)
  }

  /**
   * Reads one snapshot of the invoice, whether a rule existed before, and the relative service
   * date. Switching between one-time and recurring moves reminders and the service date between
   * their one-time and recurring forms.
   */
  private fun handleRecurringResult(recurringOutput: RecurringScheduleWorkflowOutput) {
    val wip = Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule().map { it.isPresent },
      workingRelativeServiceDateEditor.serviceDate()
    )
      .firstOrError()

    // Each snapshot subscription is added to disposables, so disposing them drops any result not
    // yet applied.
    wip.subscribe { (invoice: Invoice, wasPreviouslyRecurring, relativeServiceDate) ->
      val rule = rRuleFromOutput(recurringOutput)
      val isNowRecurring = rule != null
      // Only a change between one-time and recurring touches reminders and service dates. Moving
      // from one recurring frequency to another only replaces the rule.
      if (wasPreviouslyRecurring && !isNowRecurring) {
        // Onetime
        workingInvoiceEditor.updateAutomaticRemindersInstances(
          invoice.automatic_reminder_config.toInstances()
        )
        // Automatic payments are turned off whenever a recurring invoice becomes one-time.
        updateAllowAutoPayments(false)

        val serviceDateDays = relativeServiceDate.valueOrNull
        if (serviceDateDays != null && features.isEnabled(INVOICES_SHOW_SERVICE_DATE)) {
          // Create an absolute service date if it was previously relative.
          val invoiceCreationDate = Invoices.getFirstSentDate(
            editInvoiceContext.currentDisplayDetails,
            invoice,
            currentTime.yearMonthDay()
          )
          // The relative value is a day offset from the first sent date. For example, an offset of
          // 7 gives a date one week after the invoice is first sent.
          val newServiceDate = ProtoDates.addDays(invoiceCreationDate, serviceDateDays)
          workingInvoiceEditor.updateServiceDate(newServiceDate)
          // Clearing the relative date leaves only the absolute one set.
          workingRelativeServiceDateEditor.set(null)
        }
      } else if (!wasPreviouslyRecurring && isNowRecurring) {
        // Changing frequency from ONCE to something else
        workingInvoiceEditor.updateAutomaticRemindersConfig(
          invoice.payment_request.last().reminders.toConfigs()
        )

        val serviceDate = invoice.service_date
        if (serviceDate != null && features.isEnabled(INVOICES_SHOW_SERVICE_DATE)) {
          // We set a relative service date.
          val invoiceCreationDate = Invoices.getFirstSentDate(
            editInvoiceContext.currentDisplayDetails,
            invoice,
            currentTime.yearMonthDay()
          )
          // For example, a service date 3 days after the first sent date is stored as 3. The
          // absolute date is then cleared, so only the relative form remains.
          val relativeServiceDateDays = ProtoDates.countDaysBetweenAsUTC(
            invoiceCreationDate,
            serviceDate
          ).toInt()
          workingRelativeServiceDateEditor.set(relativeServiceDateDays)
          workingInvoiceEditor.updateServiceDate(null)
        }
      }

      // Update the rule last.
      workingRecurrenceRuleEditor.set(rule)
    }.addTo(disposables)
  }

  private fun handleScheduledDateResult(scheduledDateResult: ScheduledDateResult) {
    val newScheduledDate = selectedDateFromOutput(scheduledDateResult.result)
    workingInvoiceEditor.updateScheduledAt(newScheduledDate)
  }

  /**
   * Due dates depend on the first sent date, which comes from the display details, the invoice and
   * today's date.
   */
  private fun handleDueDateResult(dueDateResult: DueDateResult) {
    val wip = workingInvoiceEditor.workingInvoice()

    wip.firstOrError().subscribe { invoice: Invoice ->
      val newDueDate = selectedDateFromOutput(dueDateResult.result)
      val firstSendDate = Invoices.getFirstSentDate(
        editInvoiceContext.currentDisplayDetails,
        invoice,
        currentTime.yearMonthDay()
      )

      // A null selection leaves the due date unchanged.
      newDueDate?.let {
        workingInvoiceEditor.updateDueDate(it, firstSendDate)
      }
    }.addTo(disposables)
  }

  /**
   * The selected date is passed through as it is, including null.
   */
  private fun handleServiceDateResult(serviceDateResult: ServiceDateResult) {
    workingInvoiceEditor.updateServiceDate(selectedDateFromOutput(serviceDateResult.result))
  }

  private fun handleRecurringServiceDateResult(
    serviceDateResult: RecurringServiceDateResult
  ) {
    val wip = workingInvoiceEditor.workingInvoice()
    wip.firstOrError().subscribe { invoice: Invoice ->
      val serviceDate = selectedDateFromOutput(serviceDateResult.result)
      // A null selection clears the relative service date.
      var relativeServiceDate: Int? = null
      if (serviceDate != null) {
        val invoiceCreationDate = Invoices.getFirstSentDate(
          editInvoiceContext.currentDisplayDetails,
          invoice,
          currentTime.yearMonthDay()
        )
        relativeServiceDate = ProtoDates.countDaysBetweenAsUTC(
          invoiceCreationDate,
          serviceDate
        ).toInt()
      }
      workingRelativeServiceDateEditor.set(relativeServiceDate)
    }.addTo(disposables)
  }

  /**
   * Results other than Saved leave the invoice untouched.
   */
  private fun handleInvoiceDetailsResult(detailsWorkflowResult: EditInvoiceDetailsResult) {
    if (detailsWorkflowResult is EditInvoiceDetailsResult.Saved) {
      val invoiceDetailsInfo: EditInvoiceDetailsInfo = detailsWorkflowResult.invoiceDetailsInfo
      workingInvoiceEditor.updateInvoiceTitle(invoiceDetailsInfo.title)
      workingInvoiceEditor.updateInvoiceId(invoiceDetailsInfo.id)
      workingInvoiceEditor.updateInvoiceMessage(invoiceDetailsInfo.message)
    }
  }

  /**
   * isConfig decides the element type. A reminder of the other kind in the list would throw
   * ClassCastException at the cast.
   */
  private fun handleAutomaticRemindersOutput(output: AutomaticRemindersOutput) {
    if (output.isConfig) {
      workingInvoiceEditor.updateAutomaticRemindersConfig(
        output.reminders.map { reminder ->
          toProto(reminder as InvoiceReminder.Config)
        }
      )
    } else {
      workingInvoiceEditor.updateAutomaticRemindersInstances(
        output.reminders.map { reminder ->
          toProto(reminder as InvoiceReminder.Instance)
        }
      )
    }
  }

  private fun handleRecipientResults(result: AdditionalRecipientsResult) {
    if (result is AdditionalRecipientsResult.Saved) {
      workingInvoiceEditor.updateRecipients(result.additionalRecipients)
    }
  }

  private fun handleAttachmentResult(result: InvoiceAttachmentResult) {
    when (result) {
      is InvoiceAttachmentResult.Uploaded ->
        workingInvoiceEditor.addFileAttachment(result.attachmentMetadata)
      is InvoiceAttachmentResult.Updated ->
        workingInvoiceEditor.updateFileAttachment(result.attachmentToken, result.updatedTitle)
      is InvoiceAttachmentResult.Removed ->
        workingInvoiceEditor.removeFileAttachment(result.attachmentToken)
    }
  }

  /**
   * The snapshot is taken before setPaymentRequests, so the reminder check sees the reminder
   * config the invoice had before this change.
   */
  private fun handlePaymentScheduleResult(result: EditPaymentScheduleResult) {
    if (result is EditPaymentScheduleResult.Saved) {
      val wip = workingInvoiceEditor.workingInvoice()
      // Uses the reminders of the first payment request in the default template. If that template
      // has no payment requests, first() throws.
      val defaultTemplateReminders = invoiceUnitCache.invoiceTemplates().map {
        it.getDefault().payment_requests.first().reminders
      }
      Observables.combineLatest(wip, defaultTemplateReminders).firstOrError()
        .subscribe { (invoice, defaultReminders) ->
          val paymentRequests = result.paymentRequests
          workingInvoiceEditor.setPaymentRequests(paymentRequests)

          // With multiple payment requests on an emailed invoice, restore the default automatic
          // reminders unless there is already a configuration.
          if (!features.isEnabled(INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS) &&
            paymentRequests.size > 1 && Invoices.isDeliveryMethodEmail(invoice) &&
            invoice.automatic_reminder_config.isEmpty()
          ) {
            // This only runs while INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS is off.
            workingInvoiceEditor.updateAutomaticRemindersConfig(defaultReminders)
          }
        }
        .addTo(disposables)
    }
  }

  private fun handleEditAcceptedTendersOutput(output: EditAcceptedTendersOutput) {
    workingInvoiceEditor.setAcceptedTenderTypes(output.acceptedTenderTypes)
  }

  private fun addLineItem() {
    flow.set(ItemSelectScreen(editInvoiceScopeV2))
  }

  /**
   * A successful save during checkout relaunches the buyer flow. A failed save, or any save
   * outside checkout, goes to the save-draft confirmation.
   */
  private fun goToSaveDraftConfirmation(response: SaveDraftResponse) {
    if (response.isSuccess && inCheckout) {
      // Allow invoice to re-enter buyer checkout.
      launchBuyerFlow(response.invoice, true)
    } else {
      goToSaveDraftInEdit(response)
    }
  }
}
