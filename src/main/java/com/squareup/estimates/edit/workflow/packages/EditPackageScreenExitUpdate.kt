package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

/** Asks for confirmation when there are unsaved changes, otherwise cancels editing. */
internal object EditPackageScreenExitUpdate:
  (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater
  ) {
    // Uses equals, so any difference between the props package and the edited package counts as
    // unsaved changes.
    if (updater.props.estimatePackage != updater.state.estimatePackage) {
      // Since there are unsaved changes, put the user in state where they're asked to confirm
      // whether to exit
      updater.state = State.ConfirmingExit(updater.state.estimatePackage)
    } else {
      // Nothing was edited, so exit right away with Cancelled and no confirmation step.
      updater.setOutput(EditPackageOutput.Cancelled)
    }
  }
}
