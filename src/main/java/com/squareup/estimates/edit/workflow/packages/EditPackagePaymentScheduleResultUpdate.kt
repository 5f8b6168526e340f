/*
 * Folds the payment schedule editor's result into the package via the workflow's update overload
 * for EditPaymentScheduleResult, then returns to Editing.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.workflow1.WorkflowAction

internal class EditPackagePaymentScheduleResultUpdate(
  private val workflow: EditPackageWorkflow,
  private val result: EditPaymentScheduleResult,
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    val estimatePackage = with(workflow) {
      updater.state.estimatePackage.update(result)
    }
    // Leaving the payment schedule substate here keeps the updated package, not the one held
    // before the result arrived.
    updater.state = State.Editing(estimatePackage)
  }
}
