/*
 * A stateless updater that, when run inside a workflow action, emits the back output without
 * touching the workflow's state, so the parent decides what happens next.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationOutput.BackFromEditBusinessInformation
import com.squareup.workflow1.WorkflowAction

/**
 * Emits the [EditBusinessInformationOutput.BackFromEditBusinessInformation] output.
 */
internal object BackOutputUpdater :
  (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // The back output carries no data, unlike the save output.
    updater.setOutput(BackFromEditBusinessInformation)
  }
}
