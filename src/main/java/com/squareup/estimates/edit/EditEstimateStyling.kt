/*
 * Visual settings for an estimate edit screen: button label, overflow visibility and background
 * color resource.
 */
package com.squareup.estimates.edit

import androidx.annotation.ColorRes

data class EditEstimateStyling(
  val bottomButtonText: String,
  val showOverflow: Boolean,
  @ColorRes val background: Int
)
