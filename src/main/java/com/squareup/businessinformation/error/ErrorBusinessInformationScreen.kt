package com.squareup.businessinformation.error

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * A generic error screen for business information, with a "Retry" button.
 */
data class ErrorBusinessInformationScreen(
  val onBack: () -> Unit,
  val onRetry: () -> Unit
) : LayerRendering
