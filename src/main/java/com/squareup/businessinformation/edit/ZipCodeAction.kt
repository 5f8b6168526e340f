/*
 * Provides a workflow update that sets the postal code of the business address and returns the
 * workflow to Editing.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.workflow1.WorkflowAction

internal class ZipCodeAction(
  private val businessInfo: BusinessInfo,
  private val zipCode: String
) : (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // A nested copy changes only postalCode and keeps the other address fields; the base info is
    // the captured snapshot, not action.state.
    action.state =
        EditBusinessInformationWorkflowState.Editing(
            businessInfo.copy(
                businessAddress = businessInfo.businessAddress.copy(postalCode = zipCode)
            )
        )
  }
}
