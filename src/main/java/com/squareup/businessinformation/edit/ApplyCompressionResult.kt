/*
 * Builds the action that ends logo compression: the state always returns to Editing, with the
 * compressed file as the logo on Success and the given info unchanged for any other result.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.camerahelper.ImageCompressor
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * The businessInfo argument, not the current state, is the base that gets copied.
 */
internal fun EditBusinessInformationWorkflow.ApplyCompressionResult(
  result: ImageCompressor.CompressionResult,
  businessInfo: BusinessInfo
): WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput> = action {
  // Only a Success result writes its file into logo.
  state = Editing(
      businessInfo = when (result) {
        is ImageCompressor.CompressionResult.Success -> businessInfo.copy(logo = result.file)
        else -> businessInfo
      }
  )
}
