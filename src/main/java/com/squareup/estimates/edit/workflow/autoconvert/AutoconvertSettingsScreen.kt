package com.squareup.estimates.edit.workflow.autoconvert

import com.squareup.protos.client.estimate.Estimate
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The mode is never null here, because the workflow replaces null with DO_NOT_CONVERT.
 */
data class AutoconvertSettingsScreen(
  val mode: Estimate.AutoconvertMode,
  val disableConvertAndSend: Boolean,
  val showUseEstimateDeliveryMethodText: Boolean,
  val showLimitedTrial: Boolean,
  val onModeChanged: (Estimate.AutoconvertMode) -> Unit,
  val onBack: () -> Unit
) : LayerRendering
