/*
 * Moves the workflow to Editing with the given info and drops the current state's info. It has the
 * same effect as DismissLogoOptions.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

internal class SetLogoOptionsToEditing(
  private val businessInfo: BusinessInfo
) : WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>() {
  override fun Updater.apply() {
    state = Editing(businessInfo)
  }
}
