package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

/**
 * Updates the [EditBusinessInformationWorkflow]'s copy of [BusinessInfo] with the new
 * bio field, and moves to the [EditBusinessInformationWorkflowState.Editing] state.
 */
internal class BusinessBioUpdater(
  private val businessInfo: BusinessInfo,
  private val businessBio: String
) : (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // Builds from the info captured at construction, not updater.state, and replaces any current
    // state, including the popup, with Editing; only the bio differs from that copy.
    updater.state = Editing(
        businessInfo.copy(businessBio = businessBio)
    )
  }
}
