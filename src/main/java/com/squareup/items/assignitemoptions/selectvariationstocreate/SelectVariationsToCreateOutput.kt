/*
 * Results of choosing variations to create: either cancellation, or the chosen combinations
 * together with an optional value that extends existing variations.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import com.squareup.shared.catalog.engines.itemoptionassignment.OptionValueIdPair
import com.squareup.shared.catalog.engines.itemoptionassignment.PrimitiveOptionValueCombination

sealed class SelectVariationsToCreateOutput {
  /**
   * Carries no data, so one object serves every cancellation.
   */
  object CancelSelection : SelectVariationsToCreateOutput()

  data class VariationsToCreateSelected(
    val combinations: List<PrimitiveOptionValueCombination>,
    /**
     * The value chosen from an existing option to extend variation to.
     */
    val chosenValueUsedToExtendExistingVariations: OptionValueIdPair?
  ) : SelectVariationsToCreateOutput()
}
