/*
 * Holds everything one render of the business information editor needs, as a layer rendering:
 * editable texts for name, bio, address, contact and social fields, a mobile-business flag,
 * nullable image URLs and three callbacks.
 */
package com.squareup.businessinformation.edit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Suppression covers the constructor's length; each field and callback is its own property.
 */
@Suppress("LongParameterList")
data class EditBusinessInformationScreen(
  val profileImageUrl: String?,
  val businessName: WorkflowEditableText,
  val nickname: WorkflowEditableText,
  val businessBio: WorkflowEditableText,
  val mobileBusiness: Boolean,
  val addressLine1: WorkflowEditableText,
  val addressLine2: WorkflowEditableText,
  val city: WorkflowEditableText,
  val state: WorkflowEditableText,
  val zipCode: WorkflowEditableText,
  val phone: WorkflowEditableText,
  val email: WorkflowEditableText,
  val website: WorkflowEditableText,
  val twitter: WorkflowEditableText,
  val facebook: WorkflowEditableText,
  val instagram: WorkflowEditableText,
  val featuredImageUrl: String?,
  val onBack: () -> Unit,
  val onSave: () -> Unit,
  val onLogoChange: () -> Unit,
) : LayerRendering
