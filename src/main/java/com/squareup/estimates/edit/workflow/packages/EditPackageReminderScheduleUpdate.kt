/*
 * Moves from loading reminder defaults to editing the payment schedule, handing over the loaded
 * reminder configs with the current package.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.workflow1.WorkflowAction

internal class EditPackageReminderScheduleUpdate(
  private val reminders: List<InvoiceReminderConfig>,
  private val renderState: State
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // The cast requires renderState to be LoadingReminderDefaults, or a ClassCastException is
    // thrown; the new-schedule flag comes from the rendered state, the package from the updater's
    // state.
    updater.state = State.EditingPaymentSchedule(
      updater.state.estimatePackage,
      reminders,
      (renderState as State.LoadingReminderDefaults).isNewPaymentSchedule
    )
  }
}
