package com.squareup.invoices.editv2

import com.squareup.analytics.Analytics
import com.squareup.dagger.SingleIn
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceRemindersInfoFactory
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.yearMonthDay
import com.squareup.invoices.analytics.AddPaymentSchedule
import com.squareup.invoices.analytics.AddPaymentScheduleClicked
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.delivery.InvoiceDeliveryMethodV2PropsFactory
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.workflow.edit.ChooseDateType
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.invoices.workflow.edit.datepicker.InvoiceChooseDatePropsFactory
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleInputFactory
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.time.CurrentTime
import com.squareup.util.addTo
import com.squareup.util.rx2.Observables
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.bundler.Bundler

// Handlers that open the date choosers, invoice details, reminders, payment schedule
// screens and the additional recipients step.
@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject constructor(
  internal val workingInvoiceEditor: WorkingInvoiceEditor,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  internal val disposables: CompositeDisposable,
  private val deliveryMethodPropsFactory: InvoiceDeliveryMethodV2PropsFactory,
  private val currentTime: CurrentTime,
  private val chooseDatePropsFactory: InvoiceChooseDatePropsFactory,
  private val workingRelativeServiceDateEditor: WorkingRelativeServiceDateEditor,
  private val workingRecurrenceRuleEditor: WorkingRecurrenceRuleEditor,
  private val reminderInfoFactory: InvoiceRemindersInfoFactory,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val analytics: Analytics,
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager,
  private val paymentScheduleInputFactory: EditPaymentScheduleInputFactory
) : Bundler,
  EditInvoice1Screen.Runner,
  EditInvoice2Screen.Runner,
  ItemSelectScreenRunner,
  EditInvoiceV2ConfirmationScreen.Runner,
  EditInvoiceOverflowDialog.Runner,
  SetupPaymentsDialog.Runner {

  /**
   * Set outside this class. Every handler reads it inside a subscription callback, so it must be
   * assigned before any handler runs, or the read throws UninitializedPropertyAccessException.
   */
  private lateinit var editInvoiceContext: EditInvoiceContext
  private lateinit var editInvoiceWorkflowRunner: EditInvoiceWorkflowRunner

  /**
   * Takes one snapshot of the working invoice and opens the delivery method step. Later edits to
   * the invoice do not reach the step's props.
   */
  private fun deliveryMethodV2() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startDeliveryMethodV2(
          props = deliveryMethodPropsFactory.create(invoice, editInvoiceContext),
        )
      }.addTo(disposables)
  }

  /**
   * isRecurring is true whenever a recurrence rule is present. The same date type is passed to
   * both the props and the chooser so the two stay in step.
   */
  private fun editDate(
    dateType: ChooseDateType.InvoiceDateType
  ) {
    // combineLatest emits only once every source has emitted. The chooser opens after both the
    // invoice and the recurrence rule have a value, and firstOrError then takes that first pair
    // and stops listening.
    Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule().map { it.isPresent }
    )
      .firstOrError()
      .subscribe { (invoice, isRecurring) ->
        chooseDatePropsFactory.createForInvoice(
          type = dateType,
          workingInvoice = invoice.newBuilder(),
          existingDisplayDetails = editInvoiceContext.currentDisplayDetails,
          isRecurring = isRecurring
        )
          .let { props ->
            editInvoiceWorkflowRunner.startDateChooser(
              props = props,
              dateType = dateType,
            )
          }
      }.addTo(disposables)
  }

  /**
   * An absent service date becomes null in the RecurringServiceDate type.
   */
  private fun editRecurringServiceDate() {
    // If any of the three sources completes without emitting, firstOrError signals an error. With
    // no error handler given to subscribe, RxJava sends it to its global error handler.
    Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule().map { it.isPresent },
      workingRelativeServiceDateEditor.serviceDate()
    )
      .firstOrError()
      .subscribe { (invoice, isRecurring, originalServiceDate) ->
        ChooseDateType.InvoiceDateType.RecurringServiceDate(originalServiceDate.valueOrNull).let { dateType ->
          chooseDatePropsFactory.createForInvoice(
            type = dateType,
            workingInvoice = invoice.newBuilder(),
            existingDisplayDetails = editInvoiceContext.currentDisplayDetails,
            isRecurring = isRecurring
          )
            .let { props ->
              editInvoiceWorkflowRunner.startDateChooser(
                props = props,
                dateType = dateType,
              )
            }
        }
      }.addTo(disposables)
  }

  /**
   * Missing name, number or description are passed as empty strings, never null.
   */
  private fun editInvoiceDetails() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startInvoiceDetails(
          EditInvoiceDetailsInfo(
            invoice.invoice_name ?: "",
            invoice.merchant_invoice_number ?: "",
            invoice.description ?: ""
          ),
          shouldDisableEditingId(editInvoiceContext)
        )
      }.addTo(disposables)
  }

  /**
   * Both reminder lists are built from the same invoice snapshot and recurrence flag, so they
   * cannot disagree with each other.
   */
  private fun editReminders() {
    Observables.combineLatest(
      workingRecurrenceRuleEditor.rule().map { it.isPresent },
      workingInvoiceEditor.workingInvoice(),
      invoiceUnitCache.unitMetadataDisplayDetails().map {
        // The reminder settings come from the unit metadata, not from the invoice.
        it.invoice_automatic_reminder_settings
      },
      defaultReminders()
    )
      .firstOrError()
      .subscribe { (isRecurring, invoice, reminderSettings, defaultReminders) ->
        val reminderInfo = reminderInfoFactory.createForInvoice(
          isRecurring = isRecurring,
          customReminders = invoice,
          displayDetails = editInvoiceContext.currentDisplayDetails
        )

        val defaultReminderInfo = reminderInfoFactory.createDefaultListForInvoice(
          defaultReminders = defaultReminders,
          isRecurring = isRecurring,
          customReminders = invoice,
          displayDetails = editInvoiceContext.currentDisplayDetails
        )
        editInvoiceWorkflowRunner.startReminders(
          reminderInfo = reminderInfo,
          defaultRemindersInfo = defaultReminderInfo,
          reminderSettings = reminderSettings
        )
      }.addTo(disposables)
  }

  /**
   * The events are logged before the snapshot is requested. They are still sent even if the
   * schedule step never opens.
   */
  private fun addPaymentSchedule() {
    analytics.logEvent(AddPaymentScheduleClicked)
    // The flag is true for an invoice that already exists and false for a new one.
    val addPaymentScheduleEvent = AddPaymentSchedule(!editInvoiceContext.isNew)
    analytics.logEvent(addPaymentScheduleEvent)
    invoicesCdpLogger.logInvoicesClickEvent(addPaymentScheduleEvent)
    // today is read when the snapshot arrives, not when the click happened.
    Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      defaultReminders(),
      invoicesSubscriptionManager.subscriptionState()
    )
      .firstOrError()
      .subscribe { (invoice, reminders, subscriptionState) ->
        val editPaymentScheduleInput =
          paymentScheduleInputFactory.createInputForAddPaymentSchedule(
            invoice = invoice,
            displayDetails = editInvoiceContext.currentDisplayDetails,
            today = currentTime.yearMonthDay(),
            defaultReminders = reminders,
            subscriptionState = subscriptionState,
            viewMode = !editInvoiceContext.isNew
          )
        // viewMode follows the same rule as the analytics flag: it is true unless the invoice is
        // new.
        editInvoiceWorkflowRunner.startAddPaymentSchedule(editPaymentScheduleInput)
      }.addTo(disposables)
  }

  /**
   * Differs from addPaymentSchedule only in the factory method used. No click events are logged
   * here.
   */
  private fun editPaymentSchedule() {
    Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      defaultReminders(),
      invoicesSubscriptionManager.subscriptionState()
    )
      .firstOrError()
      .subscribe { (invoice, reminders, subscriptionState) ->
        val editPaymentScheduleInput =
          paymentScheduleInputFactory.createInputForEditPaymentSchedule(
            invoice = invoice,
            displayDetails = editInvoiceContext.currentDisplayDetails,
            today = currentTime.yearMonthDay(),
            defaultReminders = reminders,
            subscriptionState = subscriptionState,
            viewMode = !editInvoiceContext.isNew
          )
        editInvoiceWorkflowRunner.startAddPaymentSchedule(editPaymentScheduleInput)
      }.addTo(disposables)
  }

  /**
   * Holding the subscription in disposables means that clearing the container cancels a pending
   * snapshot. The step is then never started.
   */
  private fun addAdditionalRecipients() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startAdditionalRecipients(
          invoice = invoice,
          displayDetails = editInvoiceContext.currentDisplayDetails
        )
      }.addTo(disposables)
  }
}
