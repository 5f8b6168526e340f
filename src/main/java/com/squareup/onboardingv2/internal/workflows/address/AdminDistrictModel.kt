/*
 * Holds one district's display text and the action to run when its entry is clicked.
 */
package com.squareup.onboardingv2.internal.workflows.address

data class AdminDistrictModel(
  val adminDistrictString: String,
  val onClicked: () -> Unit
)
