/*
 * Switches the workflow into the camera helper popup state and carries over the business info from
 * whatever state it was in.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.ShowCameraHelperPopup
import com.squareup.workflow1.WorkflowAction

/**
 * Updates the [EditBusinessInformationWorkflow] state to
 * [EditBusinessInformationWorkflowState.ShowCameraHelperPopup].
 */
internal object ShowCameraHelperPopupUpdater :
  (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // Reusing the current state's business info keeps pending edits across the switch.
    updater.state = ShowCameraHelperPopup(updater.state.businessInfo)
  }
}
