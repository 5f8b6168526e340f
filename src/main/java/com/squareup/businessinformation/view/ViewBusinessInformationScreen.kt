/*
 * Carries the already formatted values the business information view displays, together with the
 * back and edit callbacks the view invokes.
 */
package com.squareup.businessinformation.view

import androidx.annotation.StringRes
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * mobileBusiness and showPhoto are string resource ids that pick yes or no text, not raw booleans.
 */
data class ViewBusinessInformationScreen(
  val profileImageUrl: String?,
  val businessName: String,
  val internalNickname: String,
  val businessBio: String,
  @StringRes
  val mobileBusiness: Int,
  val businessAddress: String,
  val phone: String,
  val email: String,
  val website: String,
  val twitter: String,
  val facebook: String,
  val instagram: String,
  val featuredImageUrl: String?,
  @StringRes
  val showPhoto: Int,
  val preferredLanguage: String,
  val onBack: () -> Unit,
  val onEdit: () -> Unit
) : LayerRendering
