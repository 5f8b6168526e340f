/*
 * Rendering for the variation-limit warning, carrying the existing count and a dismissal callback
 * and deriving how many variations remain under the cap.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import com.squareup.workflow.pos.legacy.LayerRendering

const val MAXIMUM_VARIATION_PER_ITEM = 250

data class WarnVariationNumberLimitScreen(
  val numberOfExistingVariations: Int,
  val onDismiss: () -> Unit
) : LayerRendering {
  val remainingNumberOfVariations: Int =
    MAXIMUM_VARIATION_PER_ITEM - numberOfExistingVariations

  /**
   * For example, 251 existing gives -1, and construction throws IllegalArgumentException.
   */
  init {
    require(remainingNumberOfVariations >= 0) {
      "remainingNumberOfVariations must >= 0 when showing WarnVariationNumberLimitScreen"
    }
  }
}
