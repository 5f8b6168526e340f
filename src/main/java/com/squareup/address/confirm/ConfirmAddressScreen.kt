package com.squareup.address.confirm

import com.squareup.address.diff.AddressDiffResult
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Both addresses for the merchant to choose from: [onRecommendedAddressSelected] is told true for
 * the recommended one, false for the original.
 */
data class ConfirmAddressScreen(
  val firstName: String,
  val lastName: String,
  val addressDiffResult: AddressDiffResult,
  val onRecommendedAddressSelected: (Boolean) -> Unit,
  val onBackClicked: () -> Unit,
  val onDoneClicked: () -> Unit
) : LayerRendering
