/*
 * Lets a user view and edit one payment request of an invoice, picked from the props list by
 * index, and reports back whether it was saved, removed or canceled. It starts in the viewing
 * state and renders a card screen whose callbacks send the nested Action objects. A due-date click
 * hands control to the date-picker child given in the props, and its output updates the request's
 * relative due date. A reminders click first fetches the unit's reminder settings through a worker
 * and then renders the reminders child, whose output replaces the request's reminders. Both paths
 * return to viewing with the updated copy. Only Save, Cancel and Remove end the workflow.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2

import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceRemindersInfoFactory
import com.squareup.invoices.workflow.edit.AutomaticRemindersOutput
import com.squareup.invoices.workflow.edit.AutomaticRemindersProps
import com.squareup.invoices.workflow.edit.InvoiceReminder
import com.squareup.invoices.workflow.edit.InvoiceReminder.Config
import com.squareup.invoices.workflow.edit.InvoiceReminder.Instance
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDatePickerProps
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2Result.Canceled
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2Result.Removed
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2Result.Saved
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2State.EditingDueDate
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2State.EditingReminders
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2State.FetchingReminderSettings
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2State.Viewing
import com.squareup.invoices.workflow.edit.paymentrequestv2.RealEditPaymentRequestV2Workflow.Action.CancelClicked
import com.squareup.invoices.workflow.edit.paymentrequestv2.RealEditPaymentRequestV2Workflow.Action.DueDateClicked
import com.squareup.invoices.workflow.edit.paymentrequestv2.RealEditPaymentRequestV2Workflow.Action.EditReminders
import com.squareup.invoices.workflow.edit.paymentrequestv2.RealEditPaymentRequestV2Workflow.Action.ReminderClicked
import com.squareup.invoices.workflow.edit.paymentrequestv2.RealEditPaymentRequestV2Workflow.Action.RemovePaymentRequestClicked
import com.squareup.invoices.workflow.edit.paymentrequestv2.RealEditPaymentRequestV2Workflow.Action.SaveClicked
import com.squareup.invoices.workflow.edit.paymentrequestv2.RealEditPaymentRequestV2Workflow.Action.UpdateReminders
import com.squareup.invoices.workflow.edit.paymentschedule.RemovePaymentClicked
import com.squareup.invoices.workflow.edit.toProto
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.InvoiceReminderInstance
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Edits a single payment request of an invoice, including its due date and automatic reminders.
 */
