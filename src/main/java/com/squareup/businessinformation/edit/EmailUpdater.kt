package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

/**
 * Updates the [EditBusinessInformationWorkflow]'s copy of [BusinessInfo] with the new
 * email field, and moves to the [EditBusinessInformationWorkflowState.Editing] state.
 */
internal class EmailUpdater(
  private val businessInfo: BusinessInfo,
  private val email: String
) : (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // Only the email changes relative to the captured info; any state, popup included, becomes
    // Editing, and updater.state's info is never read.
    updater.state = Editing(
        businessInfo.copy(email = email)
    )
  }
}
