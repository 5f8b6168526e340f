package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.shared.catalog.models.CatalogItemVariation

/**
 * Output of the workflow that selects option values for a new [CatalogItemVariation].
 */
internal sealed class SelectOptionValuesForVariationOutput {
  
  /**
   * Indicates a new [CatalogItemVariation] was successfully created.
   */
  data class AddedVariation(
    val newVariation: CatalogItemVariation,
    val newOptionValues: List<ItemOptionValue> = emptyList()
  ) : SelectOptionValuesForVariationOutput()
  
  /**
   * Indicates the workflow was cancelled before it could add a new [CatalogItemVariation]
   */
  object Canceled : SelectOptionValuesForVariationOutput()
}
