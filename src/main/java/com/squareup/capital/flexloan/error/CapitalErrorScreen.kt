package com.squareup.capital.flexloan.error

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Generic error screen
 *
 * @param title The title of the screen
 * @param description The description explaining the error to the merchant.
 */
data class CapitalErrorScreen(
  val title: String,
  val description: String,
  val onBack: () -> Unit
) : LayerRendering
