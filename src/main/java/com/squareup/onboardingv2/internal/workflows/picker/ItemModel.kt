/*
 * Pairs a picker row's text with the action its tap runs.
 */
package com.squareup.onboardingv2.internal.workflows.picker

data class ItemModel(
  val itemString: String,
  val onClicked: () -> Unit
)
