package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

/**
 * Updates the [EditBusinessInformationWorkflow]'s copy of [BusinessInfo] with the new
 * business name, and moves to the [EditBusinessInformationWorkflowState.Editing] state.
 */
internal class BusinessNameUpdater(
  private val businessInfo: BusinessInfo,
  private val businessName: String
) : (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // The new state comes from the info captured when this updater was built, not from
    // updater.state; every field except the name is kept from that copy.
    updater.state = Editing(
        businessInfo.copy(businessName = businessName)
    )
  }
}
