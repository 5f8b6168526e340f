/*
 * Starts taking a logo with the camera by moving to PickingLogo with the given info, the CAMERA
 * source and the FRAMED logo type.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.PickingLogo
import com.squareup.businessinformation.logo.LogoSource
import com.squareup.businessinformation.logo.LogoType
import com.squareup.workflow1.WorkflowAction

/**
 * This differs from PickLogoFromGallery only in the LogoSource it passes.
 */
internal class PickLogoFromCamera(
  private val businessInfo: BusinessInfo
) : WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>() {
  override fun Updater.apply() {
    state = PickingLogo(businessInfo, LogoSource.CAMERA, LogoType.FRAMED)
  }
}
