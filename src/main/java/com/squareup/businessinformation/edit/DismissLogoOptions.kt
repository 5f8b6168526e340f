/*
 * Closes the logo options by moving to Editing with the given info.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

internal class DismissLogoOptions(
  private val businessInfo: BusinessInfo
) : WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>() {
  /**
   * The current state's info is discarded, so the caller must pass the latest info.
   */
  override fun Updater.apply() {
    state = Editing(businessInfo)
  }
}
