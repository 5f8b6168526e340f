/*
 * Provides a workflow update that writes a new phone number into the business info and returns the
 * workflow to Editing.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.workflow1.WorkflowAction

internal class PhoneAction(
  private val businessInfo: BusinessInfo,
  private val phone: String
) :
    (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // Built from the captured businessInfo rather than the current state, so any state, popup
    // included, becomes Editing with this snapshot.
    action.state =
        EditBusinessInformationWorkflowState.Editing(
            businessInfo.copy(
                phone = phone
            )
        )
  }
}
