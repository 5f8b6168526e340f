/*
 * Returns from logo picking to Editing, keeping the info that the current state already holds.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

/**
 * This is a singleton because it takes no arguments and reads everything from the state.
 */
internal object ReturnToEditingAfterPick :
  WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>() {
  override fun Updater.apply() {
    state = Editing(state.businessInfo)
  }
}
