/*
 * Writes the typed region into the business address state field and keeps the workflow in Editing
 * with the updated info.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

internal class UpdateAddressState(
  private val businessInfo: BusinessInfo,
  private val addressState: String
) : WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>() {
  override fun Updater.apply() {
    // The copy starts from the businessInfo argument, not the current state, so any fields that
    // differ in the current state are replaced.
    state = Editing(
        businessInfo = businessInfo.copy(
            businessAddress = businessInfo.businessAddress.copy(state = addressState)
        )
    )
  }
}
