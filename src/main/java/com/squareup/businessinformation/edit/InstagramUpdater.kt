package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

/**
 * Updates the [EditBusinessInformationWorkflow]'s copy of [BusinessInfo] with the new
 * Instagram field, and moves to the [EditBusinessInformationWorkflowState.Editing] state.
 */
internal class InstagramUpdater(
  private val businessInfo: BusinessInfo,
  private val instagram: String
) : (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // The base is the snapshot given to the constructor; the current state is overwritten by
    // Editing with that snapshot's Instagram field swapped in.
    updater.state = Editing(
        businessInfo.copy(instagram = instagram)
    )
  }
}
