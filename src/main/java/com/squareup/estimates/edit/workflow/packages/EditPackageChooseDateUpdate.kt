/*
 * Converts a date picker's output into the selected date, sets that as the package's service date,
 * and returns to Editing with the changed package.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.workflow1.WorkflowAction

internal class EditPackageChooseDateUpdate(
  private val workflow: EditPackageWorkflow,
  private val output: ChooseDateOutput
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // updateServiceDate is called with the workflow as receiver; its result, not the old package,
    // is what Editing holds.
    val estimate = with(workflow) {
      updater.state.estimatePackage.updateServiceDate(
        ChooseDateOutput.Converter.selectedDateFromOutput(output)
      )
    }
    updater.state = State.Editing(estimate)
  }
}