class RealEditPaymentRequestV2Workflow @Inject constructor(
    private val remindersWorkflow: AutomaticRemindersWorkflow,
    private val editPaymentRequestScreenFactory: EditPaymentRequestV2Screen.Factory,
    private val invoiceUnitCache: InvoiceUnitCache,
    private val remindersInfoFactory: InvoiceRemindersInfoFactory,
    private val analytics: Analytics
) : StatefulWorkflow<EditPaymentRequestV2Props, EditPaymentRequestV2State, EditPaymentRequestV2Result, Map<PosLayering, Screen<*, *>>>(),
    EditPaymentRequestV2Workflow {

    /**
     * The snapshot is ignored, so every start, including a restore, shows the request exactly as
     * it sits in the props.
     */
    override fun initialState(
        props: EditPaymentRequestV2Props,
        snapshot: Snapshot?
    ): EditPaymentRequestV2State {
        // props.index must be a valid position in paymentRequests or this throws; for example,
        // index 1 with two requests picks the second one.
        val paymentRequest = props.paymentRequests[props.index]
        return Viewing(paymentRequest)
    }

    override fun render(
        renderProps: EditPaymentRequestV2Props,
        renderState: EditPaymentRequestV2State,
        context: RenderContext
    ): Map<PosLayering, Screen<*, *>> {
        val sink = context.actionSink

        return when (renderState) {
            is Viewing -> {
                // Save sends the request held in state rather than the one in props, so due-date
                // and reminder edits made in this session are what the parent receives. Remove
                // logs its analytics event before reporting the index from props.
                editPaymentRequestScreenFactory.from(
                    paymentRequest = renderState.paymentRequest,
                    props = renderProps,
                    cancelClicked = { sink.send(CancelClicked) },
                    saveClicked = { sink.send(SaveClicked(renderState.paymentRequest)) },
                    removePaymentClicked = {
                        analytics.logEvent(RemovePaymentClicked)
                        sink.send(RemovePaymentRequestClicked(renderProps.index))
                    },
                    dueDateClicked = { sink.send(DueDateClicked) },
                    reminderRowClicked = { sink.send(ReminderClicked) }
                ).asLegacyScreen().toPosLayer(PosLayering.CARD)
            }
            is FetchingReminderSettings -> {
                // Fetch the reminder settings, then move on to editing the reminders.
                val reminderSettings = reminderSettings()
                // The worker awaits the Single and maps its one value to EditReminders, which
                // moves the state to EditingReminders and ends this branch. If the Single fails,
                // no settings arrive and the state never advances.
                context.runningWorker(suspend { reminderSettings.await() }.asFlow().asWorker()) { EditReminders(it) }
                // The same card stays on screen while the settings load, but every callback is a
                // no-op, so taps cannot fire actions whose state casts would fail during this
                // state.
                editPaymentRequestScreenFactory.from(
                    paymentRequest = renderState.paymentRequest,
                    props = renderProps,
                    cancelClicked = {},
                    saveClicked = {},
                    removePaymentClicked = {},
                    dueDateClicked = {},
                    reminderRowClicked = {}
                ).asLegacyScreen().toPosLayer(PosLayering.CARD)
            }
            is EditingReminders -> context.renderChild(
                child = remindersWorkflow,
                props = AutomaticRemindersProps(
                    // The reminders currently set on this payment request.
                    remindersInfoFactory.createForPaymentRequest(
                        renderState.paymentRequest,
                        renderProps.firstSentAt
                    ),
                    // The default reminders available for this payment request.
                    remindersInfoFactory.createDefaultListForPaymentRequest(
                        renderState.paymentRequest,
                        renderProps.defaultConfigs,
                        renderProps.firstSentAt
                    ),
                    renderState.reminderSettings,
                    true
                ),
                handler = { output: AutomaticRemindersOutput -> UpdateReminders(output.reminders) }
            )
            is EditingDueDate -> context.renderChild(
                child = renderProps.datePickerWorkflow,
                props = PaymentScheduleDatePickerProps(
                    paymentRequest = renderState.paymentRequest,
                    index = renderProps.index,
                    paymentRequests = renderProps.paymentRequests
                ),
                handler = { outputRelativeDate: Long ->
                    action {
                        // The builder copies the current request and replaces only relative_due_on
                        // with the picker's Long output; reminders and every other field carry
                        // over unchanged.
                        val updatedRequest = renderState.paymentRequest
                            .newBuilder()
                            .apply { relative_due_on = outputRelativeDate }
                            .build()

                        // Returning to viewing with the copy keeps the new due date only in this
                        // workflow's state until Save sends it out.
                        state = Viewing(updatedRequest)
                    }
                }
            )
        }
    }

    /**
     * firstOrError takes the first emission of the cache's stream of display details and
     * completes. If that stream completes without emitting, the Single fails with
     * NoSuchElementException.
     */
    private fun reminderSettings(): Single<InvoiceAutomaticReminderSettings> =
        invoiceUnitCache
            .unitMetadataDisplayDetails()
            .map { details -> details.invoice_automatic_reminder_settings }
            .firstOrError()

    /**
     * Returning null means no state is saved, so after a restore the workflow starts again from
     * the props request and any unsaved edits are lost.
     */
    override fun snapshotState(state: EditPaymentRequestV2State): Snapshot? = null

    /**
     * Each action either emits a result, which ends the workflow for the parent, or moves to
     * another state. Several actions cast the current state to the type they expect.
     */
    sealed class Action : WorkflowAction<EditPaymentRequestV2Props, EditPaymentRequestV2State, EditPaymentRequestV2Result>() {
        object CancelClicked : Action()
        data class RemovePaymentRequestClicked(val index: Int) : Action()
        data class SaveClicked(val paymentRequest: PaymentRequest) : Action()
        object DueDateClicked : Action()
        object ReminderClicked : Action()
        /**
         * Carries the settings fetched while in FetchingReminderSettings into EditingReminders.
         */
        data class EditReminders(val reminderSettings: InvoiceAutomaticReminderSettings) : Action()
        /**
         * Carries the full reminder list from the reminders child; it replaces the request's
         * reminders rather than adding to them.
         */
        data class UpdateReminders(val reminders: List<InvoiceReminder>) : Action()

        /**
         * Preconditions: DueDateClicked and ReminderClicked need Viewing, EditReminders needs
         * FetchingReminderSettings, and UpdateReminders needs EditingReminders. Any other state
         * throws ClassCastException in the cast.
         */
        override fun Updater.apply() {
            when (this@Action) {
                is CancelClicked -> setOutput(Canceled)
                is RemovePaymentRequestClicked -> setOutput(Removed(index))
                is SaveClicked -> setOutput(Saved(paymentRequest))
                is DueDateClicked -> state = EditingDueDate(
                    (state as Viewing).paymentRequest
                )
                is ReminderClicked -> state = FetchingReminderSettings(
                    (state as Viewing).paymentRequest
                )
                is EditReminders -> state = EditingReminders(
                    (state as FetchingReminderSettings).paymentRequest,
                    reminderSettings
                )
                is UpdateReminders -> {
                    // The reminder list is rebuilt from the child's output, so an empty output
                    // list leaves the request with no reminders.
                    val builder = (state as EditingReminders).paymentRequest.newBuilder()
                    // Unsent reminders (Config) and already sent ones (Instance) all become proto instances.
                    builder.reminders = reminders.map { reminder ->
                        when (reminder) {
                            is Instance -> reminder.toProto()
                            is Config -> reminder.run {
                                // A Config gets only relative_days, reminder_config_token and
                                // custom_message, with every other instance field unset. For
                                // example, a config with relativeDays 3 becomes an instance due
                                // three days from the reference date, with no sent data.
                                InvoiceReminderInstance.Builder()
                                    .relative_days(relativeDays)
                                    .reminder_config_token(configToken)
                                    .custom_message(customMessage)
                                    .build()
                            }
                        }
                    }
                    // The rebuilt request keeps its due date and other fields and differs only in
                    // its reminders.
                    val updatedPaymentRequest = builder.build()
                    // Like the due-date path, this returns to viewing, and the change reaches the
                    // parent only through a later Save.
                    state = Viewing(updatedPaymentRequest)
                }
            }
        }
    }
}
