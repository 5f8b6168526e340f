/*
 * Moves the screen into EditingPaymentSchedule once reminder configs have loaded. The estimate and
 * dismissed messages are copied from the updater's current state. The new-schedule flag comes
 * instead from a state snapshot passed in at construction.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.EditingPaymentSchedule
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.LoadingReminderDefaults
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.workflow1.WorkflowAction

/**
 * state must be a LoadingReminderDefaults, otherwise the cast in invoke throws ClassCastException.
 * reminderConfigs is stored exactly as given, including when it is an empty list.
 */
private class PaymentScheduleLoadedUpdater(
  private val reminderConfigs: List<InvoiceReminderConfig>,
  private val state: State
) :
  (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  /**
   * No output is set, so the parent is not notified that the payment schedule editor has opened.
   */
  override fun invoke(u: WorkflowAction<Props, State, Screen1Output>.Updater) {
    // The flag comes from the state captured at render time, not the updater's current state.
    u.state = EditingPaymentSchedule(
      u.state.estimate,
      u.state.dismissedMessages,
      reminderConfigs,
      (state as LoadingReminderDefaults).isNewPaymentSchedule
    )
  }
}
