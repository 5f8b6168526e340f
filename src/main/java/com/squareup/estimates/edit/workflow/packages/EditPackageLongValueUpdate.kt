/*
 * Applies a Long value to the current package through the workflow's update overload for Long,
 * then switches to Editing with the package it returns.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

internal class EditPackageLongValueUpdate(
  private val workflow: EditPackageWorkflow,
  private val value: Long
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // The parameter's type picks which update overload runs.
    val estimatePackage = with(workflow) { updater.state.estimatePackage.update(value) }
    updater.state = State.Editing(estimatePackage)
  }
}
