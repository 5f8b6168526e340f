package com.squareup.inventory.componentinventory

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Instruct the environment to show a warning that SKU generation is still ongoing,
 * letting the merchant either continue editing or save without the SKUs.
 */
data class OngoingSkuGenerationWarningScreen(
  val onContinueEditing: () -> Unit,
  val onSaveWithoutSkus: () -> Unit
) : LayerRendering
