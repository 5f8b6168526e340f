/*
 * Emits the save output carrying the business info from the workflow's current state, leaving the
 * state itself unchanged.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationOutput.SaveFromEditBusinessInformation
import com.squareup.workflow1.WorkflowAction

/**
 * Emits the [EditBusinessInformationOutput.SaveFromEditBusinessInformation] output.
 */
internal object SaveOutputUpdater :
  (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // Reads the live state rather than a captured snapshot, so the output includes edits applied
    // by earlier actions.
    updater.setOutput(SaveFromEditBusinessInformation(updater.state.businessInfo))
  }
}
