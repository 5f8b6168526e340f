package com.squareup.items.addsinglevariation

import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import kotlinx.parcelize.Parcelize

/**
 * States for selecting option values for a new variation.
 */
sealed class SelectOptionValuesForVariationState : Parcelable {

  /**
   * Selected value per option, keyed by option ID, so each option holds at most one value. It
   * lives on the base class so every state exposes the selections and each subclass must carry
   * them.
   */
  abstract val selectedValuesByOptionIds: Map<String, ItemOptionValue>

  /**
   * Selecting option values.
   */
  @Parcelize
  data class SelectOptionValues(
    override val selectedValuesByOptionIds: Map<String, ItemOptionValue>
  ) : SelectOptionValuesForVariationState()

  /**
   * Selecting a value of [selectedOption] for a custom variation.
   */
  @Parcelize
  data class SelectOptionValueForCustomVariation(
    override val selectedValuesByOptionIds: Map<String, ItemOptionValue>,
    val selectedOption: ItemOption
  ) : SelectOptionValuesForVariationState()

  /**
   * The selected values match an existing variation.
   */
  @Parcelize
  data class DuplicateVariation(
    override val selectedValuesByOptionIds: Map<String, ItemOptionValue>
  ) : SelectOptionValuesForVariationState()
}
