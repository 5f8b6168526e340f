package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

/**
 * Updates the [EditBusinessInformationWorkflow]'s copy of [BusinessInfo] with the new
 * Facebook field, and moves to the [EditBusinessInformationWorkflowState.Editing] state.
 */
internal class FacebookUpdater(
  private val businessInfo: BusinessInfo,
  private val facebook: String
) : (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // Copies the info passed in at construction rather than updater.state, so the result holds
    // that snapshot with just the Facebook field replaced.
    updater.state = Editing(
        businessInfo.copy(facebook = facebook)
    )
  }
}
