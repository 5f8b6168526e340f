/*
 * Writes the typed first address line into the business address street and keeps the workflow in
 * Editing with the updated info.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

internal class UpdateAddressLine1(
  private val businessInfo: BusinessInfo,
  private val addressLine1: String
) : WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>() {
  override fun Updater.apply() {
    // The copy starts from the businessInfo argument, not the current state, so any fields that
    // differ in the current state are replaced.
    state = Editing(
        businessInfo = businessInfo.copy(
            businessAddress = businessInfo.businessAddress.copy(street = addressLine1)
        )
    )
  }
}
